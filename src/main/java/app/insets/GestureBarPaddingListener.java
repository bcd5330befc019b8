/*
 * Hands every insets callback to an InsetsPaddingListener built for the given owner and view, and
 * returns whatever that listener returns.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Bottom padding of the padded container under gesture navigation. */
public final class GestureBarPaddingListener implements OnApplyWindowInsetsListener {
    /**
     * The padder is created once per listener, so the same padder handles every dispatch.
     */
    public final InsetsPaddingListener padder;

    public GestureBarPaddingListener(SystemBarsHelper owner, ViewGroup view) {
        // The gesture bar stays at the bottom in either orientation, so the container is padded
        // as in portrait.
        this.padder = new InsetsPaddingListener(owner, view);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Nothing is added here, so the padding follows InsetsPaddingListener's rules alone.
        return padder.onApplyWindowInsets(v, insets);
    }
}
