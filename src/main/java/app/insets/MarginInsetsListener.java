/*
 * Window-insets listener that keeps a floating action button's bottom margin at a fixed base plus
 * the system-bar bottom inset.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class MarginInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewGroup.MarginLayoutParams params;
    public final int baseBottomMargin;
    public final View view;

    public MarginInsetsListener(ViewGroup.MarginLayoutParams marginLayoutParams, int baseBottomMargin, ExtendedFloatingActionButton floatingActionButton) {
        this.params = marginLayoutParams;
        this.baseBottomMargin = baseBottomMargin;
        this.view = floatingActionButton;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
        View targetView = this.view;
        int bottomInset = windowInsets.getInsets(7).bottom;
        // The margin is recomputed from baseBottomMargin rather than added to, so repeated
        // dispatches don't accumulate. With a base of 16 and a 48 px inset, the margin is 64.
        marginLayoutParams.bottomMargin = this.baseBottomMargin + bottomInset;
        // The same params object is changed in place and set back, so that the view requests a new
        // layout with the new margin.
        targetView.setLayoutParams(marginLayoutParams);
        // The insets are returned as received rather than being replaced by a consumed copy.
        return windowInsets;
    }
}
