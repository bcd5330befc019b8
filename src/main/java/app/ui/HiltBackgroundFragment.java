package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.contextfix.GetContextFix;
import app.util.AppUtils;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.BackgroundFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for BackgroundFragment; injection runs once, from whichever of x or y runs first.
 */
public abstract class HiltBackgroundFragment extends BaseFragment {
    public ViewComponentManager$FragmentContextWrapper componentContext2;

    public boolean contextInjected2;

    public boolean injectedFlag2 = false;

    /**
     * Creates the wrapper once; the flag is read from super.h() at that moment and never
     * refreshed.
     */
    private void initComponentContext2() {
        if (componentContext2 == null) {
            Context context = super.h();
            componentContext2 = new ViewComponentManager$FragmentContextWrapper(context, this);
            contextInjected2 = GetContextFix.isDisabled(super.h());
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
        // The flag is set before injecting, so repeat or re-entrant calls are no-ops; a failed
        // injection is not retried.
        if (!injectedFlag2) {
            injectedFlag2 = true;
            BackgroundFragmentInjector injector = ((BackgroundFragmentInjector) componentManager());
            // Inject Fragment. Any casting must happen here.
            injector.injectBackground((BackgroundFragment) this);
        }
    }

    @Override
    public final Context h() {
        // Null only when super.h() is null and the flag is false; otherwise the wrapper, built on
        // demand.
        if (super.h() == null && !contextInjected2) {
            return null;
        }
        initComponentContext2();
        return componentContext2;
    }

    @Override
    public final void x(Activity activity) {
        super.x(activity);

        // Reattaching to a different activity than the wrapper was built on fails this check.
        ViewComponentManager$FragmentContextWrapper wrapper = componentContext2;
        AppUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initComponentContext2();
        injectOnce();
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        initComponentContext2();
        injectOnce();
    }
}
