/*
 * Inflates activity_main with no parent and keeps its FrameLayout root and the extended FAB found
 * inside it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** Views of the main activity (activity_main). */
public final class ActivityMainBinding {
    public final FrameLayout root;
    public final ExtendedFloatingActionButton fabMain;

    private ActivityMainBinding(FrameLayout root) {
        this.root = root;
        fabMain = root.findViewById(R.id.fabMain);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied until it is attached;
        // the cast needs a FrameLayout root.
        return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
