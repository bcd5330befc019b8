/*
 * Injection entry point that the fragment component implements for ClockStyleFragment.
 */
package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockStyleFragment;

public interface ClockStyleFragmentInjector {
   void injectFragment(ClockStyleFragment fragment);
}
