/*
 * Hilt setup for ClockTypeFragment, with its own context wrapper and flags. Attaching builds the
 * wrapper, rejects reattachment to a different activity and injects once through the component,
 * cast to ClockTypeFragmentInjector. getContext and onGetLayoutInflater expose the wrapped
 * context, so views created here resolve through the fragment's component.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.AppUtils;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockTypeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltClockTypeFragment extends BaseFragment {
    /**
     * Built once on first need and never rebuilt; the activity check in onAttach compares against
     * it.
     */
    public ContextWrapper componentContext7;

    /**
     * Set from FragmentGetContextFix; true keeps getContext returning the wrapper after the base
     * context is gone.
     */
    public boolean contextInjected7;

    public boolean injectedFlag7 = false;

    private void initComponentContext7() {
        if (componentContext7 == null) {
            Context context = super.getContext();
            componentContext7 = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected7 = FragmentGetContextFix.isFragmentGetContextFixDisabled(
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
        if (!injectedFlag7) {
            // Set before injecting so a nested call returns at once; because the method is final,
            // calls through BaseFragment land here too.
            injectedFlag7 = true;
            ClockTypeFragmentInjector injector = ((ClockTypeFragmentInjector) generatedComponent());
            // Inject Fragment. Any casting must happen here.
            injector.injectFragment((ClockTypeFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null only when super.getContext() is null and the flag is false; otherwise builds the
        // wrapper if needed.
        if (super.getContext() == null && !contextInjected7) {
            return null;
        }
        initComponentContext7();
        return componentContext7;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext7;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // Comes after the check, so the check only sees a wrapper from an earlier attach.
        initComponentContext7();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and only builds the wrapper and injects.
        initComponentContext7();
        injectOnce();
    }

}
