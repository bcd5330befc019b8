/*
 * Robolectric tests of the overview screen. Switches must store a clock option, broadcast the
 * change and update the live preview. Theme cards and mode buttons must store a choice and restart
 * the activity into it, and the rating dialog must take its mail and store paths. Activities start
 * through AppTestSupport so finishAll ends them, and start idles past the splash. restart plays
 * the system's side of the app's self-restart: it starts the intent the app posted, destroys the
 * finishing activity and checks the scroll position handed over.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import static clock.digital.wallpaper.live.digitalclocklivewallpaper.AppTestSupport.current;
import static clock.digital.wallpaper.live.digitalclocklivewallpaper.AppTestSupport.idleFor;
import static clock.digital.wallpaper.live.digitalclocklivewallpaper.AppTestSupport.prefs;
import static clock.digital.wallpaper.live.digitalclocklivewallpaper.AppTestSupport.settingsBroadcasts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.databinding.RatingDialogBinding;
import app.ui.FeedbackDialogFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class OverviewTest {

    /**
     * Root view of the screen on display.
     */
    private static View screen(MainActivity a) {
        return current(a).requireView();
    }

    @After
    public void finishActivities() {
        AppTestSupport.finishAll();
    }

    /** AppTestSupport.overview(), kept as a controller so that the system's part in a restart can be played. */
    private ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> c = AppTestSupport.start(intent);
        idleFor(2500);
        return c;
    }

    private MainActivity overview() {
        return start(new Intent(Intent.ACTION_MAIN)).get();
    }

    /** Runs the restart the app has posted, as Android does: the next activity starts, the finished one goes. */
    private ActivityController<MainActivity> restart(ActivityController<MainActivity> c, int delay) {
        // delay lets the posted restart run; the mode test passes 0, which runs only what is
        // already due.
        idleFor(delay);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        HorizontalScrollView strip = screen(c.get()).findViewById(R.id.scroll_other_theme);
        // The strip's scrollX must travel in the instance_state bundle under scroll_position1; the
        // -1 default makes a missing key fail.
        assertEquals(strip.getScrollX(), next.getBundleExtra("instance_state").getInt("scroll_position1", -1));
        assertTrue(c.get().isFinishing());
        // Order as on a device: the old activity pauses, the new one starts, and only then is the
        // old one stopped and destroyed.
        c.pause();
        ActivityController<MainActivity> n = start(next);
        c.stop().destroy();
        return n;
    }

    @Test
    public void clockOptionsAreStoredBroadcastPreviewedAndRestored() {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now 15:xx, so 24-hour and 12-hour times differ.
        long utcMinute = System.currentTimeMillis() / 60000 % 1440;
        // For example, at 09:30 UTC utcMinute is 570 and the offset is (900 - 570) minutes =
        // +5:30, giving 15:00; at 20:00 UTC it is -5:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (15 * 60 - utcMinute) * 60000, "T"));
        try {
            View v = screen(overview());
            DigitalClockView clock = v.findViewById(R.id.digitalClock);
            // Broadcasts accumulate across the process, so counts are checked against this
            // baseline.
            long sent = settingsBroadcasts();
            v.findViewById(R.id.switch_24_hour).performClick();
            assertTrue(prefs().getBoolean("24_hour_format", false));
            assertEquals(sent + 1, settingsBroadcasts());
            // 24-hour mode hides the AM/PM label and shows the time as HH:mm in the shifted zone.
            assertEquals(View.INVISIBLE, clock.binding.tvAmPm.getVisibility());
            assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), clock.binding.tvTime.getText().toString());

            // Each row gives the tapped row id, its switch and the visibility the preview label
            // takes once off; battery keeps its space with INVISIBLE, the others collapse with
            // GONE.
            int[][] rows = {{R.id.ll_battery_percentage, R.id.switch_battery_percentage, View.INVISIBLE},
                    {R.id.ll_display_date, R.id.switch_display_date, View.GONE},
                    {R.id.ll_display_day, R.id.switch_display_day, View.GONE},
                    // 24-hour with battery and seconds off drops the labels altogether
                    {R.id.ll_display_seconds, R.id.switch_display_seconds, View.GONE}};
            String[] keys = {"battery_percentage", "display_date", "display_day", "display_seconds"};
            TextView[] shown = {clock.binding.tvBattery, clock.binding.tvDate, clock.binding.tvDay, clock.binding.tvSecond};
            for (int i = 0; i < 4; i++) {
                // Tapping the row, not the switch, turns the option off; the default true in
                // getBoolean makes the assertion prove false was stored.
                v.findViewById(rows[i][0]).performClick();
                assertFalse(((CompoundButton) v.findViewById(rows[i][1])).isChecked());
                assertFalse(keys[i], prefs().getBoolean(keys[i], true));
                // One broadcast for the 24-hour switch plus one per row so far, so i = 0 expects
                // sent + 2.
                assertEquals(sent + 2 + i, settingsBroadcasts());
                assertEquals(keys[i], rows[i][2], shown[i].getVisibility());
            }

            // A fresh overview must read the stored values back into the switches.
            View back = screen(overview());
            assertTrue(((CompoundButton) back.findViewById(R.id.switch_24_hour)).isChecked());
            for (int[] row : rows) {
                assertFalse(((CompoundButton) back.findViewById(row[1])).isChecked());
            }
            // Five broadcasts in all, so setting switches from stored values sends none.
            assertEquals("restoring stores nothing", sent + 5, settingsBroadcasts());
        } finally {
            // The default zone is process-wide, so it is put back even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Collects only card children, skipping any other views in the strip.
     */
    private static List<MaterialCardView> cards(MainActivity a) {
        ViewGroup strip = screen(a).findViewById(R.id.linear_other_theme_container);
        List<MaterialCardView> cards = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i) instanceof MaterialCardView) cards.add((MaterialCardView) strip.getChildAt(i));
        }
        return cards;
    }

    @Test
    public void themeCardIsStoredAndAppliedAfterRestart() {
        ActivityController<MainActivity> c = start(new Intent(Intent.ACTION_MAIN));
        HorizontalScrollView strip = screen(c.get()).findViewById(R.id.scroll_other_theme);
        // A non-zero scroll, so the restart can be seen to keep it.
        strip.scrollTo(120, 0);
        assertEquals(120, strip.getScrollX());
        List<MaterialCardView> cards = cards(c.get());
        // red is the first of the nine fixed themes, after the dynamic card where there is one
        MaterialCardView red = cards.get(cards.size() - 9);
        assertFalse(red.isChecked());
        red.performClick();
        // The choice is stored at the click, before any restart.
        assertEquals("red", prefs().getString("theme", ""));

        MainActivity b = restart(c, 100).get();
        TypedValue primary = new TypedValue();
        b.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // The new activity's theme resolves colorPrimary to the fixed theme's value, so the stored
        // theme is applied at creation.
        assertEquals(0xFFB3261E, primary.data);
        assertEquals(120, ((HorizontalScrollView) screen(b).findViewById(R.id.scroll_other_theme)).getScrollX());
        cards = cards(b);
        for (int i = 0; i < cards.size(); i++) {
            // Exactly one card is checked, the red one.
            assertEquals(i == cards.size() - 9, cards.get(i).isChecked());
        }
    }

    @Test
    public void modeButtonsStoreTheModeAndRestartInIt() {
        ActivityController<MainActivity> c = start(new Intent(Intent.ACTION_MAIN));
        // auto comes after light: in Robolectric an activity shares the application's Resources, so
        // AppCompat's dark override leaks into the "system" configuration until a light one resets it
        int[][] taps = {{R.id.button_other_theme_dark, 2}, {R.id.button_other_theme_light, 1},
                {R.id.button_other_theme_auto, -1}};
        // Each pair is a button and the mode it stores: 2, 1 and -1 are AppCompat's
        // MODE_NIGHT_YES, MODE_NIGHT_NO and MODE_NIGHT_FOLLOW_SYSTEM.
        for (int[] tap : taps) {
            screen(c.get()).findViewById(tap[0]).performClick();
            assertEquals(tap[1], prefs().getInt("mode", 0));
            // c is replaced, so each later tap acts on the restarted activity.
            c = restart(c, 0);
            assertEquals(tap[1], AppCompatDelegate.getDefaultNightMode());
            int night = c.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Only dark gives a night configuration.
            assertEquals(tap[1] == 2, night == Configuration.UI_MODE_NIGHT_YES);
            assertEquals(tap[0], ((MaterialButtonToggleGroup) screen(c.get()).findViewById(R.id.toggle_other_theme))
                    .getCheckedButtonId());
            // The restart must not overwrite the stored mode.
            assertEquals("mode kept", tap[1], prefs().getInt("mode", 0));
        }
    }

    private static RatingDialogBinding openRateDialog(MainActivity a) {
        // The close frame opens the rating dialog, found by its "sweet_dialog" tag once 100 ms let
        // the show commit.
        screen(a).findViewById(R.id.frame_overview_close).performClick();
        idleFor(100);
        return ((FeedbackDialogFragment) a.getSupportFragmentManager().findFragmentByTag("sweet_dialog")).binding;
    }

    /** Sets the stars and reports the change as a user's, as RatingBar does for a touch (fromUser = true). */
    private static void stars(RatingBar bar, int n) {
        bar.setRating(n);
        // setRating alone reports fromUser false, which the dialog ignores, as the zero-star test
        // checks.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, n, true);
    }

    private static void assertEmoji(int res, ImageView emoji) {
        // Drawables can't be compared directly, so their fill colours stand for which emoji is
        // shown.
        GradientDrawable expected = (GradientDrawable) emoji.getContext().getDrawable(res);
        assertEquals(expected.getColor(), ((GradientDrawable) emoji.getDrawable()).getColor());
    }

    @Test
    public void rateDialogSendsFeedbackMailUnderFourStarsAndOpensStoreFromFour() {
        MainActivity a = overview();
        // A fake mail app resolving mailto: makes the dialog take the SENDTO path below four
        // stars.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "Compose";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);

        RatingDialogBinding d = openRateDialog(a);
        stars(d.rating, 2);
        assertEmoji(R.drawable.lib_rate_emoji_star_2, d.emojiView);
        assertEquals("Oh, no!", d.titleText.getText().toString());
        assertEquals("Please leave us some feedback.", d.feedbackText.getText().toString());
        assertEquals(View.VISIBLE, d.feedbackText.getVisibility());
        assertEquals(View.INVISIBLE, d.hintView.getVisibility());
        assertEquals("Rate", d.rateButton.getText().toString());
        assertTrue(d.rateButton.isEnabled());
        // Below four stars the button sends a SENDTO mailto: intent and marks the app rated.
        d.rateButton.performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(prefs().getBoolean("is_app_rated", false));
        // The dialog dismisses itself after sending.
        idleFor(100);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("sweet_dialog"));

        // Clearing the flag lets the later check prove the store path sets it too.
        prefs().edit().remove("is_app_rated").commit();
        d = openRateDialog(a);
        stars(d.rating, 5);
        assertEmoji(R.drawable.lib_rate_emoji_star_5, d.emojiView);
        assertEquals("We like you too!", d.titleText.getText().toString());
        assertEquals("Thanks for your feedback.", d.feedbackText.getText().toString());
        assertEquals("Rate on google play", d.rateButton.getText().toString());
        // From four stars the button opens the store's details page for this package through the
        // market: scheme.
        d.rateButton.performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());
        assertTrue(prefs().getBoolean("is_app_rated", false));
    }

    @Test
    public void rateDialogZeroStarsAndNoMailApp() {
        MainActivity a = overview();
        RatingDialogBinding d = openRateDialog(a);
        // Going from 3 to 0 checks that zero resets a dialog already showing a rating.
        stars(d.rating, 3);
        stars(d.rating, 0);
        // Zero stars disables the button and brings back the hint.
        assertFalse(d.rateButton.isEnabled());
        assertEquals("Please rate us", d.titleText.getText().toString());
        assertEquals(View.VISIBLE, d.hintView.getVisibility());
        assertEquals(View.INVISIBLE, d.feedbackText.getVisibility());
        assertEmoji(R.drawable.lib_rate_emoji_star_0, d.emojiView);
        d.rating.setRating(5);
        assertEquals("a rating set by code changes nothing", "Please rate us", d.titleText.getText().toString());

        // No mail app is registered here, so the one-star send falls back to ACTION_SEND with
        // message/rfc822.
        stars(d.rating, 1);
        d.rateButton.performClick();
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertTrue(prefs().getBoolean("is_app_rated", false));
    }
}
