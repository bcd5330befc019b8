/*
 * TimerTask that a java.util.Timer fires on the timer's thread; it posts its work to the main
 * looper so that the work runs on the UI thread.
 */
package app.vibration;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A thread task for run task on the main thread.
 */
public final class MainThreadTimerTask extends TimerTask {

    public static final int START_DELAY;
    public final Function0<Unit> action;
    public final Handler mainHandler;

    static {
        START_DELAY = 0;
    }

    public MainThreadTimerTask(final Function0<Unit> action) {
        this.action = action;
        // Bound to the main looper at construction, so the task can be created on any thread and
        // still posts to the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void run() {
        // run returns right after posting, so the timer thread never waits for the main thread.
        this.mainHandler.post(new TimerActionRunner(9, this));
    }

}
