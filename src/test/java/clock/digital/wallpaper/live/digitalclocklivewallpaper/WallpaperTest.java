/*
 * Tests the live wallpaper service and the clock view it shares with the settings screens. The
 * engine tests attach through WallpaperHost, draw into a Frame and wait for the stored
 * background's colour to reach a corner pixel. They then check the pixels where the clock is, the
 * frame rate and how the clock follows a settings broadcast. The view test builds a new
 * DigitalClockView after each batch of stored preferences and checks its labels' visibility, text,
 * gravity, colour, size and font. Helpers compare label text with the current time and look for
 * exact colour pixels inside the clock's bounds.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import static clock.digital.wallpaper.live.digitalclocklivewallpaper.AppTestSupport.idleFor;
import static clock.digital.wallpaper.live.digitalclocklivewallpaper.AppTestSupport.prefs;
import static clock.digital.wallpaper.live.digitalclocklivewallpaper.WallpaperHost.assetColour;
import static clock.digital.wallpaper.live.digitalclocklivewallpaper.WallpaperHost.awaitFrame;
import static clock.digital.wallpaper.live.digitalclocklivewallpaper.WallpaperHost.engine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.BatteryManager;
import android.service.wallpaper.IWallpaperEngine;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.services.DigitalClockWallpaperService;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.services.DigitalClockWallpaperService.ClockEngine;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

import databinding.ClockViewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperHost.NoWallpaperManager.class)
public class WallpaperTest {
    @After
    public void finishActivities() {
        AppTestSupport.finishAll();
    }

    /**
     * Kotlin's companion object, through which the service's instance and active engine are read.
     */
    private static final DigitalClockWallpaperService.Companion SERVICE = DigitalClockWallpaperService.Companion;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void liveWallpaperDrawsTheStoredClockEverySecondAndReloadsOnTheBroadcast() throws Exception {
        // Storing these before attaching shows that the engine reads the settings when it starts.
        prefs().edit().putString("background", "2.webp").putInt("clock_color", Color.YELLOW)
                .putBoolean("24_hour_format", true).commit();
        ClockEngine engine = engine(new WallpaperHost().attach(false));
        WallpaperHost.Frame frame = WallpaperHost.show(engine, 360, 640);
        int background = assetColour("2.webp");
        awaitFrame(frame, bitmap -> bitmap.getPixel(2, 2) == background);
        assertTrue(shows(frame.bitmap, engine.clockView, Color.YELLOW));
        assertNow("HH:mm", engine.clockView.binding.tvTime);
        View clock = engine.clockView;
        // The clock is expected to be centred horizontally: on a 360 px frame, a 200 px clock has
        // its left edge at 80.
        assertEquals((360 - clock.getWidth()) / 2, clock.getLeft());

        int posts = frame.posts;
        idleFor(3000);
        // Three seconds of looper time give exactly three more posts, so a visible engine redraws
        // once a second.
        assertEquals(posts + 3, frame.posts);
        engine.onVisibilityChanged(false);
        posts = frame.posts;
        idleFor(3000);
        // With the engine hidden, no frame is posted at all during the three seconds.
        assertEquals(posts, frame.posts);

        prefs().edit().putString("background", "5.webp").putInt("clock_color", Color.CYAN).putInt("font_style", 3)
                .putBoolean("clock_default_placement", false).putInt("left_margin", 10).putInt("top_margin", 20)
                .commit();
        // The broadcast is sent while the engine is hidden; making it visible afterwards must
        // still show the new background, colour, font and margins.
        context.sendBroadcast(new Intent(AppTestSupport.SETTINGS_CHANGED));
        engine.onVisibilityChanged(true);
        int reloaded = assetColour("5.webp");
        awaitFrame(frame, bitmap -> bitmap.getPixel(2, 2) == reloaded);
        // With default placement off, the clock sits at the stored margins (10, 20) rather than in
        // the centre.
        assertEquals(10, clock.getLeft());
        assertEquals(20, clock.getTop());
        assertTrue(shows(frame.bitmap, clock, Color.CYAN));
        // No yellow pixel is left in the clock's area, so the new frame fully replaced the old one
        // there.
        assertFalse(shows(frame.bitmap, clock, Color.YELLOW));
        assertSame(ResourcesCompat.getFont(context, R.font.dejavu_serif), engine.clockView.binding.tvTime.getTypeface());
    }

    @Test
    public void instanceAndActiveEngineTrackTheRunningServiceButNotItsPreviews() throws Exception {
        WallpaperHost host = new WallpaperHost();
        // Creating the service sets the companion's instance before any engine exists.
        assertSame(host.controller.get(), SERVICE.getInstance());
        ClockEngine home = engine(host.attach(false));
        assertSame(home, SERVICE.getActiveEngine());
        IWallpaperEngine preview = host.attach(true);
        assertTrue(engine(preview).isPreview());
        // Attaching a preview engine leaves the home engine as the active one.
        assertSame(home, SERVICE.getActiveEngine());
        preview.destroy();
        WallpaperHost.idle();
        assertSame(home, SERVICE.getActiveEngine());
        prefs().edit().putInt("clock_color", Color.CYAN).commit();
        context.sendBroadcast(new Intent(AppTestSupport.SETTINGS_CHANGED));
        WallpaperHost.idle();
        // After the preview is destroyed, a settings broadcast still recolours the home engine's
        // clock.
        assertEquals("the closed preview hands the broadcasts back", Color.CYAN,
                home.clockView.binding.tvTime.getCurrentTextColor());
        host.controller.destroy();
        WallpaperHost.idle();
        // Destroying the service clears both the instance and the active engine.
        assertNull(SERVICE.getInstance());
        assertNull(SERVICE.getActiveEngine());
    }

    @Test
    public void previewClockFollowsEachStoredSetting() {
        // Runs with no stored preferences, so these values are the view's defaults.
        ClockViewBinding clock = new DigitalClockView(context, null).binding;
        assertEquals(View.VISIBLE, clock.tvAmPm.getVisibility());
        assertNow("hh:mm", clock.tvTime);
        assertNow("MMM dd, yyyy", clock.tvDate);
        // No battery broadcast has been sent yet, so the battery label is empty.
        assertEquals("", clock.tvBattery.getText().toString());
        // Default style: white, 84 sp time (60 + 2 * 12), DejaVu Sans Mono.
        assertText(clock, Color.WHITE, 84, R.font.dejavu_sans_mono);

        // A sticky broadcast stays available after sending, so a view built later can read level
        // 45 of 100 and show "45%".
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        prefs().edit().putBoolean("24_hour_format", true).putBoolean("display_seconds", false)
                .putString("date_format", "yyyy/MM/dd").putBoolean("display_day", false).putInt("clock_type", 4)
                .putInt("clock_color", Color.GREEN).putInt("clock_size", 3).putInt("font_style", 3).commit();
        // A new view is built after every batch of preferences, since each test step checks what a
        // view shows when it is created.
        clock = new DigitalClockView(context, null).binding;
        assertEquals(View.INVISIBLE, clock.tvAmPm.getVisibility());
        assertNow("HH:mm", clock.tvTime);
        assertEquals(View.INVISIBLE, clock.tvSecond.getVisibility());
        assertEquals("45%", clock.tvBattery.getText().toString());
        assertNow("yyyy/MM/dd", clock.tvDate);
        assertEquals(Gravity.START, clock.tvDate.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(View.GONE, clock.tvDay.getVisibility());
        // The day label is gone, yet its text is still set to today's full day name.
        assertNow("EEEE", clock.tvDay);
        assertEquals(Gravity.START, ((LinearLayoutCompat.LayoutParams) clock.tvDay.getLayoutParams()).gravity);
        // clock_size 3 gives 60 + 3 * 12 = 96 sp for the time.
        assertText(clock, Color.GREEN, 96, R.font.dejavu_serif);

        prefs().edit().putBoolean("battery_percentage", false).putBoolean("display_date", false)
                .putBoolean("display_day", true).putInt("clock_type", 7).commit();
        clock = new DigitalClockView(context, null).binding;
        // With the battery and date turned off under clock type 7, these four labels take no
        // space.
        for (TextView label : new TextView[] {clock.tvAmPm, clock.tvSecond, clock.tvBattery, clock.tvDate}) {
            assertEquals(View.GONE, label.getVisibility());
        }
        assertEquals(Gravity.END, clock.tvDate.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // Under type 7 the day label is centred and shows the whole week instead of one day.
        assertEquals(Gravity.CENTER, ((LinearLayoutCompat.LayoutParams) clock.tvDay.getLayoutParams()).gravity);
        String week = "SUN MON TUE WED THU FRI SAT";
        assertEquals(week, clock.tvDay.getText().toString());
        int today = week.indexOf(now("EEE").toUpperCase(Locale.ROOT));
        // Today's three letters carry no ForegroundColorSpan, while the test checks nothing about
        // the other days.
        assertEquals(0, ((Spanned) clock.tvDay.getText()).getSpans(today, today + 3, ForegroundColorSpan.class).length);
    }

    @Test
    public void defaultPlacementKeepsTheXmlParamsOtherwiseTheClockMovesToTheStoredMargins() throws Exception {
        prefs().edit().putInt("left_margin", 30).putInt("top_margin", 40).commit();
        WallpaperHost host = new WallpaperHost();
        // The first engine keeps the layout's centre gravity and zero margins even though margins
        // are stored, because default placement is still on.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) engine(host.attach(false)).clockView.getLayoutParams();
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(0, params.leftMargin + params.topMargin);

        prefs().edit().putBoolean("clock_default_placement", false).commit();
        // A second engine attached by the same host after the flag is cleared starts at the stored
        // margins with start and top gravity.
        params = (FrameLayout.LayoutParams) engine(host.attach(false)).clockView.getLayoutParams();
        assertEquals(Gravity.START | Gravity.TOP, params.gravity);
        assertEquals(30, params.leftMargin);
        assertEquals(40, params.topMargin);

        prefs().edit().putBoolean("clock_default_placement", true).commit();
        context.sendBroadcast(new Intent(AppTestSupport.SETTINGS_CHANGED));
        WallpaperHost.idle();
        // The same params object is checked again, so the broadcast must reset it in place back to
        // centre gravity and zero margins.
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(0, params.leftMargin + params.topMargin);
    }

    /** Whether the frame has pixels of exactly that colour where the clock is. */
    private static boolean shows(Bitmap frame, View clock, int colour) {
        // Scans every pixel inside the clock's layout bounds; one exact match is enough, so
        // antialiased edges don't matter.
        for (int x = clock.getLeft(); x < clock.getRight(); x++) {
            for (int y = clock.getTop(); y < clock.getBottom(); y++) {
                if (frame.getPixel(x, y) == colour) return true;
            }
        }
        return false;
    }

    /** Every label has the colour and the font; the time has that size in sp. */
    private void assertText(ClockViewBinding clock, int colour, float timeSp, int font) {
        // Every label, not only the time, must carry the colour and the font.
        for (TextView label : new TextView[] {clock.tvTime, clock.tvAmPm, clock.tvSecond, clock.tvBattery,
                clock.tvDate, clock.tvDay}) {
            assertEquals(colour, label.getCurrentTextColor());
            assertSame(ResourcesCompat.getFont(context, font), label.getTypeface());
        }
        // Converts sp to pixels with the test display's metrics before comparing with the time's
        // text size.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, timeSp, context.getResources().getDisplayMetrics());
        assertEquals(px, clock.tvTime.getTextSize(), 0.01f);
    }

    /** The label shows the current time in the pattern (or a minute ago, if the minute just turned). */
    private static void assertNow(String pattern, TextView label) {
        String text = label.getText().toString();
        // Also accepts the time one minute ago, so the check still passes when the minute turns
        // between drawing and asserting.
        String ago = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(System.currentTimeMillis() - 60_000));
        assertTrue(text + " is not " + pattern, text.equals(now(pattern)) || text.equals(ago));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
