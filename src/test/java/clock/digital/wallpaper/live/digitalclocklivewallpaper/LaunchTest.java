/*
 * Robolectric tests of MainActivity's start-up and navigation. They cover the splash's timed
 * handover to the overview, the injected preferences reaching each screen, and a saved theme and
 * night mode applied before the first layout. They also check that the wallpaper button follows
 * whether the clock wallpaper engine is running, and how back and up behave. Each test drives time
 * through AppTestSupport.idleFor, and stopWallpaper clears every started activity and the
 * service's static instance and engine, so no state leaks into the next test.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import static clock.digital.wallpaper.live.digitalclocklivewallpaper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.ui.BaseFragment;
import app.vibration.SystemUiKt;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.services.DigitalClockWallpaperService;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The overview rows that each open their own settings screen.
     */
    private static final int[] ROWS = {R.id.ll_background, R.id.ll_clock_color, R.id.ll_clock_size, R.id.ll_clock_type,
            R.id.ll_clock_text_style, R.id.ll_date_format, R.id.ll_clock_placement};

    @After
    public void stopWallpaper() {
        AppTestSupport.finishAll();
        // The service's companion fields are static; left set, the next test would see a running
        // wallpaper and a hidden button.
        DigitalClockWallpaperService.Companion.setInstance(null);
        DigitalClockWallpaperService.Companion.setActiveEngine(null);
    }

    private static int color(Context context, int attr) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references down to the final colour, and a missing attribute
        // fails the test.
        assertTrue(context.getTheme().resolveAttribute(attr, value, true));
        return value.data;
    }

    @Test
    public void launchInjectsScreensAppliesSavedThemeAndSplashGivesWayToOverview() {
        // activities earlier tests left behind are recreated on a night-mode change and would drive the
        // clock (vsync) through the splash; let that happen before the splash is timed
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        idleFor(3000);
        MainActivity a = launch();
        assertTrue(a.getApplication() instanceof DCApplication);
        // no saved theme, dynamic colours available on SDK 35: the dynamic overlay is applied
        assertTrue(DynamicColors.isDynamicColorAvailable());
        assertTrue(a.getTheme().toString(), a.getTheme().toString().contains("style/ThemeOverlay.Material3.DynamicColors"));

        assertTrue(current(a) instanceof SplashFragment);
        LinearProgressIndicator bar = current(a).requireView().findViewById(R.id.piProgress);
        // The maximum of 2000 is the splash length in ms; after 1000 ms progress must lie within
        // 800..1200, leaving slack for frame timing.
        assertEquals(2000, bar.getMax());
        idleFor(1000);
        assertTrue(current(a) instanceof SplashFragment);
        assertTrue("progress " + bar.getProgress(), bar.getProgress() >= 800 && bar.getProgress() <= 1200);
        // 1000 + 1300 = 2300 ms passes the two-second mark, so the bar is full and the overview
        // has replaced the splash.
        idleFor(1300);
        assertEquals(2000, bar.getProgress());
        assertTrue(current(a) instanceof SettingsFragment);
        assertNull("splash is replaced, not stacked", a.navController.getPreviousBackStackEntry());

        // The same SharedPreferences instance, not just equal contents, reaches the overview and
        // every screen, so all of them share the device-protected store.
        assertSame(prefs(), ((SettingsFragment) current(a)).getPrefs().prefs);
        for (int row : ROWS) {
            BaseFragment screen = (BaseFragment) open(a, row);
            assertSame(screen.getClass().getSimpleName(), prefs(), screen.getPrefs().prefs);
            // Back and a second of idling return to the overview, so the next open taps a row on
            // it.
            a.getOnBackPressedDispatcher().onBackPressed();
            idleFor(1000);
        }

        // commit writes synchronously, so the next launch reads red and mode 2, which is
        // AppCompat's MODE_NIGHT_YES.
        prefs().edit().putString("theme", "red").putInt("mode", 2).commit();
        MainActivity red = launch();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                red.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Expected colours come from the red style applied over the activity, so they resolve the
        // same night resources.
        Context expected = new ContextThemeWrapper(red, R.style.Theme_DC_Red);
        assertEquals(color(expected, androidx.appcompat.R.attr.colorPrimary), color(red, androidx.appcompat.R.attr.colorPrimary));
        // the first inflation (activity_main) already took the red night colours
        View fab = red.binding.fabMain;
        // The button's tint for its current drawable state must already be the red theme's
        // colorPrimaryContainer.
        assertEquals(color(expected, com.google.android.material.R.attr.colorPrimaryContainer),
                fab.getBackgroundTintList().getColorForState(fab.getDrawableState(), 0));
    }

    @Test
    public void hiltFragmentAttachedToASecondActivityFails() {
        // A Hilt fragment added to one activity and then removed keeps that context, so adding the
        // same instance to a second activity throws with Hilt's message.
        MainActivity first = launch();
        MainActivity second = launch();
        ClockTypeFragment fragment = new ClockTypeFragment();
        first.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        first.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> second.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow());
        assertEquals("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                e.getMessage());
    }

    private static void assertFab(MainActivity a, boolean shown) {
        View fab = a.binding.fabMain;
        assertEquals(View.VISIBLE, fab.getVisibility());
        // The button never goes invisible: hidden means translated down by the bottom inset plus
        // hiddenTranslation, shown means no translation, within half a pixel.
        assertEquals(shown ? 0f : (float) (a.getBottomInset() + a.hiddenTranslation), fab.getTranslationY(), 0.5f);
    }

    private static Intent tapFab(MainActivity a) {
        a.binding.fabMain.performClick();
        // The chooser is started for a result, so the test can answer it with receiveResult.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    @Test
    public void setAsWallpaperAsksTheChooserAndFabFollowsTheRunningWallpaper() {
        ServiceController<DigitalClockWallpaperService> service =
                Robolectric.buildService(DigitalClockWallpaperService.class).create();
        // An engine set before the launch makes the app see a running wallpaper.
        DigitalClockWallpaperService.Companion.setActiveEngine(service.get().new ClockEngine());
        ActivityController<MainActivity> controller = AppTestSupport.start(new Intent(Intent.ACTION_MAIN));
        MainActivity a = controller.get();
        idleFor(2500);
        assertTrue(current(a) instanceof SettingsFragment);
        assertNotEquals("hidden while the wallpaper runs", View.VISIBLE, a.binding.fabMain.getVisibility());

        controller.pause();
        service.destroy();
        DigitalClockWallpaperService.Companion.setActiveEngine(null);
        // With the engine gone, resuming re-checks and brings the button back.
        controller.resume();
        idleFor(1000);
        assertFab(a, true);

        Intent chooser = tapFab(a);
        // These are the platform's live wallpaper chooser action and component extra, naming this
        // app's service.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        assertEquals(new ComponentName(a, DigitalClockWallpaperService.class),
                chooser.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        // RESULT_OK hides the button; a cancelled chooser brings it back.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, null);
        idleFor(1000);
        assertFab(a, false);
        shadowOf(a).receiveResult(tapFab(a), Activity.RESULT_CANCELED, null);
        idleFor(1000);
        assertFab(a, true);

        controller.pause();
        service = Robolectric.buildService(DigitalClockWallpaperService.class).create();
        // A new engine running by the next resume hides the button again.
        DigitalClockWallpaperService.Companion.setActiveEngine(service.get().new ClockEngine());
        controller.resume();
        idleFor(1000);
        assertFab(a, false);
    }

    private static void systemBack(Activity a) {
        // A down and up pair, as a hardware back key sends, followed by a second of idling for the
        // transition.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleFor(1000);
    }

    @Test
    public void upAndBackReturnToOverviewAndOverviewAndSplashFinish() {
        // animation scales never changed are the system default 1: screens slide, not fade
        assertTrue(SystemUiKt.areAnimationsEnabled(RuntimeEnvironment.getApplication()));
        MainActivity splash = launch();
        assertTrue(current(splash) instanceof SplashFragment);
        // Back while the splash shows finishes the activity instead of reaching the overview.
        systemBack(splash);
        assertTrue(splash.isFinishing());

        MainActivity a = overview();
        Toolbar toolbar = open(a, R.id.ll_clock_color).requireView().findViewById(R.id.toolbar_clock_color);
        // The toolbar's navigation (up) button is an ImageButton child; clicking it returns to the
        // overview.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idleFor(1000);
        assertTrue(current(a) instanceof SettingsFragment);
        assertTrue(open(a, R.id.ll_clock_size) instanceof ClockSizeFragment);
        // Back from a screen returns to the overview; back from the overview finishes the
        // activity.
        systemBack(a);
        assertTrue(current(a) instanceof SettingsFragment);
        assertFalse(a.isFinishing());
        systemBack(a);
        assertTrue(a.isFinishing());
    }
}
