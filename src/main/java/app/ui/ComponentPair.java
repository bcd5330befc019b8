package app.ui;

import android.app.Activity;

/**
 * Holds the singleton component together with an activity-retained component. Both references are
 * fixed at construction.
 * It is the builder of the activity component.
 */
public final class ComponentPair implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
   public final ApplicationComponentImpl singletonComponent;
   public final ViewModelComponentImpl retainedComponent;

   public ComponentPair(ApplicationComponentImpl singletonComponent, ViewModelComponentImpl retainedComponent) {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
   }

   @Override
   public final ComponentPair activity(Activity activity) {
      return this;
   }

   @Override
   public final ActivityComponentImpl build() {
      return new ActivityComponentImpl(singletonComponent, retainedComponent);
   }
}
