/*
 * Drives MainActivity under Robolectric for the screen tests and records every controller it
 * starts, so finishAll can end them after each test. Time moves only through idleFor, which
 * advances the paused main looper, so a test decides exactly how much of the splash, a navigation
 * or a restart delay has passed. launch, overview and open build on one another: launch stops at
 * the splash, overview idles past it, and open taps a row on the current screen. prefs and
 * settingsBroadcasts read the state the app leaves behind.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as the launcher does and reads what the jobs leave behind. */
public final class AppTestSupport {
    public static final String SETTINGS_CHANGED = "action_settings_changed";

    /**
     * Static, so it outlives a single test; finishAll empties it.
     */
    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

    private AppTestSupport() {
    }

    /** The device-protected default preferences that the app stores its settings in. */
    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication().createDeviceProtectedStorageContext());
    }

    /** MainActivity started as the launcher starts it, with the splash still showing. */
    public static MainActivity launch() {
        return start(new Intent(Intent.ACTION_MAIN)).get();
    }

    /** MainActivity started with this intent; finishAll() ends it after the test. */
    public static ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        STARTED.add(controller);
        return controller;
    }

    /** Ends every activity a test started: AppCompat recreates live ones on a night-mode change. */
    public static void finishAll() {
        for (ActivityController<MainActivity> controller : STARTED) {
            // Skips activities already destroyed, such as ones a test finished and destroyed
            // itself.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** MainActivity after the splash's two seconds, on the overview. */
    public static MainActivity overview() {
        MainActivity activity = launch();
        // 2500 ms clears the two-second splash with room for the navigation to finish.
        idleFor(2500);
        return activity;
    }

    /** Taps an overview row and returns the screen it opens. */
    public static Fragment open(MainActivity activity, int rowId) {
        current(activity).requireView().findViewById(rowId).performClick();
        // One second lets the screen transition settle before current reads the new screen.
        idleFor(1000);
        return current(activity);
    }

    public static Fragment current(MainActivity activity) {
        // The screen on display is the primary navigation fragment of the nav host's child
        // manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** How many action_settings_changed broadcasts the app has sent so far. */
    public static long settingsBroadcasts() {
        // Counts every broadcast recorded so far in the process, so tests compare against a count
        // taken earlier.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> SETTINGS_CHANGED.equals(intent.getAction())).count();
    }

    /**
     * Advances the paused main looper's clock by millis, running every task that falls due.
     */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
