package androidx.appcompat.widget;

import android.widget.FrameLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Views of the splash screen (fragment_splash). */
public final class m_2 {
    public final FrameLayout root;
    public final LinearProgressIndicator progressIndicator;

    public m_2(FrameLayout root, LinearProgressIndicator progressIndicator) {
        this.root = root;
        this.progressIndicator = progressIndicator;
    }
}
