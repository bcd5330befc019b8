/*
 * Single-method contract for injecting a DateFormatFragment's members.
 */
package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.DateFormatFragment;

public interface DateFormatFragmentInjector {

    void injectDateFormatFragment(DateFormatFragment fragment);
}
