/*
 * Common base for the settings fragments: it holds the injected WallpaperPrefs, resolves the
 * hosting MainActivity lazily and wires an app bar to its scroll view. setupAppBar first lets
 * SystemBarsHelper pad the views for system insets. It then builds a CollapseState that is shared
 * by a global-layout listener and a scroll listener, sets the initial lifted look from the current
 * scroll position, and attaches the toolbar menu handler. getPrefs works only after an injector
 * has assigned prefs.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.insets.CollapseState;
import app.insets.ScrollListener;
import app.insets.ScrollOffsetListener;
import app.insets.SystemBarsHelper;
import app.menu.MenuItemListener;
import app.vibration.WallpaperPrefs;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Base fragment with DI, app bar setup, and pref access. */
public class BaseFragment extends HiltBaseFragment {

    public static final int DEFAULT_TAB = 0;

    /**
     * Set by the fragment injectors and read through getPrefs, which throws while this field is
     * still null.
     */
    public WallpaperPrefs prefs;

    /**
     * Resolved on first use and then cached. requireActivity throws if the fragment is not
     * attached at that moment, and a host that is not a MainActivity fails the cast.
     */
    public final Lazy<MainActivity> activityLazy = LazyKt.lazy(
            new Function0<MainActivity>() {
                @Override
                public MainActivity invoke() {
                    return (MainActivity) requireActivity();
                }
            });

    public BaseFragment() {
    }

    /** Sets up the insets, the app bar's lift state and the toolbar menu. */
    public final void setupAppBar(MainActivity activity, AppBarLayout appBarLayout,
            NestedScrollView scrollView, ConstraintLayout rootView, MaterialToolbar toolbar) {

        SystemBarsHelper helper = new SystemBarsHelper(activity);
        helper.appBarLayout = appBarLayout;
        helper.scrollView = scrollView;
        helper.alternateContainer = rootView;
        helper.landscapeOffset = rootView.getPaddingBottom();
        helper.useAlternate = true;

        // Only a helper without a content container adopts the scroll view, recording the scroll
        // view's current top and bottom padding as the base offsets.
        if (helper.contentContainer == null) {
            helper.contentContainer = scrollView;
            helper.statusOffset = scrollView.getPaddingTop();
            helper.portraitOffset = scrollView.getPaddingBottom();
        }
        helper.bottomInset = activity.hiddenTranslation;
        helper.applyInsets();

        CollapseState state = new CollapseState();
        state.appBarLayout = appBarLayout;
        state.nestedScrollView = scrollView;
        state.expandedOnIdle = true;
        state.pendingExpand = false;
        state.allowCollapse = !((false));
        state.overScrollState = 2;
        ViewTreeObserver vto = scrollView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ScrollOffsetListener(state));

        state.expandedOnIdle = true;
        AppBarLayout bar = state.appBarLayout;
        Intrinsics.checkNotNull(bar);
        // The expression is always false, so automatic lift-on-scroll is off and the lifted state
        // is chosen explicitly below.
        bar.setLiftOnScroll(true ? false : false);
        AppBarLayout bar2 = state.appBarLayout;
        Intrinsics.checkNotNull(bar2);
        // setLiftable reports whether the liftable flag changed, and the drawable state is
        // refreshed only in that case.
        if (bar2.setLiftable(true)) {
            bar2.refreshDrawableState();
        }
        // Sets the initial lift: at scrollY 0 the bar stays flat and the over-scroll state is
        // updated, any other offset lifts the bar, and with no scroll view the bar stays flat.
        if (state.nestedScrollView != null) {
            View view = state.nestedScrollView;
            if (view.getScrollY() == 0) {
                AppBarLayout bar3 = state.appBarLayout;
                Intrinsics.checkNotNull(bar3);
                bar3.setLifted(false);
                state.updateOverScroll(false);
            } else {
                AppBarLayout bar3 = state.appBarLayout;
                Intrinsics.checkNotNull(bar3);
                bar3.setLifted(true);
            }
        } else {
            AppBarLayout bar3 = state.appBarLayout;
            Intrinsics.checkNotNull(bar3);
            bar3.setLifted(false);
        }
        scrollView.setOnScrollChangeListener(new ScrollListener(state));

        toolbar.setOnMenuItemClickListener(new MenuItemListener(2, this));
    }

    public final MainActivity getMainActivity() {
        return activityLazy.getValue();
    }

    public final WallpaperPrefs getPrefs() {
        WallpaperPrefs p = prefs;
        if (p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        return p;
    }
}
