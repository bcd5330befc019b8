/*
 * Builds ApplicationComponentImpl through a builder: application stores the Application, and build
 * wraps it in an ApplicationContextModule beside a new AppModule.
 */
package app.ui;

import android.app.Application;

import app.di.AppModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Builds the application component. */
public final class DaggerApplicationComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public Application application;

        public final Builder application(Application application) {
            this.application = application;
            return this;
        }

        /**
         * Call application first; if it was never set, null goes into the context module.
         */
        public final ApplicationComponentImpl build() {
            return new ApplicationComponentImpl(new AppModule(),
                    new ApplicationContextModule(application));
        }
    }
}
