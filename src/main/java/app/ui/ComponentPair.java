package app.ui;

/**
 * Holds the singleton component together with an activity-retained component. Both references are
 * fixed at construction.
 */
public final class ComponentPair {
   public final SingletonComponentImpl singletonComponent;
   public final ActivityRetainedComponentImpl retainedComponent;

   public ComponentPair(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
   }
}
