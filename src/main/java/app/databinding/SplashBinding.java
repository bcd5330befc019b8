/*
 * Pairs the splash root frame with its linear progress indicator, both supplied by the caller
 * rather than looked up.
 */
package app.databinding;

import android.widget.FrameLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Views of the splash screen (fragment_splash). */
public final class SplashBinding {
    public final FrameLayout root;
    public final LinearProgressIndicator progressIndicator;

    public SplashBinding(FrameLayout root, LinearProgressIndicator progressIndicator) {
        this.root = root;
        this.progressIndicator = progressIndicator;
    }
}
