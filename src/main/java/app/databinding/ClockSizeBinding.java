/*
 * Inflates the clock size screen without attaching it and finds its views once by id: the app bar
 * and toolbar, the scroll and constraint containers, the background image, the preview clock and
 * the size slider. ClockSizeFragment keeps one instance for the life of its view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;

/** Views of the clock size screen. */
public final class ClockSizeBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final NestedScrollView scroll;
    public final ConstraintLayout constraint;
    public final ImageView bgCard;
    public final DigitalClockView clockView;
    public final Slider slider;

    private ClockSizeBinding(CoordinatorLayout root) {
        this.root = root;
        appBar = root.findViewById(R.id.app_bar_clock_size);
        toolbar = root.findViewById(R.id.toolbar_clock_size);
        scroll = root.findViewById(R.id.scroll_clock_size);
        constraint = root.findViewById(R.id.constraint_clock_size);
        bgCard = root.findViewById(R.id.bgCard);
        clockView = root.findViewById(R.id.digitalClock);
        // The slider is found under sliderClockSize. The other ids either carry the clock_size
        // suffix or are shared with the colour screen, as bgCard and digitalClock are.
        slider = root.findViewById(R.id.sliderClockSize);
    }

    public static ClockSizeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies layout params only; the root must be a CoordinatorLayout or the cast
        // throws.
        return new ClockSizeBinding(
                (CoordinatorLayout) inflater.inflate(R.layout.fragment_clock_size, parent, false));
    }
}
