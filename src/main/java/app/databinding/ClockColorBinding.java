/*
 * Inflates the clock colour screen unattached and looks up each of its views once by id: the app
 * bar with its toolbar, the scroll view and its inner constraint layout, the background image, the
 * preview clock and the colour picker. ClockColorFragment reads these fields between onCreateView
 * and onDestroyView.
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
import com.skydoves.colorpickerview.ColorPickerView;

/** Views of the clock colour screen. */
public final class ClockColorBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final NestedScrollView scroll;
    public final ConstraintLayout constraint;
    public final ImageView bgCard;
    public final DigitalClockView clockView;
    public final ColorPickerView colorPicker;

    private ClockColorBinding(CoordinatorLayout root) {
        this.root = root;
        // Every lookup searches the whole tree under root; an id absent from fragment_clock_color
        // leaves its field null.
        appBar = root.findViewById(R.id.app_bar_clock_color);
        toolbar = root.findViewById(R.id.toolbar_clock_color);
        scroll = root.findViewById(R.id.scroll_clock_color);
        constraint = root.findViewById(R.id.constraint_clock_color);
        bgCard = root.findViewById(R.id.bgCard);
        clockView = root.findViewById(R.id.digitalClock);
        colorPicker = root.findViewById(R.id.colorPicker);
    }

    public static ClockColorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is used only for layout params and is never attached here, because the fragment
        // returns root from onCreateView and it is attached from there; the root must be a
        // CoordinatorLayout.
        return new ClockColorBinding(
                (CoordinatorLayout) inflater.inflate(R.layout.fragment_clock_color, parent, false));
    }
}
