/*
 * Base application that lazily builds the app-wide Hilt component through an
 * ApplicationComponentManager. It injects the application once in onCreate, before the framework's
 * own onCreate runs.
 */
package app.ui;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.DCApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class HiltApplication extends Application
        implements GeneratedComponentManager<Object> {

    /**
     * Guards onCreate so injection happens at most once per instance.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            // Builds the application-wide component.
                            return DaggerApplicationComponent.builder()
                                    .application(HiltApplication.this)
                                    .build();
                        }
                    });

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            // generatedComponent() creates the component through the supplier above on its first
            // call and reuses it afterwards.
            ApplicationInjector component = ((ApplicationInjector) generatedComponent());
            DCApplication application = (DCApplication) this;
            component.injectApplication();
        }
        // Runs after injection, so the rest of startup sees injected state.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

}
