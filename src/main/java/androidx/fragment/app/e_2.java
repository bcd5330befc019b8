package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.insets.InsetsPaddingListener;
import app.insets.SystemBarsHelper;

/** Bottom padding of the padded container under gesture navigation. */
public final class e_2 implements OnApplyWindowInsetsListener {
    public final InsetsPaddingListener padder;

    public e_2(SystemBarsHelper owner, ViewGroup view) {
        // The gesture bar stays at the bottom in either orientation, so the container is padded
        // as in portrait.
        this.padder = new InsetsPaddingListener(owner, view);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return padder.onApplyWindowInsets(v, insets);
    }
}
