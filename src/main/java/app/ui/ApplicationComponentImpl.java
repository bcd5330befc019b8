/*
 * Application-wide Dagger component that owns the shared SharedPreferences source. Its constructor
 * wraps a PreferencesProvider in DoubleCheck. The first get() therefore builds the preferences
 * from the device-protected storage context, and later calls return that cached instance.
 * FragmentInjectorImpl reads them through preferencesProvider, and retainedComponentBuilder passes
 * this component on to the next level.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.di.AppModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/** Hilt-style application component. */
public final class ApplicationComponentImpl extends SettingsComponentBase {

    public final ApplicationComponentImpl selfRef = this;
    public final AppModule appModule;
    public final ApplicationContextModule contextHolder;

    public Provider<SharedPreferences> preferencesProvider;

    public ApplicationComponentImpl(AppModule appModule,
            ApplicationContextModule contextHolder) {
        this.appModule = appModule;
        this.contextHolder = contextHolder;
        // DoubleCheck caches the first result, so every injector gets the same SharedPreferences
        // object instead of a new lookup for each fragment.
        this.preferencesProvider = DoubleCheck.provider(
                new PreferencesProvider<SharedPreferences>(this));
    }

    @Override
    public final void injectApplication() {
    }

    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(selfRef);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** Provides SharedPreferences from device-protected storage. */
    public static final class PreferencesProvider<T> implements Provider<T> {

        public final ApplicationComponentImpl owner;

        public PreferencesProvider(ApplicationComponentImpl owner) {
            this.owner = owner;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            ApplicationContextModule holder = owner.contextHolder;
            Context ctx = ApplicationContextModule_ProvideContextFactory.provideContext(holder);
            // A null context stops here with a named message instead of failing later inside the
            // storage-context call.
            if (ctx == null) {
                throw new NullPointerException(
                        "Cannot return null from a non-@Nullable @Provides method");
            }
            // Device-protected storage can be read before the user first unlocks the device, so
            // the preferences live there rather than in the default credential-protected storage.
            Context deviceCtx = ctx.createDeviceProtectedStorageContext();
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(deviceCtx);
            return (T) sp;
        }
    }
}
