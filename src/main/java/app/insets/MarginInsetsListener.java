package app.insets;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import i0.q0_2;
import i0.t_2;

/**
 * Keeps the view's bottom margin at a fixed base plus the current bottom inset.
 */
public final class MarginInsetsListener implements t_2 {

    public final ViewGroup.MarginLayoutParams params;
    public final int baseBottomMargin;
    public final View view;

    public MarginInsetsListener(ViewGroup.MarginLayoutParams marginLayoutParams, int baseBottomMargin, ExtendedFloatingActionButton floatingActionButton) {
        this.params = marginLayoutParams;
        this.baseBottomMargin = baseBottomMargin;
        this.view = floatingActionButton;
    }

    @Override // i0.t_2
    public final q0_2 a(View view, q0_2 windowInsets) {
        ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
        View targetView = this.view;
        int bottomInset = windowInsets.a(7).d;
        // The base was captured at construction, so repeated calls replace the margin: base 16
        // with inset 48 gives 64 every time.
        marginLayoutParams.bottomMargin = this.baseBottomMargin + bottomInset;
        // The params were changed in place; setting them again requests a layout with the new
        // margin.
        targetView.setLayoutParams(marginLayoutParams);
        return windowInsets;
    }
}
