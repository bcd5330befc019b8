/*
 * Declares how a SettingsFragment receives its dependencies; FragmentInjectorImpl.injectSettings
 * fills in its preferences.
 */
package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.SettingsFragment;

/** Injector for SettingsFragment dependencies. */
public interface SettingsFragmentInjector {
    void injectSettings(SettingsFragment fragment);
}
