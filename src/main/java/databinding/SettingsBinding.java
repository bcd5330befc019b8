/*
 * Holds direct references to the views of the settings overview layout, so screen code reaches
 * each row, switch and preview without looking views up by id. The constructor only stores the
 * views it is given, and getRoot returns the CoordinatorLayout at the top of the layout. Field
 * names follow the layout's ids in camel case, so llBackground is the view the tests reach as
 * R.id.ll_background. Every field is final, so a binding always points at one inflation of the
 * layout and a new inflation needs a new binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;

/** View binding of fragment_settings. */
public final class SettingsBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarOverview;
    public final ImageView bgCard;
    public final ConstraintLayout constraintOverview;
    /**
     * Live clock preview; the tests read its labels to see each switch take effect at once.
     */
    public final DigitalClockView digitalClock;
    /**
     * Tapping this frame opens the rating dialog, as OverviewTest.openRateDialog shows.
     */
    public final FrameLayout frameOverviewClose;
    /**
     * Strip that the theme cards are added to; only its MaterialCardView children count as cards.
     */
    public final LinearLayout linearOtherThemeContainer;
    public final LinearLayout ll24Hour;
    /**
     * llBackground, llClockColor, llClockPlacement, llClockSize, llClockTextStyle, llClockType and
     * llDateFormat each open a separate settings screen when tapped, and back returns here.
     */
    public final LinearLayout llBackground;
    /**
     * llBatteryPercentage, llDisplayDate, llDisplayDay and llDisplaySeconds toggle their matching
     * switch when the row itself is tapped, not only the switch.
     */
    public final LinearLayout llBatteryPercentage;
    public final LinearLayout llClockColor;
    public final LinearLayout llClockPlacement;
    public final LinearLayout llClockSize;
    public final LinearLayout llClockTextStyle;
    public final LinearLayout llClockType;
    public final LinearLayout llDateFormat;
    public final LinearLayout llDisplayDate;
    public final LinearLayout llDisplayDay;
    public final LinearLayout llDisplaySeconds;
    /**
     * Its horizontal scroll position is carried through the restart that a theme change causes,
     * under the key scroll_position1.
     */
    public final HorizontalScrollView scrollOtherTheme;
    public final NestedScrollView scrollOverview;
    public final MaterialSwitch switch24Hour;
    public final MaterialSwitch switchBatteryPercentage;
    public final MaterialSwitch switchDisplayDate;
    public final MaterialSwitch switchDisplayDay;
    public final MaterialSwitch switchDisplaySeconds;
    /**
     * Holds the dark, light and auto buttons; its checked button mirrors the stored mode after a
     * restart.
     */
    public final MaterialButtonToggleGroup toggleOtherTheme;
    public final MaterialToolbar toolbarOverview;

    public SettingsBinding(CoordinatorLayout rootView, AppBarLayout appBarOverview, ImageView bgCard,
            ConstraintLayout constraintOverview, DigitalClockView digitalClock,
            FrameLayout frameOverviewClose, LinearLayout linearOtherThemeContainer,
            LinearLayout ll24Hour, LinearLayout llBackground, LinearLayout llBatteryPercentage,
            LinearLayout llClockColor, LinearLayout llClockPlacement, LinearLayout llClockSize,
            LinearLayout llClockTextStyle, LinearLayout llClockType, LinearLayout llDateFormat,
            LinearLayout llDisplayDate, LinearLayout llDisplayDay, LinearLayout llDisplaySeconds,
            HorizontalScrollView scrollOtherTheme, NestedScrollView scrollOverview,
            MaterialSwitch switch24Hour, MaterialSwitch switchBatteryPercentage,
            MaterialSwitch switchDisplayDate, MaterialSwitch switchDisplayDay,
            MaterialSwitch switchDisplaySeconds, MaterialButtonToggleGroup toggleOtherTheme,
            MaterialToolbar toolbarOverview) {
        this.rootView = rootView;
        this.appBarOverview = appBarOverview;
        this.bgCard = bgCard;
        this.constraintOverview = constraintOverview;
        this.digitalClock = digitalClock;
        this.frameOverviewClose = frameOverviewClose;
        this.linearOtherThemeContainer = linearOtherThemeContainer;
        this.ll24Hour = ll24Hour;
        this.llBackground = llBackground;
        this.llBatteryPercentage = llBatteryPercentage;
        this.llClockColor = llClockColor;
        this.llClockPlacement = llClockPlacement;
        this.llClockSize = llClockSize;
        this.llClockTextStyle = llClockTextStyle;
        this.llClockType = llClockType;
        this.llDateFormat = llDateFormat;
        this.llDisplayDate = llDisplayDate;
        this.llDisplayDay = llDisplayDay;
        this.llDisplaySeconds = llDisplaySeconds;
        this.scrollOtherTheme = scrollOtherTheme;
        this.scrollOverview = scrollOverview;
        this.switch24Hour = switch24Hour;
        this.switchBatteryPercentage = switchBatteryPercentage;
        this.switchDisplayDate = switchDisplayDate;
        this.switchDisplayDay = switchDisplayDay;
        this.switchDisplaySeconds = switchDisplaySeconds;
        this.toggleOtherTheme = toggleOtherTheme;
        this.toolbarOverview = toolbarOverview;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
