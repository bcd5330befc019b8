/*
 * Holds the mutable state shared by the scroll and layout listeners that lift an app bar and set
 * the over-scroll mode of a NestedScrollView. ScrollOffsetListener writes scrollThreshold from the
 * content height. ScrollListener reads it and the flags on each scroll, and posts DelayedTask,
 * which calls updateOverScroll. appBarLayout and nestedScrollView must be assigned before those
 * listeners run, because they null-check them.
 */
package app.insets;

import android.os.Build;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CollapseState {
    public AppBarLayout appBarLayout;
    public boolean allowCollapse;
    public boolean expandedOnIdle;
    public NestedScrollView nestedScrollView;
    public boolean pendingExpand;
    public int scrollThreshold;
    public final int scrollDivisor;
    public boolean scrolled;
    public int overScrollState;

    /**
     * overScrollState starts at 2, the value ScrollListener stores on an upward scroll, so the
     * first upward scroll does not lift the bar again. A scrollDivisor of 2 makes the threshold
     * half the scrollable range.
     */
    public CollapseState() {
        this.scrollDivisor = 2;
        this.overScrollState = 2;
        this.expandedOnIdle = true;
        this.allowCollapse = true;
    }

    /**
     * From API 31 on, the mode is OVER_SCROLL_ALWAYS whatever the flag. Below that, true gives
     * IF_CONTENT_SCROLLS and false gives NEVER. With no scroll view set, the call does nothing.
     */
    public final void updateOverScroll(boolean alwaysScroll) {
        if (this.nestedScrollView == null) {
            return;
        }
        int newOverScrollMode;
        if (Build.VERSION.SDK_INT >= 31) {
            newOverScrollMode = View.OVER_SCROLL_ALWAYS;
        } else if (alwaysScroll) {
            newOverScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS;
        } else {
            newOverScrollMode = View.OVER_SCROLL_NEVER;
        }

        View view = this.nestedScrollView;
        Intrinsics.checkNotNull(view);
        view.setOverScrollMode(newOverScrollMode);
    }
}
