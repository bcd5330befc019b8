/*
 * Holds the date format screen's views, found by the caller and stored as given: the app bar and
 * toolbar, the scroll and constraint containers, a background image with a preview clock, and the
 * rvDateFormat list.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of the date format screen. */
public final class DateFormatBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBarDateFormat;
    public final ImageView bgCard;
    public final ConstraintLayout constraintDateFormat;
    public final DigitalClockView clockView;
    public final RecyclerView rvDateFormat;
    public final NestedScrollView scrollDateFormat;
    public final MaterialToolbar toolbarDateFormat;

    /**
     * No argument is checked, so a missing view stays null until its field is used; the
     * constructor is public, so any code holding the views can build one.
     */
    public DateFormatBinding(CoordinatorLayout root, AppBarLayout appBarDateFormat, ImageView bgCard,
            ConstraintLayout constraintDateFormat, DigitalClockView clockView, RecyclerView rvDateFormat,
            NestedScrollView scrollDateFormat, MaterialToolbar toolbarDateFormat) {
        this.root = root;
        this.appBarDateFormat = appBarDateFormat;
        this.bgCard = bgCard;
        this.constraintDateFormat = constraintDateFormat;
        this.clockView = clockView;
        this.rvDateFormat = rvDateFormat;
        this.scrollDateFormat = scrollDateFormat;
        this.toolbarDateFormat = toolbarDateFormat;
    }
}
