/*
 * Declares how a BackgroundFragment receives its dependencies;
 * FragmentInjectorImpl.injectBackground fills in its preferences.
 */
package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.BackgroundFragment;

/** Injector for BackgroundFragment dependencies. */
public interface BackgroundFragmentInjector {
    void injectBackground(BackgroundFragment fragment);
}
