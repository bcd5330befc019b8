package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.contextfix.GetContextFix;
import app.util.AppUtils;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockColorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for ClockColorFragment; x and y both call injectOnce, and only the first call injects.
 */
public abstract class HiltClockColorFragment extends BaseFragment {
    public ViewComponentManager$FragmentContextWrapper componentContext3;

    public boolean contextInjected3;

    public boolean injectedFlag3 = false;

    /**
     * The wrapper is created once; contextInjected3 is fixed from super.h() at that moment.
     */
    private void initComponentContext3() {
        if (componentContext3 == null) {
            Context context = super.h();
            componentContext3 = new ViewComponentManager$FragmentContextWrapper(context, this);
            contextInjected3 = GetContextFix.isDisabled(super.h());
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
        if (!injectedFlag3) {
            injectedFlag3 = true;
            ClockColorFragmentInjector injector = ((ClockColorFragmentInjector) componentManager());
            // Inject Fragment. Any casting must happen here.
            injector.injectClockColorFragment((ClockColorFragment) this);
        }
    }

    @Override
    public final Context h() {
        // Returns null only when super.h() is null and the flag is false; otherwise builds the
        // wrapper if needed.
        if (super.h() == null && !contextInjected3) {
            return null;
        }
        initComponentContext3();
        return componentContext3;
    }

    @Override
    public final void x(Activity activity) {
        super.x(activity);

        // Attaching again to another activity than the existing wrapper's fails this state check.
        ViewComponentManager$FragmentContextWrapper wrapper = componentContext3;
        AppUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initComponentContext3();
        injectOnce();
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        initComponentContext3();
        injectOnce();
    }

}
