/*
 * Hilt setup for BackgroundFragment. On attach it wraps the fragment's context in a
 * component-aware ContextWrapper and checks that it is not reattached to a different activity. It
 * then injects the fragment once through the component, cast to BackgroundFragmentInjector.
 * getContext and the layout inflater hand out wrapped contexts, so lookups go through the
 * fragment's component.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.AppUtils;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.BackgroundFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBackgroundFragment extends BaseFragment {
    /**
     * Created once on first need and kept for the fragment's lifetime; later attaches compare its
     * activity.
     */
    public ContextWrapper componentContext2;

    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextInjected2;

    public boolean injectedFlag2 = false;

    private void initComponentContext2() {
        if (componentContext2 == null) {
            Context context = super.getContext();
            componentContext2 = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(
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
        // Because this override is final, calls to injectOnce made through BaseFragment also run
        // this version and use this flag.
        if (!injectedFlag2) {
            injectedFlag2 = true;
            BackgroundFragmentInjector injector =
                    ((BackgroundFragmentInjector) generatedComponent());
            // Inject Fragment. Any casting must happen here.
            injector.injectBackground((BackgroundFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null if super.getContext() is null and the flag false; otherwise the wrapper, built on
        // demand.
        if (super.getContext() == null && !contextInjected2) {
            return null;
        }
        initComponentContext2();
        return componentContext2;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext2;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // Comes after the check, so the check only ever sees a wrapper left from an earlier
        // attach.
        initComponentContext2();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext2();
        // This overload skips the activity check and only builds the wrapper and injects.
        injectOnce();
    }
}
