/*
 * A checkable Material card that sizes itself as a square of 56 dp with a 4 dp end margin and 16
 * dp corners.
 */
package widgets;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import helpers.ViewHelper;

/** A checkable card of a fixed size that shows one colour theme in the theme strip. */
public final class ThemeCardView extends MaterialCardView {

    public ThemeCardView(Context context) {
        super(context);
        int size = ViewHelper.dp(context, 56);
        // LinearLayout params, so the card belongs in a LinearLayout such as the theme strip; at
        // density 2 it is 112 px square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMarginEnd(ViewHelper.dp(context, 4));
        setLayoutParams(params);
        setRadius(ViewHelper.dp(context, 16));
        setCheckable(true);
    }
}
