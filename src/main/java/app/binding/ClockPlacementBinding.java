/*
 * Holds the placement screen's frame with its background image and clock view, each looked up once
 * by id after inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

/** Views of the clock placement screen: the clock over the background, in a full-screen frame. */
public final class ClockPlacementBinding {
    public final FrameLayout container;
    public final ImageView ivBackground;
    public final DigitalClockView clockView;

    private ClockPlacementBinding(FrameLayout container) {
        this.container = container;
        // findViewById gives null for an id the layout lacks.
        ivBackground = container.findViewById(R.id.ivBackground);
        clockView = container.findViewById(R.id.digitalClock);
    }

    public static ClockPlacementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The layout is inflated unattached and added by hand when attach is set, so parent must
        // then be non-null. The root must be a FrameLayout or the cast throws.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_clock_placement, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return new ClockPlacementBinding(root);
    }

    /**
     * Returns the same object as container.
     */
    public FrameLayout getRoot() {
        return container;
    }
}
