package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.component.ComponentProvider;
import app.contextfix.GetContextFix;
import app.util.AppUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base fragment tied to a lazily created Hilt FragmentComponentManager.
 */
public abstract class HiltBaseFragment extends androidx.fragment.app.l implements ComponentProvider {

    public ViewComponentManager$FragmentContextWrapper componentContext;

    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injectedFlag = false;

    public HiltBaseFragment() {
        super();
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initComponentContext() {
        // Built once; contextInjected is read from super.h() at creation and never updated.
        if (componentContext == null) {
            Context context = super.h();
            componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
            contextInjected = GetContextFix.isDisabled(super.h());
        }
    }

    @Override
    public final Object componentManager() {
        // Double-checked locking; the volatile field keeps other threads from seeing a partly
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Clones the inflater with a fragment wrapper, so views inflated through it get that wrapper
     * as their context.
     */
    @Override
    public LayoutInflater E(Bundle savedInstanceState) {
        // Use special cloned inflater with the correct Fragment context.
        LayoutInflater inflater = super.E(savedInstanceState);
        // Use the ViewComponentManager for this.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public void x(Activity activity) {
        this.D = true;
        // A second attach to another activity fails this check.
        ViewComponentManager$FragmentContextWrapper wrapper = componentContext;
        AppUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    public void injectOnce() {
        // Set before injecting, so repeated x and y calls inject once; a failure is not retried.
        if (!injectedFlag) {
            injectedFlag = true;
            BaseFragmentInjector injector = ((BaseFragmentInjector) componentManager());
            // Inject Fragment. Any casting must happen here.
            injector.injectBase((BaseFragment) this);
        }
    }

    @Override
    public Context h() {
        // Null only when super.h() is null and contextInjected is false; otherwise the lazily
        // built wrapper.
        if (super.h() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void y(Context context) {
        super.y(context);
        initComponentContext();
        injectOnce();
    }
}
