/*
 * Static helpers that find views under a root and decode asset files straight into image views.
 */
package helpers;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import java.io.IOException;
import java.io.InputStream;

/** View lookups and asset images for the screens. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The descendant of root with this id, or null. */
    public static View findChildViewById(View root, int id) {
        // Searches only below root: a root that is not a ViewGroup, or an id carried by root
        // itself, gives null.
        return ViewBindings.findChildViewById(root, id);
    }

    /** Shows the asset at path (e.g. "bg/1.webp"); a missing asset leaves the image unset. */
    public static void loadAssetImage(ImageView view, String path) {
        // try-with-resources closes the stream whether decoding finishes or throws.
        try (InputStream in = view.getContext().getAssets().open(path)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // the image stays unset
        }
    }
}
