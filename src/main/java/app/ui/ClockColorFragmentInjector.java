/*
 * Cast from the generated component to inject a ClockColorFragment's members.
 */
package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockColorFragment;

public interface ClockColorFragmentInjector {

    void injectClockColorFragment(ClockColorFragment fragment);
}
