/*
 * Runs a MainThreadTimerTask's action when run; only kind 9 acts, and its target must be that task
 * type.
 */
package app.vibration;

/** Runnable posted to the main thread by MainThreadTimerTask. */
public final class TimerActionRunner implements Runnable {

    public final int kind;
    public final Object target;

    public TimerActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9: {
                // Runs the timer task's action, here on the main thread.
                ((MainThreadTimerTask) target).action.invoke();
                break;
            }
        }
    }
}
