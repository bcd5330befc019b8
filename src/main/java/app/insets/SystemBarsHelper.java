/*
 * Makes an activity lay out under its system bars, then pads its views and colors the status and
 * navigation bars to match. The caller assigns the view fields, offsets and useAlternate, then
 * calls applyInsets, which attaches inset listeners to the top view and to whichever bottom
 * container is active. applyBarColors picks colors by API level, orientation, night mode and
 * navigation style. When useAlternate is set, that call is deferred to LayoutReadyListener, which
 * first sets lightNavBar from the measured layout.
 */
package app.insets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.widget.NestedScrollView;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import app.vibration.SystemUiKt;
import app.vibration.ThemeUtils;

public final class SystemBarsHelper {
    public final Activity activity;
    public AppBarLayout appBarLayout;
    public ViewGroup alternateContainer;
    public ViewGroup contentContainer;
    public NestedScrollView scrollView;
    public int bottomInset;
    public final boolean fitsNavBar;
    public final boolean fitsStatusBar;
    public int landscapeOffset;
    public int portraitOffset;
    public int statusOffset;
    public boolean useAlternate;
    public boolean lightNavBar;
    public final Window window;

    public SystemBarsHelper(Activity activity) {
        this.activity = activity;
        Window window = activity.getWindow();
        this.window = window;
        // From API 30 on, the window stops fitting system windows, so content runs under the bars
        // and the inset listeners must pad it.
        if (Build.VERSION.SDK_INT >= 30) {
            this.window.setDecorFitsSystemWindows(false);
        } else {
            View decorView = this.window.getDecorView();
            // Below API 30, flag bits are ORed into the decor view's current system-UI visibility,
            // so flags that are already set stay set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 768);
        }
        this.fitsStatusBar = true;
        this.fitsNavBar = true;
        this.useAlternate = false;
        this.lightNavBar = false;
    }

