/*
 * Static helpers that read system settings and resources about animation, display density, night
 * mode and navigation style, and that set light status and navigation bar appearance on a view.
 * Each helper stands alone. The bar setters use the window-insets API on Android 11 and later and
 * the older view visibility flags before it.
 */
package app.vibration;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsetsController;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;

/**
 * Contains helpers for displaying stuff to the user.
 */
public final class SystemUiKt {
    public static boolean areAnimationsEnabled(Context context) {
        // A missing setting takes the system default of 1. All three scales must be nonzero
        // to return true.
        float animationScaleDuration = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);
        boolean isDurationScaleEnabled = !(animationScaleDuration == 0.0F);
        float transitionAnimationScale = Settings.Global.getFloat(context.getContentResolver(), "transition_animation_scale", 1.0F);
        boolean isTransitionScaleEnabled = !(transitionAnimationScale == 0.0F);
        float windowAnimationScale = Settings.Global.getFloat(context.getContentResolver(), "window_animation_scale", 1.0F);
        boolean isWindowScaleEnabled = !(windowAnimationScale == 0.0F);
        return isDurationScaleEnabled && isTransitionScaleEnabled && isWindowScaleEnabled;
    }

    public static int dpToPx(MainActivity context, float dp) {
        // Density is pixels per dp. For example, 10 dp at density 2.75 is 27.5, which rounds to 28
        // px.
        return Math.round(dp * (context.getResources().getDisplayMetrics().density));
    }

    public static final boolean isNightMode(Activity context) {
        // Masks the night bits of uiMode and compares them with the night-yes value, so both
        // night-no and undefined give false.
        boolean nightMode = (context.getResources().getConfiguration().uiMode & 0x30) == 0x20;
        return nightMode;
    }

    public static final boolean hasGestureNavigation(Activity context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the framework lacks this resource, which reads as mode 0
        // and gives false. Only mode 2 counts as gesture navigation.
        int resId = res.getIdentifier("config_navBarInteractionMode", "integer", "android");
        int interactionMode = resId > 0 ? res.getInteger(resId) : 0;
        return interactionMode == 2;
    }

    public static final void setLightNavigationBars(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = view.getWindowInsetsController();
            // Passing the same value as mask and appearance turns on just this bar's light flag
            // and leaves the other appearance flags alone.
            controller.setSystemBarsAppearance(16, 16);
        } else if (Build.VERSION.SDK_INT >= 26) {
            // OR keeps the visibility flags already on the view. Below API 26 the method changes
            // nothing.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | 16);
        }
    }

    public static final void setLightStatusBars(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = view.getWindowInsetsController();
            // Sets only the light status bar appearance bit; the older path below ORs the matching
            // visibility flag into the existing ones.
            controller.setSystemBarsAppearance(8, 8);
        } else {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | 0x2000);
        }
    }
}
