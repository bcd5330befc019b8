/*
 * Injection entry point that the fragment component implements for ClockTypeFragment.
 */
package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockTypeFragment;

public interface ClockTypeFragmentInjector {
   void injectFragment(ClockTypeFragment clockTypeFragment);
}