    /**
     * Call this after the view fields are assigned: the portrait path null-checks the active
     * container. The top listener goes on the app bar if there is one, otherwise on
     * contentContainer. With neither, no top listener is attached.
     */
    public final void applyInsets() {
        ViewGroup viewGroup;
        if (this.appBarLayout != null) {
            viewGroup = this.appBarLayout;
            ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new WindowInsetsPadder(0, this));
        } else if (this.contentContainer != null) {
            viewGroup = this.contentContainer;
            ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new StatusBarPaddingListener(4, this));
        }
        Activity context = this.activity;
        // Orientation 1 with a content container uses InsetsPaddingListener. In any other case,
        // gesture navigation gets GestureBarPaddingListener. Without gesture navigation, the root
        // content view gets a padder and the active container's padding grows by bottomInset.
        if (context.getResources().getConfiguration().orientation != 1 || this.contentContainer == null) {
            if (SystemUiKt.hasGestureNavigation(context) && this.contentContainer != null) {
                viewGroup = this.useAlternate ? this.alternateContainer : this.contentContainer;
                Intrinsics.checkNotNull(viewGroup);
                ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new GestureBarPaddingListener(this, viewGroup));
            } else {
                View findViewById = this.window.getDecorView().findViewById(16908290);
                ViewCompat.setOnApplyWindowInsetsListener(findViewById, new WindowInsetsPadder(1, findViewById));
                viewGroup = this.useAlternate ? this.alternateContainer : this.contentContainer;
                if (viewGroup != null) {
                    // The bottom padding is added to rather than set, so each pass through this
                    // path adds bottomInset again.
                    viewGroup.setPadding(viewGroup.getPaddingLeft(), viewGroup.getPaddingTop(), viewGroup.getPaddingRight(), viewGroup.getPaddingBottom() + this.bottomInset);
                }
            }
        } else {
            if (this.useAlternate) {
                viewGroup = this.alternateContainer;
            } else {
                viewGroup = this.contentContainer;
            }
            Intrinsics.checkNotNull(viewGroup);
            ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new InsetsPaddingListener(this, viewGroup));
        }
        // With useAlternate, coloring waits for the scroll view's next layout so that
        // LayoutReadyListener can set lightNavBar first. scrollView must be non-null here.
        if (this.useAlternate) {
            NestedScrollView nestedScrollView = this.scrollView;
            Intrinsics.checkNotNull(nestedScrollView);
            nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
            return;
        }
        applyBarColors();
    }

    /**
     * The status bar is always made transparent, and light status-bar icons are requested whenever
     * night mode is off. The navigation bar color depends on API level, gesture navigation,
     * orientation, night mode and lightNavBar.
     */
    public final void applyBarColors() {
        boolean isPortrait;
        boolean isNightMode;
        int navBarColor = 0;
        Activity context = this.activity;
        if (context.getResources().getConfiguration().orientation == 1) {
            isPortrait = true;
        } else {
            isPortrait = false;
        }
        isNightMode = SystemUiKt.isNightMode(context);
        // The theme background at 70% alpha, used for the nav bar when lightNavBar is set.
        int translucentBackground = ThemeUtils.getColorWithAlpha(context, android.R.attr.colorBackground, 0.7f);
        int sdkInt = Build.VERSION.SDK_INT;
        Window window = this.window;
        if (sdkInt >= 29) {
            window.setStatusBarColor(0);
            if (!isNightMode) {
                View decorView = window.getDecorView();
                SystemUiKt.setLightStatusBars(decorView);
            }
            // With gesture navigation on API 29 and above, the nav bar becomes fully transparent
            // with contrast enforcement off, and nothing more is changed.
            if (SystemUiKt.hasGestureNavigation(context)) {
                window.setNavigationBarColor(0);
                window.setNavigationBarContrastEnforced(false);
                return;
            }
            if (!isNightMode) {
                View decorView2 = window.getDecorView();
                SystemUiKt.setLightNavigationBars(decorView2);
            }
            // In landscape, the nav bar gets the opaque theme background and a divider in the
            // outline color at 40% alpha.
            if (!isPortrait) {
                window.setNavigationBarDividerColor(ThemeUtils.getColorWithAlpha(context, R.attr.colorOutline, 0.4f));
                window.setNavigationBarColor(ThemeUtils.getBackgroundColor(context));
                return;
            }
            if (this.lightNavBar) {
                navBarColor = translucentBackground;
            } else {
                navBarColor = Color.parseColor("#01000000");
            }
        } else {
            window.setStatusBarColor(0);
            if (sdkInt < 28) {
                int translucentBlack = 1426063360;
                if (sdkInt >= 26) {
                    if (!isNightMode) {
                        View decorView3 = window.getDecorView();
                        SystemUiKt.setLightStatusBars(decorView3);
                    }
                    if (isPortrait) {
                        // navBarColor is still its initial 0 here, so without lightNavBar the bar
                        // is transparent.
                        window.setNavigationBarColor(this.lightNavBar ? translucentBackground : navBarColor);
                        if (!isNightMode) {
                            View decorView4 = window.getDecorView();
                            SystemUiKt.setLightNavigationBars(decorView4);
                        }
                        return;
                    }
                    window.setNavigationBarColor(isNightMode ? -16777216 : translucentBlack);
                    return;
                }
                if (!isNightMode) {
                    View decorView5 = window.getDecorView();
                    SystemUiKt.setLightStatusBars(decorView5);
                }
                // Below API 26 in portrait, night mode keeps 0 unless lightNavBar is set, and day
                // mode uses the fixed constant. In landscape, translucentBackground is used at
                // night and the constant by day.
                if (isPortrait) {
                    if (isNightMode) {
                        if (this.lightNavBar) {
                            navBarColor = translucentBackground;
                        }
                    } else {
                        navBarColor = 1426063360;
                    }
                } else if (isNightMode) {
                    navBarColor = translucentBackground;
                } else {
                    navBarColor = 1426063360;
                }
            } else {
                // API 28 follows the API 29+ rules without the gesture check: light icons on both
                // bars by day, an opaque background in landscape, and 0 or translucentBackground
                // in portrait.
                if (!isNightMode) {
                    View decorView6 = window.getDecorView();
                    SystemUiKt.setLightStatusBars(decorView6);
                    View decorView7 = window.getDecorView();
                    SystemUiKt.setLightNavigationBars(decorView7);
                }
                if (!isPortrait) {
                    window.setNavigationBarDividerColor(ThemeUtils.getColorWithAlpha(context, R.attr.colorOutline, 0.4f));
                    window.setNavigationBarColor(ThemeUtils.getBackgroundColor(context));
                    return;
                }
                if (this.lightNavBar) {
                    navBarColor = translucentBackground;
                }
            }
        }
        // Reached in portrait on API 28 and above without gesture navigation, and in every
        // orientation below API 26.
        window.setNavigationBarColor(navBarColor);
    }
}
