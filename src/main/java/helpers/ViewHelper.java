/*
 * Thin static entry points that forward view lookups and asset images to ViewUtils and convert dp
 * to pixels.
 */
package helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** View helpers used by the overview screen. */
public final class ViewHelper {

    private ViewHelper() {
    }

    /** Returns the child of root with the given id, or null. */
    public static View findChildView(View root, int id) {
        return ViewUtils.findChildViewById(root, id);
    }

    /** Shows the asset image at path in view. */
    public static void loadImage(ImageView view, String path) {
        ViewUtils.loadAssetImage(view, path);
    }

    /** Converts dp to whole pixels for the context's display. */
    public static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: 4 dp at density 2.625 is 10.5 and becomes 11.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
