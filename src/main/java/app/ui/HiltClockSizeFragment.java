/*
 * Hilt setup for ClockSizeFragment, with its own context wrapper and flags. Attaching builds the
 * wrapper, rejects reattachment to a different activity and injects once through the component,
 * cast to ClockSizeFragmentInjector. getContext and onGetLayoutInflater expose the wrapped
 * context, so views created here resolve through the fragment's component.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.AppUtils;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockSizeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltClockSizeFragment extends BaseFragment {
    /**
     * Built once on first need and never rebuilt; the activity check in onAttach compares against
     * it.
     */
    public ContextWrapper componentContext5;

    /**
     * Set from FragmentGetContextFix; true keeps getContext returning the wrapper after the base
     * context is gone.
     */
    public boolean contextInjected5;

    public boolean injectedFlag5 = false;

    private void initComponentContext5() {
        if (componentContext5 == null) {
            Context context = super.getContext();
            componentContext5 = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected5 = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Use special cloned inflater with the correct Fragment context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Use the ViewComponentManager for this.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void injectOnce() {
        if (!injectedFlag5) {
            // Set before injecting so a nested call returns at once; because the method is final,
            // calls through BaseFragment land here too.
            injectedFlag5 = true;
            ClockSizeFragmentInjector injector = ((ClockSizeFragmentInjector) generatedComponent());
            // Inject Fragment. Any casting must happen here.
            injector.injectClockSizeFragment((ClockSizeFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null only when super.getContext() is null and the flag is false; otherwise builds the
        // wrapper if needed.
        if (super.getContext() == null && !contextInjected5) {
            return null;
        }
        initComponentContext5();
        return componentContext5;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext5;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // Comes after the check, so the check only sees a wrapper from an earlier attach.
        initComponentContext5();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and only builds the wrapper and injects.
        initComponentContext5();
        injectOnce();
    }

}
