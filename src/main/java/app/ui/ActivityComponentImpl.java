/*
 * Carries the application and view-model components down to the fragment level: each
 * fragmentComponentBuilder call returns a new ActivityComponentBuilder that is given both
 * components plus this activity component.
 */
package app.ui;

public final class ActivityComponentImpl extends HiltInjectableBase {

    public final ActivityComponentImpl selfRef = this;
    public final ApplicationComponentImpl appComponent;
    public final ViewModelComponentImpl viewModelComponent;

    public ActivityComponentImpl(ApplicationComponentImpl appComponent,
            ViewModelComponentImpl viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final void injectMainActivity() {
    }

    @Override
    public final ActivityComponentBuilder fragmentComponentBuilder() {
        return new ActivityComponentBuilder(appComponent, viewModelComponent, selfRef);
    }
}
