/*
 * Tests the seven setting screens reached from the overview's rows. Each test opens a screen with
 * the shared helper, counts the settings broadcasts before acting, then drives the screen with
 * real clicks or touch events. It then checks the stored preference, the screen's own preview, and
 * that exactly one broadcast was sent (at least one for the colour picker). Some tests also go
 * back and check that the overview reflects the new value. The private helpers wrap row taps, back
 * presses and synthetic touches, and each one idles the main looper so posted work has run before
 * the next assertion.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import static clock.digital.wallpaper.live.digitalclocklivewallpaper.AppTestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.skydoves.colorpickerview.ColorPickerView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

/** Jobs 7-13: the seven setting screens reached from the overview's rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingScreensTest {
    /**
     * Finishes every activity the test launched, so the next test starts without leftover screens.
     */
    @After
    public void finishActivities() {
        AppTestSupport.finishAll();
    }


    @Test
    public void backgroundPickIsStoredMarkedAndShownOnTheOverview() throws Exception {
        MainActivity a = overview();
        RecyclerView grid = open(a, R.id.ll_background).requireView().findViewById(R.id.rvBackground);
        // The grid row is found by its position in the asset listing of "bg", so this relies on
        // the grid listing the assets in that same order.
        int row = Arrays.asList(a.getAssets().list("bg")).indexOf("3.webp");
        // The broadcast count is read just before the tap, so the later sent + 1 check counts only
        // this pick.
        long sent = settingsBroadcasts();
        tapRow(grid, row);
        assertEquals("3.webp", prefs().getString("background", null));
        assertEquals(sent + 1, settingsBroadcasts());
        assertTrue(card(grid, row).isChecked());
        // Another row stays unchecked, so picking a background marks a single row.
        assertFalse(card(grid, Arrays.asList(a.getAssets().list("bg")).indexOf("1.webp")).isChecked());

        // back also asserts that the overview fragment is current again before its binding is
        // read.
        back(a);
        ImageView bgCard = ((SettingsFragment) current(a)).binding.bgCard;
        Bitmap shown = ((BitmapDrawable) bgCard.getDrawable()).getBitmap();
        // sameAs compares pixels, so the overview card must show the decoded asset itself, not
        // some other image.
        assertTrue(shown.sameAs(BitmapFactory.decodeStream(a.getAssets().open("bg/3.webp"))));
    }

    @Test
    public void clockColorPickIsStoredPaintsThePreviewAndBroadcasts() {
        MainActivity a = overview();
        ClockColorFragment screen = (ClockColorFragment) open(a, R.id.ll_clock_color);
        ColorPickerView picker = screen.binding.colorPicker;
        long sent = settingsBroadcasts();
        // A press and release a quarter of the way across at mid height picks a colour away from
        // the picker's centre.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 4f, picker.getHeight() / 2f);
        touch(picker, MotionEvent.ACTION_UP, picker.getWidth() / 4f, picker.getHeight() / 2f);
        // Gives the picker's listener and any posted work half a second of looper time before the
        // preference is read.
        idleFor(500);
        int color = prefs().getInt("clock_color", 0);
        assertEquals(picker.getColor(), color);
        // WallpaperTest expects white as the default clock colour, so a non-white value shows the
        // touch really picked a colour.
        assertNotEquals(0xFFFFFFFF, color);
        assertEquals(color, screen.binding.clockView.binding.tvTime.getCurrentTextColor());
        assertEquals(color, screen.binding.clockView.binding.tvDate.getCurrentTextColor());
        assertTrue(settingsBroadcasts() > sent);
    }

    @Test
    public void clockSizeSlideIsStoredResizesThePreviewAndBroadcasts() {
        MainActivity a = overview();
        ClockSizeFragment screen = (ClockSizeFragment) open(a, R.id.ll_clock_size);
        Slider slider = screen.binding.slider;
        // The slider opens at 3, and the test ties this to a stored clock_size of 2 (value - 1).
        assertEquals(3f, slider.getValue(), 0f);
        long sent = settingsBroadcasts();
        // Touches one pixel inside the right end of the track, past the side padding, so the value
        // should land near the slider's top.
        float x = slider.getWidth() - slider.getTrackSidePadding() - 1;
        touch(slider, MotionEvent.ACTION_DOWN, x, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, x, slider.getHeight() / 2f);
        float value = slider.getValue();
        assertTrue(value > 4.5f);
        // The stored size is the slider value minus one, truncated; a value of 5 stores 4.
        assertEquals((int) (value - 1), prefs().getInt("clock_size", -1));
        // The preview's time size is 60 sp plus 12 sp per step; a value of 5 gives 60 + 4 * 12 =
        // 108 sp, and the default 3 gives 84 sp.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60 + (value - 1) * 12,
                a.getResources().getDisplayMetrics());
        assertEquals(sp, screen.binding.clockView.binding.tvTime.getTextSize(), 0.5f);
        assertEquals(sent + 1, settingsBroadcasts());
    }

    @Test
    public void clockTypePickIsStoredAndTheOverviewClockFollowsIt() {
        MainActivity a = overview();
        RecyclerView list = open(a, R.id.ll_clock_type).requireView().findViewById(R.id.rvClockType);
        long sent = settingsBroadcasts();
        // The clock type stored is the row position itself: row 4 stores 4.
        tapRow(list, 4);
        assertEquals(4, prefs().getInt("clock_type", -1));
        assertEquals(sent + 1, settingsBroadcasts());

        back(a);
        TextView date = overviewClock(a).binding.tvDate;
        // Masking with the relative horizontal mask drops the vertical gravity bits, so only the
        // date's start alignment under type 4 is compared.
        assertEquals(Gravity.START, date.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void fontStylePickIsStoredAndTheOverviewClockFollowsIt() {
        MainActivity a = overview();
        RecyclerView list = open(a, R.id.ll_clock_text_style).requireView().findViewById(R.id.rvClockStyle);
        assertTrue(card(list, 0).isChecked());
        long sent = settingsBroadcasts();
        tapRow(list, 2);
        // Row 2 stores font_style 3, so the stored style is the row position plus one.
        assertEquals(3, prefs().getInt("font_style", -1));
        assertEquals(sent + 1, settingsBroadcasts());

        back(a);
        TextView time = overviewClock(a).binding.tvTime;
        // assertSame relies on getFont handing back the same Typeface instance for a font
        // resource; style 3 is expected to be DejaVu Serif.
        assertSame(ResourcesCompat.getFont(a, R.font.dejavu_serif), time.getTypeface());
        assertNotSame(ResourcesCompat.getFont(a, R.font.dejavu_sans_mono), time.getTypeface());
    }

    @Test
    public void dateFormatOpensOnTheStoredRowAndAPickIsStoredAndPreviewed() {
        String[] formats = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.date_formats);
        // The first open starts from a stored "yyyy", and the test expects the first row to be
        // checked for it.
        prefs().edit().putString("date_format", "yyyy").commit();
        MainActivity a = overview();
        RecyclerView list = open(a, R.id.ll_date_format).requireView().findViewById(R.id.rvDateFormat);
        assertTrue(card(list, 0).isChecked());

        back(a);
        // Writing formats[2] before reopening checks that the screen reads the stored value each
        // time it opens.
        prefs().edit().putString("date_format", formats[2]).commit();
        DateFormatFragment screen = (DateFormatFragment) open(a, R.id.ll_date_format);
        list = screen.binding.rvDateFormat;
        assertTrue(card(list, 2).isChecked());
        assertFalse(card(list, 0).isChecked());
        long sent = settingsBroadcasts();
        tapRow(list, 1);
        assertEquals(formats[1], prefs().getString("date_format", null));
        // The preview's date must equal today formatted with the picked pattern in the default
        // locale.
        assertEquals(new SimpleDateFormat(formats[1], Locale.getDefault()).format(new Date()),
                screen.binding.clockView.binding.tvDate.getText().toString());
        assertEquals(sent + 1, settingsBroadcasts());
    }

    @Test
    public void draggingTheClockStoresItsPlacementButNotPastAnEdge() {
        MainActivity a = overview();
        ClockPlacementFragment screen = (ClockPlacementFragment) open(a, R.id.ll_clock_placement);
        View clock = screen.binding.clockView;
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) clock.getLayoutParams();
        int left = p.leftMargin, top = p.topMargin;
        long sent = settingsBroadcasts();
        // The press starts 10 px inside the clock's top-left corner, in the coordinates passed to
        // its touch handler.
        float x = left + 10, y = top + 10;
        touch(clock, MotionEvent.ACTION_DOWN, x, y);
        // This move shifts the clock by +5 horizontally and +20 vertically from where it started.
        touch(clock, MotionEvent.ACTION_MOVE, x + 5, y + 20);
        // A huge negative x would push the clock past the left edge, so the horizontal offset
        // keeps its last value (+5) while the vertical offset becomes +30.
        touch(clock, MotionEvent.ACTION_MOVE, -100000, y + 30);
        touch(clock, MotionEvent.ACTION_UP, -100000, y + 30);
        // Trace: left + 5 from the first move; the edge-crossing x is not applied.
        assertEquals(left + 5, prefs().getInt("left_margin", -1));
        assertEquals(top + 30, prefs().getInt("top_margin", -1));
        // A drag also turns off the default placement flag, so the stored margins take effect.
        assertFalse(prefs().getBoolean("clock_default_placement", true));
        assertEquals(sent + 1, settingsBroadcasts());
    }

    private static DigitalClockView overviewClock(MainActivity a) {
        return ((SettingsFragment) current(a)).binding.digitalClock;
    }

    /**
     * Throws a NullPointerException if the row has no bound view holder, so only rows on screen
     * can be checked.
     */
    private static MaterialCardView card(RecyclerView list, int position) {
        return (MaterialCardView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The 100 ms idle lets the click handler's preference write, broadcast and rebinding run
     * before the test asserts.
     */
    private static void tapRow(RecyclerView list, int position) {
        card(list, position).performClick();
        idleFor(100);
    }

    /**
     * Pops through the activity's back dispatcher and allows a second for the fragment transaction
     * before checking that the overview is current.
     */
    private static void back(MainActivity a) {
        a.getOnBackPressedDispatcher().onBackPressed();
        idleFor(1000);
        assertTrue(current(a) instanceof SettingsFragment);
    }

    /**
     * Both timestamps are the current uptime, so every synthetic event looks like a fresh gesture
     * step to the view.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the obtained event to MotionEvent's pool once the view has handled it.
        event.recycle();
        idleFor(50);
    }
}
