/*
 * Reads colors from the current theme by attribute, with an option to replace the alpha, for code
 * that needs theme colors at runtime.
 */
package app.vibration;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

/**
 * Utility class for theme-related functions.
 */
public final class ThemeUtils {

    public static final ThemeUtils INSTANCE = new ThemeUtils();

    // Resolve theme color
    public static int resolveThemeColor(@NonNull Context context, @AttrRes int attrResId) {
        TypedValue resolvedAttr = new TypedValue();
        // Passing true follows references, so an attribute that points at a color resource puts
        // the color value in data. If the theme lacks the attribute, data stays 0.
        context.getTheme().resolveAttribute(attrResId, resolvedAttr, true);
        return resolvedAttr.data;
    }

    public static int getColorWithAlpha(@NonNull Activity context, @AttrRes int attrResId, float alpha) {
        @ColorInt int color = resolveThemeColor(context, attrResId);
        // Alpha runs from 0 to 1 and is scaled to 0 to 255 with truncation, so 0.5 gives 127. The
        // color's own alpha is replaced, not multiplied.
        return ColorUtils.setAlphaComponent(color, (int) (alpha * 255));
    }

    // Get the background color
    public static int getBackgroundColor(@NonNull Activity context) {
        return resolveThemeColor(context, android.R.attr.colorBackground);
    }
}
