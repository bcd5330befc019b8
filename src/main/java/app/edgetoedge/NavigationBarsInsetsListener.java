/*
 * Records the bottom system-bar inset on MainActivity as hiddenTranslation each time window insets
 * are applied. Only kind 3 does anything, and its target must be a MainActivity. Every kind passes
 * the insets on unchanged.
 */
package app.edgetoedge;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;

/** Window insets listener of the activity's root view. */
public final class NavigationBarsInsetsListener implements OnApplyWindowInsetsListener {

    public final int kind;
    public final Object target;

    public NavigationBarsInsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (kind) {
            case 3: {
                // A target of any other type throws ClassCastException here.
                MainActivity activity = (MainActivity) target;
                // The hidden FAB also has to clear the bottom system bar.
                activity.hiddenTranslation = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
                break;
            }
        }
        // Insets are returned unconsumed, so the views below still receive them.
        return insets;
    }
}
