package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.contextfix.GetContextFix;
import app.util.AppUtils;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockPlacementFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for ClockPlacementFragment; x and y both call injectOnce, and only the first call
 * injects.
 */
public abstract class HiltClockPlacementFragment extends BaseFragment {
    public ViewComponentManager$FragmentContextWrapper componentContext4;

    public boolean contextInjected4;

    public boolean injectedFlag4 = false;

    /**
     * The wrapper is created once; contextInjected4 is fixed from super.h() at that moment.
     */
    private void initComponentContext4() {
        if (componentContext4 == null) {
            Context context = super.h();
            componentContext4 = new ViewComponentManager$FragmentContextWrapper(context, this);
            contextInjected4 = GetContextFix.isDisabled(super.h());
        }
    }

    @Override
    public final LayoutInflater E(Bundle savedInstanceState) {
        // Use special cloned inflater with the correct Fragment context.
        LayoutInflater inflater = super.E(savedInstanceState);
        // Use the ViewComponentManager for this.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void injectOnce() {
        // Flag is set first, so later calls do nothing even if this injection throws.
        if (!injectedFlag4) {
            injectedFlag4 = true;
            ClockPlacementFragmentInjector injector = ((ClockPlacementFragmentInjector) componentManager());
            // Inject Fragment. Any casting must happen here.
            injector.injectClockPlacementFragment((ClockPlacementFragment) this);
        }
    }

    @Override
    public final Context h() {
        // Returns null only when super.h() is null and the flag is false; otherwise builds the
        // wrapper if needed.
        if (super.h() == null && !contextInjected4) {
            return null;
        }
        initComponentContext4();
        return componentContext4;
    }

    @Override
    public final void x(Activity activity) {
        super.x(activity);

        // Attaching again to another activity than the existing wrapper's fails this state check.
        ViewComponentManager$FragmentContextWrapper wrapper = componentContext4;
        AppUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initComponentContext4();
        injectOnce();
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        initComponentContext4();
        injectOnce();
    }

}
