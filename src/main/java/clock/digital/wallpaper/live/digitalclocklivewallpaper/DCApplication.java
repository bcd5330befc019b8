package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import app.ui.HiltApplication;

/**
 * Application entry class; all behaviour comes from HiltApplication.
 */
public final class DCApplication extends HiltApplication {
}
