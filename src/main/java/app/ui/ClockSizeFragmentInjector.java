/*
 * Cast from the generated component to inject a ClockSizeFragment's members.
 */
package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockSizeFragment;

public interface ClockSizeFragmentInjector {

    void injectClockSizeFragment(ClockSizeFragment fragment);
}
