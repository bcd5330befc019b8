package app.ui;

/**
 * Builder for activity components. It keeps only the application component.
 */
public final class ActivityComponentBuilder {

    public final ApplicationComponentImpl appComponent;

    public ActivityComponentBuilder(ApplicationComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The view-model component and activity component arguments are accepted but not stored.
     */
    public ActivityComponentBuilder(ApplicationComponentImpl appComponent,
            ViewModelComponentImpl viewModelComponent,
            ActivityComponentImpl activityImpl) {
        this.appComponent = appComponent;
    }
}
