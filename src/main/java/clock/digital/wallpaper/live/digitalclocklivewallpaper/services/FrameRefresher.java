/*
 * Draws a ClockEngine frame when run; only kind 6 acts, and its target must be a
 * DigitalClockWallpaperService.ClockEngine.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper.services;

/** Runnable of the wallpaper engine. */
public final class FrameRefresher implements Runnable {

    public final int kind;
    public final Object target;

    public FrameRefresher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any other kind makes run do nothing.
        switch (kind) {
            case 6: {
                // Redraws the engine's frame; the engine posts this again a second later while
                // the wallpaper is visible.
                ((DigitalClockWallpaperService.ClockEngine) target).drawFrame();
                break;
            }
        }
    }
}
