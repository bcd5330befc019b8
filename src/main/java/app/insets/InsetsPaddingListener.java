/*
 * Window-insets listener that sets a view's bottom padding from the owning SystemBarsHelper's
 * offsets plus the current system-bar bottom inset, keeping the other three paddings.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final SystemBarsHelper owner;
    public final View view;

    public InsetsPaddingListener(SystemBarsHelper systemBarsHelper, ViewGroup view) {
        this.owner = systemBarsHelper;
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        SystemBarsHelper owner = this.owner;
        int bottomPadding = owner.useAlternate ? owner.landscapeOffset : owner.portraitOffset;
        View target = this.view;
        // The padding is set to a computed total rather than added to the current value, so
        // repeated inset dispatches don't stack up. For example, portraitOffset 16, bottomInset 8
        // and a 48 px bar inset give 72.
        target.setPadding(
                target.getPaddingLeft(), 
                target.getPaddingTop(), 
                target.getPaddingRight(), 
                bottomPadding + owner.bottomInset + windowInsets.getInsets(7).bottom);
        return windowInsets;
    }
}
