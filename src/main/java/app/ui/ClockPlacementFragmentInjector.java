/*
 * Cast from the generated component to inject a ClockPlacementFragment's members.
 */
package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockPlacementFragment;

public interface ClockPlacementFragmentInjector {

    void injectClockPlacementFragment(ClockPlacementFragment fragment);
}
