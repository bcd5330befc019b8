/*
 * Answers toolbar menu clicks by reporting every item as unhandled, whatever kind and target it
 * was built with.
 */
package app.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/** Toolbar menu listener of BaseFragment's toolbars. */
public final class MenuItemListener implements Toolbar.OnMenuItemClickListener {

    public final int kind;
    public final Object target;

    public MenuItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returning false marks the click as not consumed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Kind 2 is a BaseFragment's toolbar. No menu is inflated there, so no item is handled.
        return false;
    }
}
