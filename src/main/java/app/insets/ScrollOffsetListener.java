/*
 * Global-layout listener that sets CollapseState.scrollThreshold to a fraction of the scroll
 * view's scrollable range. It unregisters itself once allowCollapse is true; until then it
 * recomputes the threshold on every layout pass.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollOffsetListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CollapseState state;

    public ScrollOffsetListener(CollapseState collapseState) {
        this.state = collapseState;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        CollapseState state = this.state;
        View view = state.nestedScrollView;
        Intrinsics.checkNotNull(view);
        int measuredHeight = view.getMeasuredHeight();
        ViewGroup viewGroup = state.nestedScrollView;
        Intrinsics.checkNotNull(viewGroup);
        // With no child yet, the previous threshold is kept.
        if (viewGroup.getChildAt(0) != null) {
            ViewGroup viewGroup2 = state.nestedScrollView;
            Intrinsics.checkNotNull(viewGroup2);
            // The threshold is (child height − viewport height) / scrollDivisor. Content 3000 tall
            // in a 1200 viewport with divisor 2 gives 900. Content shorter than the viewport gives
            // a negative threshold, and integer division truncates toward zero.
            state.scrollThreshold = (viewGroup2.getChildAt(0).getHeight() - measuredHeight) / state.scrollDivisor;
        }
        // While allowCollapse is false, the listener stays registered and keeps the threshold in
        // step with later layouts.
        if (!state.allowCollapse) {
            return;
        }
        View view2 = state.nestedScrollView;
        Intrinsics.checkNotNull(view2);
        if (view2.getViewTreeObserver().isAlive()) {
            View view3 = state.nestedScrollView;
            Intrinsics.checkNotNull(view3);
            view3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
