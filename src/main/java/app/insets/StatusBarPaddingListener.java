/*
 * Sets the top padding of a SystemBarsHelper's contentContainer from the system-bar top inset each
 * time insets are applied, leaving the other three sides as they were. Only kind 4 acts, and its
 * target must be a SystemBarsHelper; other kinds just pass the insets through.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Window insets listener for the content container of a screen without an app bar. */
public final class StatusBarPaddingListener implements OnApplyWindowInsetsListener {

    public final int kind;
    public final Object target;

    public StatusBarPaddingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (kind) {
            case 4: {
                SystemBarsHelper helper = (SystemBarsHelper) target;
                // The padding is set, not added, so repeated dispatches never stack: with a
                // statusOffset of 8 and a top inset of 24, the top padding is 32 every time.
                ViewGroup container = helper.contentContainer;
                // With no app bar above it, the content keeps clear of the status bar itself: its
                // top padding is statusOffset plus the system-bar top.
                container.setPadding(container.getPaddingLeft(),
                        helper.statusOffset + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                        container.getPaddingRight(), container.getPaddingBottom());
                break;
            }
        }
        // Insets are returned unconsumed.
        return insets;
    }
}
