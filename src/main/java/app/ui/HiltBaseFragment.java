/*
 * Hilt base for fragments. It keeps a fragment component manager created lazily under a lock and a
 * context wrapper built on first attach or getContext. A flag makes injection through
 * BaseFragmentInjector run once. The attach callbacks set up the wrapper and inject, while
 * getContext and onGetLayoutInflater return contexts wrapped by FragmentComponentManager.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends Fragment
        implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    /**
     * Set from FragmentGetContextFix when the wrapper is built; true keeps getContext returning
     * the wrapper after the base context is gone.
     */
    public boolean contextInjected;

    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the injector call, so a nested injectOnce during injection does nothing.
     */
    public boolean injectedFlag = false;

    public HiltBaseFragment() {
        super();
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // Built only on the first call; later calls keep this wrapper even if the base context
            // changes.
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Use special cloned inflater with the correct Fragment context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Use the ViewComponentManager for this.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a second attach to a different activity; the first attach passes because the
        // wrapper is still null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    public void injectOnce() {
        if (!injectedFlag) {
            injectedFlag = true;
            BaseFragmentInjector injector = ((BaseFragmentInjector) generatedComponent());
            // Inject Fragment. Any casting must happen here.
            injector.injectBase((BaseFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null when super.getContext() is null and contextInjected is false; otherwise the lazily
        // built wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Unlike the Activity overload, this path does not compare activities before injecting.
        injectOnce();
    }
}
