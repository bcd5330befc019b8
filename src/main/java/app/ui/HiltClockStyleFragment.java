package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.contextfix.GetContextFix;
import app.util.AppUtils;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockStyleFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for ClockStyleFragment; x and y both call injectOnce, and only the first call injects.
 */
public abstract class HiltClockStyleFragment extends BaseFragment {
    public ViewComponentManager$FragmentContextWrapper componentContext6;

    public boolean contextInjected6;

    public boolean injectedFlag6 = false;

    /**
     * The wrapper is created once; contextInjected6 is fixed from super.h() at that moment.
     */
    private void initComponentContext6() {
        if (componentContext6 == null) {
            Context context = super.h();
            componentContext6 = new ViewComponentManager$FragmentContextWrapper(context, this);
            contextInjected6 = GetContextFix.isDisabled(super.h());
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
        if (!injectedFlag6) {
            injectedFlag6 = true;
            ClockStyleFragmentInjector injector = ((ClockStyleFragmentInjector) componentManager());
            // Inject Fragment. Any casting must happen here.
            injector.injectFragment((ClockStyleFragment) this);
        }
    }

    @Override
    public final Context h() {
        // Returns null only when super.h() is null and the flag is false; otherwise builds the
        // wrapper if needed.
        if (super.h() == null && !contextInjected6) {
            return null;
        }
        initComponentContext6();
        return componentContext6;
    }

    @Override
    public final void x(Activity activity) {
        super.x(activity);

        // Attaching again to another activity than the existing wrapper's fails this state check.
        ViewComponentManager$FragmentContextWrapper wrapper = componentContext6;
        AppUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initComponentContext6();
        injectOnce();
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        initComponentContext6();
        injectOnce();
    }

}
