/*
 * A view that paints itself in the theme's colorOutline, read once in the constructor, so a later
 * theme change does not recolour it.
 */
package dividers;

import android.content.Context;
import android.view.View;

import app.vibration.ThemeUtils;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;

/** A plain view filled with the theme's outline colour. */
public final class DividerView extends View {

    public DividerView(Context context) {
        super(context);
        setBackgroundColor(ThemeUtils.resolveThemeColor(context, R.attr.colorOutline));
    }
}
