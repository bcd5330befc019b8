/*
 * Builds fragment-level injectors. ActivityComponentImpl creates this builder, fragment() returns
 * the same builder so calls can be chained, and build() returns a FragmentInjectorImpl tied to the
 * application component.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ActivityComponentBuilder implements FragmentComponentBuilder {

    public final ApplicationComponentImpl appComponent;

    public ActivityComponentBuilder(ApplicationComponentImpl appComponent,
            ViewModelComponentImpl viewModelComponent,
            ActivityComponentImpl activityImpl) {
        this.appComponent = appComponent;
    }

    @Override
    public final ActivityComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public final FragmentInjectorImpl build() {
        return new FragmentInjectorImpl(appComponent);
    }
}
