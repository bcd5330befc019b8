/*
 * Retained-lifecycle component between the application and activity levels. Its
 * DoubleCheck-wrapped ViewModelFactory creates one RetainedLifecycleImpl on the first
 * getActivityRetainedLifecycle call and returns that same object afterwards.
 * activityComponentBuilder hands the application component and this component on as a
 * ComponentPair.
 */
package app.ui;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Hilt-style component holding the retained lifecycle. */
public final class ViewModelComponentImpl extends FragmentComponentBase {

    public final ViewModelComponentImpl selfRef = this;
    public final ApplicationComponentImpl appComponent;

    public Provider<ActivityRetainedLifecycle> viewModelProvider;

    public ViewModelComponentImpl(ApplicationComponentImpl appComponent) {
        this.appComponent = appComponent;
        this.viewModelProvider = DoubleCheck.provider(
                new ViewModelFactory<ActivityRetainedLifecycle>());
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        return new ComponentPair(appComponent, selfRef);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelProvider.get();
    }

    /** Creates a new retained lifecycle instance. */
    public static final class ViewModelFactory<T>
            implements Provider<T> {

        public ViewModelFactory() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Creates a new instance on each call; the DoubleCheck wrapper in the constructor
            // limits this to one instance per component.
            RetainedLifecycleImpl vm = new RetainedLifecycleImpl();
            return (T) vm;
        }
    }
}
