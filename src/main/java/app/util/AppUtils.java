/*
 * Static helper that forwards a child lookup by id to ViewUtils; it cannot be instantiated.
 */
package app.util;

import android.view.View;

import helpers.ViewUtils;

/** View lookup used by the rating dialog. */
public final class AppUtils {

    private AppUtils() {
    }

    /** Returns the child of root with the given id, or null. */
    public static View findChildViewById(View root, int id) {
        return ViewUtils.findChildViewById(root, id);
    }
}
