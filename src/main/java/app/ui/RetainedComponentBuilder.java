/*
 * Creates ViewModelComponentImpl instances from the application component it was given; the
 * saved-state holder passed in is ignored.
 */
package app.ui;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder for activity-retained components. It keeps only the application component.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {

    public final ApplicationComponentImpl appComponent;

    public RetainedComponentBuilder(ApplicationComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Returns this for chaining; the holder is not kept, so build never sees it.
        return this;
    }

    @Override
    public final ViewModelComponentImpl build() {
        // Each call to build makes a new component.
        return new ViewModelComponentImpl(appComponent);
    }
}
