package app.insets;

import android.view.View;
import android.view.ViewGroup;

import i0.q0_2;
import i0.t_2;

/**
 * Sets the view's bottom padding from the owner's offsets plus the current bottom inset, keeping
 * the other sides.
 */
public final class InsetsPaddingListener implements t_2 {
    public final SystemBarsHelper owner;
    public final View view;

    public InsetsPaddingListener(SystemBarsHelper systemBarsHelper, ViewGroup view) {
        this.owner = systemBarsHelper;
        this.view = view;
    }

    @Override
    public final q0_2 a(View v, q0_2 windowInsets) {
        SystemBarsHelper owner = this.owner;
        // Rebuilt from scratch each time rather than added, so repeated dispatches don't stack: 16
        // + 8 + 48 = 72.
        int bottomPadding = owner.useAlternate ? owner.landscapeOffset : owner.portraitOffset;
        View target = this.view;
        target.setPadding(
                target.getPaddingLeft(), 
                target.getPaddingTop(), 
                target.getPaddingRight(), 
                bottomPadding + owner.bottomInset + windowInsets.a(7).d);
        // Insets are returned unconsumed.
        return windowInsets;
    }
}
