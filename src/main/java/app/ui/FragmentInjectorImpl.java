/*
 * Fills the prefs field of each settings fragment type. ActivityComponentBuilder.build creates
 * this injector with the application component. Every inject method calls createPreferences, which
 * wraps the component's cached SharedPreferences in a new WallpaperPrefs. Each fragment therefore
 * gets its own WallpaperPrefs object built over the same SharedPreferences instance.
 */
package app.ui;

import android.content.SharedPreferences;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.BackgroundFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockColorFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockPlacementFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockSizeFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockStyleFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockTypeFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.DateFormatFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.SettingsFragment;

import app.vibration.WallpaperPrefs;

public final class FragmentInjectorImpl extends AppComponentBase {

    public final ApplicationComponentImpl appComponent;

    public FragmentInjectorImpl(ApplicationComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The provider is DoubleCheck-cached in ApplicationComponentImpl, so only the first call
     * builds the preferences; later calls reuse that SharedPreferences and only allocate a new
     * wrapper.
     */
    public final WallpaperPrefs createPreferences() {
        SharedPreferences sp = appComponent.preferencesProvider.get();
        return new WallpaperPrefs(sp);
    }

    @Override
    public final void injectSettings(SettingsFragment fragment) {
        fragment.prefs = createPreferences();
    }

    @Override
    public final void injectFragment(ClockTypeFragment fragment) {
        fragment.prefs = createPreferences();
    }

    @Override
    public final void injectFragment(ClockStyleFragment fragment) {
        fragment.prefs = createPreferences();
    }

    @Override
    public final void injectDateFormatFragment(DateFormatFragment fragment) {
        fragment.prefs = createPreferences();
    }

    @Override
    public final void injectClockSizeFragment(ClockSizeFragment fragment) {
        fragment.prefs = createPreferences();
    }

    @Override
    public final void injectClockPlacementFragment(ClockPlacementFragment fragment) {
        fragment.prefs = createPreferences();
    }

    @Override
    public final void injectClockColorFragment(ClockColorFragment fragment) {
        fragment.prefs = createPreferences();
    }

    @Override
    public final void injectBase(BaseFragment fragment) {
        fragment.prefs = createPreferences();
    }

    @Override
    public final void injectBackground(BackgroundFragment fragment) {
        fragment.prefs = createPreferences();
    }
}
