/*
 * Scroll-change listener that drives the app bar's lifted state and the over-scroll mode from the
 * scroll direction, using a shared CollapseState. Reaching offset 0 once un-lifts the bar when
 * expandedOnIdle is set. Scrolling toward the top lifts it and, below scrollThreshold, posts a
 * DelayedTask. Scrolling away from the top lifts it and sets over-scroll from pendingExpand.
 */
package app.insets;

import android.os.Handler;
import android.os.Looper;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final CollapseState state;
    public final boolean enabled;

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int previousScrollX, int previousScrollY) {
        CollapseState state = this.state;
        // The scrolled flag makes this branch run once per arrival at offset 0. The downward
        // branch clears the flag again.
        if (!state.scrolled && scrollY == 0) {
            state.scrolled = true;
            if (state.expandedOnIdle) {
                AppBarLayout appBarLayout = state.appBarLayout;
                Intrinsics.checkNotNull(appBarLayout);
                appBarLayout.setLifted(false);
            }
        } else if (scrollY < previousScrollY) {
            // overScrollState records the last direction handled (2 toward the top, 1 away from
            // it), so setLifted runs only when the direction changes, not on every event.
            if (state.overScrollState != 2) {
                state.overScrollState = 2;
                AppBarLayout appBarLayout2 = state.appBarLayout;
                Intrinsics.checkNotNull(appBarLayout2);
                appBarLayout2.setLifted(true);
            }
            if (this.enabled && scrollY < state.scrollThreshold) {
                // The task is posted 1 ms later on the main looper. With scrollY 0 it does
                // nothing. With a positive offset it sets over-scroll to NEVER below API 31.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(scrollY, state), 1L);
            }
        } else if (scrollY > previousScrollY && state.overScrollState != 1) {
            state.scrolled = false;
            state.overScrollState = 1;
            // Without a scroll view in the state, the direction is still recorded, but the bar and
            // the over-scroll mode are left as they are.
            if (state.nestedScrollView != null) {
                AppBarLayout appBarLayout3 = state.appBarLayout;
                Intrinsics.checkNotNull(appBarLayout3);
                appBarLayout3.setLifted(true);
                // Below API 31, pendingExpand false gives IF_CONTENT_SCROLLS and true gives NEVER.
                state.updateOverScroll(!state.pendingExpand);
            }
        }
    }

    public ScrollListener(CollapseState collapseState) {
        this.state = collapseState;
        this.enabled = true;
    }
}
