/*
 * Builds and runs the settings screen. It inflates the settings layout and binds its views, then
 * sets five switches and a theme-mode toggle from shared preferences and builds a horizontal row
 * of theme color cards. A switch change is written back to preferences, announced through the main
 * activity's settings broadcast, and shown at once on the embedded DigitalClockView preview. A row
 * click either flips its matching switch or navigates to a detail screen. The binding and a
 * one-second refresh Timer live from view creation until onDestroyView, and the handlers require
 * the binding to be present.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import helpers.ViewHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.navigation.ActionOnlyNavDirections;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.color.DynamicColors;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.Timer;

import app.ui.ClickDispatcher;
import app.ui.SettingsClockRefresher;
import app.ui.SettingsFragmentBase;
import app.ui.ThemeCardClickListener;
import app.ui.ThemeModeToggleListener;

import databinding.SettingsBinding;

import app.vibration.MainThreadTimerTask;
import app.vibration.SystemUiKt;
import app.vibration.ThemeUtils;

import widgets.ThemeCardView;

import dividers.DividerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as its own listener for the five switches and the twelve setting rows, so onCheckedChanged
 * and onClick pick their action from the view ID of the source.
 */
public final class SettingsFragment extends SettingsFragmentBase implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every later read goes through
     * Intrinsics.checkNotNull, so touching it after the view is destroyed throws
     * NullPointerException.
     */
    public SettingsBinding binding;
    /**
     * A new Timer is created in each onViewCreated because a cancelled java.util.Timer cannot
     * schedule tasks again. It is cancelled in onDestroyView so the per-second refresh stops with
     * the view.
     */
    public Timer refreshTimer;
    public static final int INITIAL_STATE = 0;


    /**
     * Inflates fragment_settings without attaching it to viewGroup, since the fragment framework
     * adds the returned root itself. It then checks every required child before building the
     * binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_settings, viewGroup, false);
        // Holds the ID currently being looked up. When a lookup fails, the block is left with id
        // still naming that child, so the exception below reports exactly which view was absent.
        int id;
        // Every required child is looked up in layout order; the first one missing is reported after the block
        lookup:
        {
            id = R.id.app_bar_overview;
            AppBarLayout appBarOverview = (AppBarLayout) ViewHelper.findChildView(view, R.id.app_bar_overview);
            if (appBarOverview == null) {
                break lookup;
            }
            id = R.id.bgCard;
            ImageView bgCard = (ImageView) ViewHelper.findChildView(view, R.id.bgCard);
            if (bgCard == null) {
                break lookup;
            }
            id = R.id.button_other_theme_auto;
            // Some children, such as the three theme-mode buttons and the icon images, are only
            // checked for presence here and are not passed to the binding. Their absence still
            // aborts inflation with the exception below.
            if ((MaterialButton) ViewHelper.findChildView(view, R.id.button_other_theme_auto) == null) {
                break lookup;
            }
            id = R.id.button_other_theme_dark;
            if ((MaterialButton) ViewHelper.findChildView(view, R.id.button_other_theme_dark) == null) {
                break lookup;
            }
            id = R.id.button_other_theme_light;
            if ((MaterialButton) ViewHelper.findChildView(view, R.id.button_other_theme_light) == null) {
                break lookup;
            }
            id = R.id.constraint_overview;
            ConstraintLayout constraintOverview = (ConstraintLayout) ViewHelper.findChildView(view, R.id.constraint_overview);
            if (constraintOverview == null) {
                break lookup;
            }
            id = R.id.digitalClock;
            DigitalClockView digitalClock = (DigitalClockView) ViewHelper.findChildView(view, R.id.digitalClock);
            if (digitalClock == null) {
                break lookup;
            }
            id = R.id.frame_overview_close;
            FrameLayout frameOverviewClose = (FrameLayout) ViewHelper.findChildView(view, R.id.frame_overview_close);
            if (frameOverviewClose == null) {
                break lookup;
            }
            id = R.id.frame_overview_logo;
            if ((FrameLayout) ViewHelper.findChildView(view, R.id.frame_overview_logo) == null) {
                break lookup;
            }
            id = R.id.image_background;
            if ((ImageView) ViewHelper.findChildView(view, R.id.image_background) == null) {
                break lookup;
            }
            id = R.id.image_clock_color;
            if ((ImageView) ViewHelper.findChildView(view, R.id.image_clock_color) == null) {
                break lookup;
            }
            id = R.id.image_clock_placement;
            if ((ImageView) ViewHelper.findChildView(view, R.id.image_clock_placement) == null) {
                break lookup;
            }
            id = R.id.image_clock_size;
            if ((ImageView) ViewHelper.findChildView(view, R.id.image_clock_size) == null) {
                break lookup;
            }
            id = R.id.image_clock_text_style;
            if ((ImageView) ViewHelper.findChildView(view, R.id.image_clock_text_style) == null) {
                break lookup;
            }
            id = R.id.image_clock_type;
            if ((ImageView) ViewHelper.findChildView(view, R.id.image_clock_type) == null) {
                break lookup;
            }
            id = R.id.image_date_format;
            if ((ImageView) ViewHelper.findChildView(view, R.id.image_date_format) == null) {
                break lookup;
            }
            id = R.id.image_other_theme;
            if ((ImageView) ViewHelper.findChildView(view, R.id.image_other_theme) == null) {
                break lookup;
            }
            id = R.id.image_overview_close;
            if ((ImageView) ViewHelper.findChildView(view, R.id.image_overview_close) == null) {
                break lookup;
            }
            id = R.id.image_overview_logo;
            if ((ImageView) ViewHelper.findChildView(view, R.id.image_overview_logo) == null) {
                break lookup;
            }
            id = R.id.iv_24_hour;
            if ((ImageView) ViewHelper.findChildView(view, R.id.iv_24_hour) == null) {
                break lookup;
            }
            id = R.id.iv_battery_percentage;
            if ((ImageView) ViewHelper.findChildView(view, R.id.iv_battery_percentage) == null) {
                break lookup;
            }
            id = R.id.iv_display_date;
            if ((ImageView) ViewHelper.findChildView(view, R.id.iv_display_date) == null) {
                break lookup;
            }
            id = R.id.iv_display_day;
            if ((ImageView) ViewHelper.findChildView(view, R.id.iv_display_day) == null) {
                break lookup;
            }
            id = R.id.iv_display_seconds;
            if ((ImageView) ViewHelper.findChildView(view, R.id.iv_display_seconds) == null) {
                break lookup;
            }
            id = R.id.linear_other_theme_container;
            LinearLayout linearOtherThemeContainer = (LinearLayout) ViewHelper.findChildView(view, R.id.linear_other_theme_container);
            if (linearOtherThemeContainer == null) {
                break lookup;
            }
            id = R.id.ll_24_hour;
            LinearLayout ll24Hour = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_24_hour);
            if (ll24Hour == null) {
                break lookup;
            }
            id = R.id.ll_background;
            LinearLayout llBackground = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_background);
            if (llBackground == null) {
                break lookup;
            }
            id = R.id.ll_battery_percentage;
            LinearLayout llBatteryPercentage = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_battery_percentage);
            if (llBatteryPercentage == null) {
                break lookup;
            }
            id = R.id.ll_clock_color;
            LinearLayout llClockColor = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_clock_color);
            if (llClockColor == null) {
                break lookup;
            }
            id = R.id.ll_clock_placement;
            LinearLayout llClockPlacement = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_clock_placement);
            if (llClockPlacement == null) {
                break lookup;
            }
            id = R.id.ll_clock_size;
            LinearLayout llClockSize = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_clock_size);
            if (llClockSize == null) {
                break lookup;
            }
            id = R.id.ll_clock_text_style;
            LinearLayout llClockTextStyle = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_clock_text_style);
            if (llClockTextStyle == null) {
                break lookup;
            }
            id = R.id.ll_clock_type;
            LinearLayout llClockType = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_clock_type);
            if (llClockType == null) {
                break lookup;
            }
            id = R.id.ll_date_format;
            LinearLayout llDateFormat = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_date_format);
            if (llDateFormat == null) {
                break lookup;
            }
            id = R.id.ll_display_date;
            LinearLayout llDisplayDate = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_display_date);
            if (llDisplayDate == null) {
                break lookup;
            }
            id = R.id.ll_display_day;
            LinearLayout llDisplayDay = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_display_day);
            if (llDisplayDay == null) {
                break lookup;
            }
            id = R.id.ll_display_seconds;
            LinearLayout llDisplaySeconds = (LinearLayout) ViewHelper.findChildView(view, R.id.ll_display_seconds);
            if (llDisplaySeconds == null) {
                break lookup;
            }
            id = R.id.scroll_other_theme;
            HorizontalScrollView scrollOtherTheme = (HorizontalScrollView) ViewHelper.findChildView(view, R.id.scroll_other_theme);
            if (scrollOtherTheme == null) {
                break lookup;
            }
            id = R.id.scroll_overview;
            NestedScrollView scrollOverview = (NestedScrollView) ViewHelper.findChildView(view, R.id.scroll_overview);
            if (scrollOverview == null) {
                break lookup;
            }
            id = R.id.switch_24_hour;
            MaterialSwitch switch24Hour = (MaterialSwitch) ViewHelper.findChildView(view, R.id.switch_24_hour);
            if (switch24Hour == null) {
                break lookup;
            }
            id = R.id.switch_battery_percentage;
            MaterialSwitch switchBatteryPercentage = (MaterialSwitch) ViewHelper.findChildView(view, R.id.switch_battery_percentage);
            if (switchBatteryPercentage == null) {
                break lookup;
            }
            id = R.id.switch_display_date;
            MaterialSwitch switchDisplayDate = (MaterialSwitch) ViewHelper.findChildView(view, R.id.switch_display_date);
            if (switchDisplayDate == null) {
                break lookup;
            }
            id = R.id.switch_display_day;
            MaterialSwitch switchDisplayDay = (MaterialSwitch) ViewHelper.findChildView(view, R.id.switch_display_day);
            if (switchDisplayDay == null) {
                break lookup;
            }
            id = R.id.switch_display_seconds;
            MaterialSwitch switchDisplaySeconds = (MaterialSwitch) ViewHelper.findChildView(view, R.id.switch_display_seconds);
            if (switchDisplaySeconds == null) {
                break lookup;
            }
            id = R.id.text_appearance_colors_description;
            if ((TextView) ViewHelper.findChildView(view, R.id.text_appearance_colors_description) == null) {
                break lookup;
            }
            id = R.id.toggle_other_theme;
            MaterialButtonToggleGroup toggleOtherTheme = (MaterialButtonToggleGroup) ViewHelper.findChildView(view, R.id.toggle_other_theme);
            if (toggleOtherTheme == null) {
                break lookup;
            }
            id = R.id.toolbar_overview;
            MaterialToolbar toolbarOverview = (MaterialToolbar) ViewHelper.findChildView(view, R.id.toolbar_overview);
            if (toolbarOverview == null) {
                break lookup;
            }
            // The inflated root itself is cast to CoordinatorLayout, so the layout's top-level
            // element must be one or this line throws ClassCastException.
            CoordinatorLayout root = (CoordinatorLayout) view;
            // Reached only when every lookup succeeded. The binding receives 28 views, and storing
            // it in the field gives onViewCreated, the handlers and onDestroyView the same view
            // references.
            binding = new SettingsBinding(root, appBarOverview, bgCard, constraintOverview, digitalClock,
                    frameOverviewClose, linearOtherThemeContainer, ll24Hour, llBackground, llBatteryPercentage,
                    llClockColor, llClockPlacement, llClockSize, llClockTextStyle, llClockType, llDateFormat,
                    llDisplayDate, llDisplayDay, llDisplaySeconds, scrollOtherTheme, scrollOverview, switch24Hour,
                    switchBatteryPercentage, switchDisplayDate, switchDisplayDay, switchDisplaySeconds,
                    toggleOtherTheme, toolbarOverview);
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message, so a missing switch_display_day is reported by name rather than by
        // number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Undoes what the view setup started. The view is destroyed but the fragment instance may be
     * kept, so the timer and binding are both recreated by the next onCreateView and
     * onViewCreated.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Timer timer = this.refreshTimer;
        // The null check covers a view that was destroyed before any timer was created; cancelling
        // an already cancelled Timer has no further effect.
        if (timer != null) {
            timer.cancel();
        }
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // lives on.
        this.binding = null;
    }

    /**
     * Reloads the background preview from the stored background name on every resume, so a choice
     * made on another screen while this one was paused shows on return. The path is the name
     * prefixed with bg/; a stored name city.jpg, for example, loads bg/city.jpg.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SettingsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ImageView bgCard = binding.bgCard;
        Intrinsics.checkNotNullExpressionValue(bgCard, "binding.bgCard");
        ViewHelper.loadImage(bgCard, "bg/" + getPrefs().getBackgroundName());
    }

    /**
     * Wires the screen in a fixed order: app bar, switch states from preferences, refresh timer,
     * click and check listeners, then theme cards and the theme-mode toggle. Stored state is
     * applied before the listeners are attached, so the initial setChecked and check calls neither
     * write preferences nor send broadcasts.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MainActivity activity = getMainActivity();
        SettingsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        AppBarLayout appBar = binding.appBarOverview;
        Intrinsics.checkNotNullExpressionValue(appBar, "binding.appBarOverview");
        SettingsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        NestedScrollView scrollOverview = binding2.scrollOverview;
        Intrinsics.checkNotNullExpressionValue(scrollOverview, "binding.scrollOverview");
        SettingsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ConstraintLayout constraintOverview = binding3.constraintOverview;
        Intrinsics.checkNotNullExpressionValue(constraintOverview, "binding.constraintOverview");
        SettingsBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        MaterialToolbar toolbar = binding4.toolbarOverview;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbarOverview");
        // Hands the app bar, scroll view, content layout and toolbar, together with the activity,
        // to the base class's setupAppBar.
        setupAppBar(activity, appBar, scrollOverview, constraintOverview, toolbar);
        SettingsBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // Clicks on the close frame are routed through a ClickDispatcher that is given this
        // fragment.
        binding5.frameOverviewClose.setOnClickListener(new ClickDispatcher(3, this));
        SettingsBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        // Each switch starts from its stored flag. When nothing has been saved yet, 24_hour_format
        // defaults to false and the other four keys default to true.
        binding6.switch24Hour.setChecked(getPrefs().prefs.getBoolean("24_hour_format", false));
        SettingsBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.switchBatteryPercentage.setChecked(getPrefs().prefs.getBoolean("battery_percentage", true));
        SettingsBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        binding8.switchDisplayDay.setChecked(getPrefs().prefs.getBoolean("display_day", true));
        SettingsBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        binding9.switchDisplaySeconds.setChecked(getPrefs().prefs.getBoolean("display_seconds", true));
        SettingsBinding binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        binding10.switchDisplayDate.setChecked(getPrefs().prefs.getBoolean("display_date", true));
        // Runs immediately and then every 1000 ms at a fixed rate. The task runs on the Timer's
        // own thread, and the MainThreadTimerTask wrapper is what passes each tick to
        // SettingsClockRefresher.
        Timer timer = new Timer();
        this.refreshTimer = timer;
        timer.scheduleAtFixedRate(new MainThreadTimerTask(new SettingsClockRefresher(this)), 0L, 1000L);
        // All twelve setting rows share this fragment as their click listener. The array size and
        // the loop bound of 12 must change together when a row is added or removed.
        View[] viewArr = new View[12];
        SettingsBinding binding11 = this.binding;
        Intrinsics.checkNotNull(binding11);
        LinearLayout ll24Hour = binding11.ll24Hour;
        Intrinsics.checkNotNullExpressionValue(ll24Hour, "binding.ll24Hour");
        viewArr[0] = ll24Hour;
        SettingsBinding binding12 = this.binding;
        Intrinsics.checkNotNull(binding12);
        LinearLayout llBackground = binding12.llBackground;
        Intrinsics.checkNotNullExpressionValue(llBackground, "binding.llBackground");
        viewArr[1] = llBackground;
        SettingsBinding binding13 = this.binding;
        Intrinsics.checkNotNull(binding13);
        LinearLayout llBatteryPercentage = binding13.llBatteryPercentage;
        Intrinsics.checkNotNullExpressionValue(llBatteryPercentage, "binding.llBatteryPercentage");
        viewArr[2] = llBatteryPercentage;
        SettingsBinding binding14 = this.binding;
        Intrinsics.checkNotNull(binding14);
        LinearLayout llClockColor = binding14.llClockColor;
        Intrinsics.checkNotNullExpressionValue(llClockColor, "binding.llClockColor");
        viewArr[3] = llClockColor;
        SettingsBinding binding15 = this.binding;
        Intrinsics.checkNotNull(binding15);
        LinearLayout llClockSize = binding15.llClockSize;
        Intrinsics.checkNotNullExpressionValue(llClockSize, "binding.llClockSize");
        viewArr[4] = llClockSize;
        SettingsBinding binding16 = this.binding;
        Intrinsics.checkNotNull(binding16);
        LinearLayout llClockType = binding16.llClockType;
        Intrinsics.checkNotNullExpressionValue(llClockType, "binding.llClockType");
        viewArr[5] = llClockType;
        SettingsBinding binding17 = this.binding;
        Intrinsics.checkNotNull(binding17);
        LinearLayout llDateFormat = binding17.llDateFormat;
        Intrinsics.checkNotNullExpressionValue(llDateFormat, "binding.llDateFormat");
        viewArr[6] = llDateFormat;
        SettingsBinding binding18 = this.binding;
        Intrinsics.checkNotNull(binding18);
        LinearLayout llDisplayDate = binding18.llDisplayDate;
        Intrinsics.checkNotNullExpressionValue(llDisplayDate, "binding.llDisplayDate");
        viewArr[7] = llDisplayDate;
        SettingsBinding binding19 = this.binding;
        Intrinsics.checkNotNull(binding19);
        LinearLayout llDisplayDay = binding19.llDisplayDay;
        Intrinsics.checkNotNullExpressionValue(llDisplayDay, "binding.llDisplayDay");
        viewArr[8] = llDisplayDay;
        SettingsBinding binding20 = this.binding;
        Intrinsics.checkNotNull(binding20);
        LinearLayout llDisplaySeconds = binding20.llDisplaySeconds;
        Intrinsics.checkNotNullExpressionValue(llDisplaySeconds, "binding.llDisplaySeconds");
        viewArr[9] = llDisplaySeconds;
        SettingsBinding binding21 = this.binding;
        Intrinsics.checkNotNull(binding21);
        LinearLayout llClockTextStyle = binding21.llClockTextStyle;
        Intrinsics.checkNotNullExpressionValue(llClockTextStyle, "binding.llClockTextStyle");
        viewArr[10] = llClockTextStyle;
        SettingsBinding binding22 = this.binding;
        Intrinsics.checkNotNull(binding22);
        LinearLayout llClockPlacement = binding22.llClockPlacement;
        Intrinsics.checkNotNullExpressionValue(llClockPlacement, "binding.llClockPlacement");
        viewArr[11] = llClockPlacement;
        for (int i = 0; i < 12; i++) {
            viewArr[i].setOnClickListener(this);
        }
        // The five switches likewise share this fragment as their OnCheckedChangeListener. Here
        // the array size and the loop bound of 5 go together.
        CompoundButton[] compoundButtonArr = new CompoundButton[5];
        SettingsBinding binding23 = this.binding;
        Intrinsics.checkNotNull(binding23);
        MaterialSwitch switch24Hour = binding23.switch24Hour;
        Intrinsics.checkNotNullExpressionValue(switch24Hour, "binding.switch24Hour");
        compoundButtonArr[0] = switch24Hour;
        SettingsBinding binding24 = this.binding;
        Intrinsics.checkNotNull(binding24);
        MaterialSwitch switchBatteryPercentage = binding24.switchBatteryPercentage;
        Intrinsics.checkNotNullExpressionValue(switchBatteryPercentage, "binding.switchBatteryPercentage");
        compoundButtonArr[1] = switchBatteryPercentage;
        SettingsBinding binding25 = this.binding;
        Intrinsics.checkNotNull(binding25);
        MaterialSwitch switchDisplayDate = binding25.switchDisplayDate;
        Intrinsics.checkNotNullExpressionValue(switchDisplayDate, "binding.switchDisplayDate");
        compoundButtonArr[2] = switchDisplayDate;
        SettingsBinding binding26 = this.binding;
        Intrinsics.checkNotNull(binding26);
        MaterialSwitch switchDisplayDay = binding26.switchDisplayDay;
        Intrinsics.checkNotNullExpressionValue(switchDisplayDay, "binding.switchDisplayDay");
        compoundButtonArr[3] = switchDisplayDay;
        SettingsBinding binding27 = this.binding;
        Intrinsics.checkNotNull(binding27);
        MaterialSwitch switchDisplaySeconds = binding27.switchDisplaySeconds;
        Intrinsics.checkNotNullExpressionValue(switchDisplaySeconds, "binding.switchDisplaySeconds");
        compoundButtonArr[4] = switchDisplaySeconds;
        for (int i2 = 0; i2 < 5; i2++) {
            compoundButtonArr[i2].setOnCheckedChangeListener(this);
        }
        // Maps the stored mode to a toggle button. 1 selects light and 2 selects dark. -1, meaning
        // nothing stored, or any other value selects auto.
        int i3 = getPrefs().prefs.getInt("mode", -1);
        int i4 = R.id.button_other_theme_auto;
        if (i3 == 1) {
            i4 = R.id.button_other_theme_light;
        } else if (i3 == 2) {
            i4 = R.id.button_other_theme_dark;
        }
        // When dynamic color is available, the card loop starts at -1 to add a leading dynamic
        // card; otherwise it starts at 0 and shows only the fixed palettes.
        boolean isDynamicColorSupported = DynamicColors.isDynamicColorAvailable();
        SettingsBinding binding28 = this.binding;
        Intrinsics.checkNotNull(binding28);
        LinearLayout linearLayout = binding28.linearOtherThemeContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.linearOtherThemeContainer");
        // Each index becomes one ThemeCardView: -1 dynamic, 0 red, 1 yellow through the default
        // branch, and 2 to 8 lime, green, turquoise, teal, blue, purple and amoled. That gives ten
        // cards with dynamic color and nine without.
        for (int i5 = isDynamicColorSupported ? -1 : 0; i5 <= 8; i5++) {
            // Starts as Theme_DC_Yellow because index 1 has no case of its own: it falls to
            // default and keeps both the yellow name and the yellow style.
            Number number = R.style.Theme_DC_Yellow;
            String str;
            switch (i5) {
                case -1:
                    str = "dynamic";
                    // The dynamic card carries -1 instead of a style ID; when the SDK check below
                    // passes, its color comes from system accent resources.
                    number = -1;
                    break;
                case 0:
                    str = "red";
                    number = R.style.Theme_DC_Red;
                    break;
                case 2:
                    str = "lime";
                    number = R.style.Theme_DC_Lime;
                    break;
                case 3:
                    str = "green";
                    number = R.style.Theme_DC_Green;
                    break;
                case 4:
                    str = "turquoise";
                    number = R.style.Theme_DC_Turquoise;
                    break;
                case 5:
                    str = "teal";
                    number = R.style.Theme_DC_Teal;
                    break;
                case 6:
                    str = "blue";
                    number = R.style.Theme_DC_Blue;
                    break;
                case 7:
                    str = "purple";
                    number = R.style.Theme_DC_Purple;
                    break;
                case 8:
                    str = "amoled";
                    number = R.style.Theme_DC_Amoled;
                    break;
                default:
                    str = "yellow";
                    break;
            }
            int intValue = number.intValue();
            ThemeCardView themeCardView = new ThemeCardView(getMainActivity());
            // The check icon is tinted with colorOnPrimaryContainer resolved from the card's own
            // context, which follows the activity theme rather than the card's palette.
            themeCardView.setCheckedIconResource(R.drawable.shape_selection_check);
            Context context = themeCardView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            themeCardView.setCheckedIconTint(ColorStateList.valueOf(ThemeUtils.resolveThemeColor(context, R.attr.colorOnPrimaryContainer)));
            int color;
            // System accent colors exist only from API 31. There the dynamic card uses
            // system_accent1_700 in night mode and system_accent1_100 otherwise.
            if (Build.VERSION.SDK_INT >= 31 && i5 == -1) {
                MainActivity activity1 = getMainActivity();
                int accentColor = SystemUiKt.isNightMode(getMainActivity()) ? android.R.color.system_accent1_700 : android.R.color.system_accent1_100;
                color = ContextCompat.getColor(activity1, accentColor);
            } else {
                // The amoled card (index 8) uses one of two fixed color integers, chosen by night
                // mode. Every other card resolves colorPrimaryContainer through a
                // ContextThemeWrapper of its own style; index 3, for example, wraps Theme_DC_Green
                // and shows that theme's container color.
                color = i5 == 8 ? SystemUiKt.isNightMode(getMainActivity()) ? 4737096 : 14935011 : ThemeUtils.resolveThemeColor(new ContextThemeWrapper(getActivity(), intValue), R.attr.colorPrimaryContainer);
            }
            // Only this background color differs between cards; the check icon and its tint are
            // the same on all of them.
            themeCardView.setCardBackgroundColor(color);
            // Each card's click listener is built with the card, this fragment, the row container
            // and the theme name str, which is the name that the stored theme string is compared
            // against below.
            themeCardView.setOnClickListener(new ThemeCardClickListener(themeCardView, this, linearLayout, str));
            // An empty stored theme means none was chosen yet: the dynamic card is checked when
            // dynamic color is available, otherwise yellow. Otherwise only the card whose name
            // equals the stored string is checked; a stored teal, for example, checks index 5.
            String string = getPrefs().prefs.getString("theme", "");
            Intrinsics.checkNotNull(string);
            if (string.length() == 0) {
                themeCardView.setChecked(isDynamicColorSupported ? Intrinsics.areEqual(str, "dynamic") : Intrinsics.areEqual(str, "yellow"));
            } else {
                themeCardView.setChecked(Intrinsics.areEqual(string, str));
            }
            // Cards are appended in index order, so their position in the row follows the switch
            // above.
            linearLayout.addView(themeCardView);
            // A vertical divider, 1 dp wide and 40 dp tall, separates the dynamic card from the
            // fixed palettes. It is added once, right after the dynamic card.
            if (isDynamicColorSupported && i5 == -1) {
                DividerView dividerView = new DividerView(getMainActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewHelper.dp(getMainActivity(), 1), ViewHelper.dp(getMainActivity(), 40));
                AppCompatActivity context3 = getMainActivity();
                Intrinsics.checkNotNullParameter(context3, "context");
                // Layout direction 1 is right-to-left. The margins are swapped so the divider
                // keeps 4 dp on the dynamic card's side and 8 dp toward the next card;
                // left-to-right gives left 4 dp and right 8 dp, and right-to-left the reverse.
                boolean z = context3.getResources().getConfiguration().getLayoutDirection() == 1;
                MainActivity activity2 = getMainActivity();
                Number dp = z ? ViewHelper.dp(activity2, 8) : ViewHelper.dp(activity2, 4);
                MainActivity activity3 = getMainActivity();
                Number dp2 = z ? ViewHelper.dp(activity3, 4) : ViewHelper.dp(activity3, 8);
                layoutParams.setMargins(dp.intValue(), 0, dp2.intValue(), 0);
                // Gravity 16 centers the divider vertically within the row.
                layoutParams.gravity = 16;
                dividerView.setLayoutParams(layoutParams);
                linearLayout.addView(dividerView);
            }
            if (i5 == 8) {
                break;
            }
        }
        // Restores the horizontal position of the theme row from a bundle the activity's intent
        // may carry under instance_state. scroll_position1 falls back to 0, the start of the row,
        // when the key is absent.
        Bundle bundleExtra = getMainActivity().getIntent().getBundleExtra("instance_state");
        if (bundleExtra != null) {
            SettingsBinding binding29 = this.binding;
            Intrinsics.checkNotNull(binding29);
            binding29.scrollOtherTheme.scrollTo(bundleExtra.getInt("scroll_position1", 0), 0);
        }
        SettingsBinding binding30 = this.binding;
        Intrinsics.checkNotNull(binding30);
        // Selects the mode button before the listener is added, so this initial check does not
        // reach ThemeModeToggleListener.
        binding30.toggleOtherTheme.check(i4);
        SettingsBinding binding31 = this.binding;
        Intrinsics.checkNotNull(binding31);
        ThemeModeToggleListener toggleListener = new ThemeModeToggleListener(this);
        binding31.toggleOtherTheme.addOnButtonCheckedListener(toggleListener);
    }

    /**
     * Runs for direct toggles and also for row clicks in onClick, since setChecked on a changed
     * state fires this listener. Each case stores its flag with apply, which updates the in-memory
     * preferences at once and writes to disk without blocking. It then sends the settings-changed
     * broadcast and updates the preview clock's matching field.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor;
        Intrinsics.checkNotNullParameter(compoundButton, "switch");
        // The action is chosen by view ID; a source with any other ID is ignored by the default
        // branch.
        switch (compoundButton.getId()) {
            case R.id.switch_24_hour:
                editor = getPrefs().prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean("24_hour_format", z);
                editor.apply();
                // The broadcast follows apply, so code in this process that reads the preferences
                // afterwards sees the new value.
                getMainActivity().sendSettingsChangedBroadcast();
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                DigitalClockView clockView = binding.digitalClock;
                // The 24-hour flag changes the clock text itself, so the preview reapplies
                // visibility and also regenerates its texts. The battery and seconds cases only
                // reapply visibility.
                clockView.use24HourFormat = z;
                clockView.applyVisibility();
                clockView.updateTexts();
                return;
            case R.id.switch_battery_percentage:
                editor = getPrefs().prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean("battery_percentage", z);
                editor.apply();
                getMainActivity().sendSettingsChangedBroadcast();
                SettingsBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                DigitalClockView clockView2 = binding2.digitalClock;
                clockView2.showBattery = z;
                clockView2.applyVisibility();
                return;
            case R.id.switch_display_date:
                editor = getPrefs().prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean("display_date", z);
                editor.apply();
                getMainActivity().sendSettingsChangedBroadcast();
                SettingsBinding binding3 = this.binding;
                Intrinsics.checkNotNull(binding3);
                DigitalClockView clockView3 = binding3.digitalClock;
                clockView3.showDate = z;
                // Date and day set their own TextView directly: visibility 8 (GONE) when off and 0
                // (VISIBLE) when on, so a hidden line takes no space in the preview.
                clockView3.binding.tvDate.setVisibility(!z ? 8 : 0);
                return;
            case R.id.switch_display_day:
                editor = getPrefs().prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean("display_day", z);
                editor.apply();
                getMainActivity().sendSettingsChangedBroadcast();
                SettingsBinding binding4 = this.binding;
                Intrinsics.checkNotNull(binding4);
                DigitalClockView clockView4 = binding4.digitalClock;
                clockView4.showDay = z;
                clockView4.binding.tvDay.setVisibility(!z ? 8 : 0);
                return;
            case R.id.switch_display_seconds:
                SettingsBinding binding5 = this.binding;
                Intrinsics.checkNotNull(binding5);
                DigitalClockView clockView5 = binding5.digitalClock;
                clockView5.showSeconds = z;
                clockView5.applyVisibility();
                getMainActivity().sendSettingsChangedBroadcast();
                editor = getPrefs().prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean("display_seconds", z);
                editor.apply();
                return;
            default:
                return;
        }
    }

    /**
     * Each row click first triggers haptic feedback through the main activity. A row paired with a
     * switch inverts that switch, which runs onCheckedChanged to store and preview the change. The
     * other rows navigate to their detail screen by a navigation action ID.
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        getMainActivity().vibrateForHaptic();
        SettingsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        switch (view.getId()) {
            case R.id.ll_24_hour:
                MaterialSwitch materialSwitch = binding.switch24Hour;
                // Inverting always changes the state, so every click on a switch row reaches
                // onCheckedChanged.
                materialSwitch.setChecked(!materialSwitch.isChecked());
                return;
            case R.id.ll_background:
                // ActionOnlyNavDirections carries only the action ID, with no arguments for the
                // target screen.
                getMainActivity().navigateWithAction(new ActionOnlyNavDirections(R.id.action_SettingFragment_to_BackgroundFragment));
                return;
            case R.id.ll_battery_percentage:
                MaterialSwitch materialSwitch2 = binding.switchBatteryPercentage;
                materialSwitch2.setChecked(!materialSwitch2.isChecked());
                return;
            case R.id.ll_clock_color:
                getMainActivity().navigateWithAction(new ActionOnlyNavDirections(R.id.action_SettingFragment_to_ClockColorFragment));
                return;
            case R.id.ll_clock_placement:
                getMainActivity().navigateWithAction(new ActionOnlyNavDirections(R.id.action_SettingFragment_to_ClockPlacementFragment));
                return;
            case R.id.ll_clock_size:
                getMainActivity().navigateWithAction(new ActionOnlyNavDirections(R.id.action_SettingFragment_to_ClockSizeFragment));
                return;
            case R.id.ll_clock_text_style:
                getMainActivity().navigateWithAction(new ActionOnlyNavDirections(R.id.action_SettingFragment_to_ClockStyleFragment));
                return;
            case R.id.ll_clock_type:
                getMainActivity().navigateWithAction(new ActionOnlyNavDirections(R.id.action_SettingFragment_to_ClockTypeFragment));
                return;
            case R.id.ll_date_format:
                getMainActivity().navigateWithAction(new ActionOnlyNavDirections(R.id.action_SettingFragment_to_DateFormatFragment));
                return;
            case R.id.ll_display_date:
                MaterialSwitch materialSwitch3 = binding.switchDisplayDate;
                materialSwitch3.setChecked(!materialSwitch3.isChecked());
                return;
            case R.id.ll_display_day:
                MaterialSwitch materialSwitch4 = binding.switchDisplayDay;
                materialSwitch4.setChecked(!materialSwitch4.isChecked());
                return;
            case R.id.ll_display_seconds:
                MaterialSwitch materialSwitch5 = binding.switchDisplaySeconds;
                materialSwitch5.setChecked(!materialSwitch5.isChecked());
                return;
            // Any other view ID does nothing beyond the vibration already triggered.
            default:
        }
    }
}
