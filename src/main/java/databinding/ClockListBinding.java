/*
 * Holds a list screen's views, all found by the caller: the app bar, the toolbar, the scroll view,
 * the constraint layout and the RecyclerView. Both constructors store exactly the same six fields.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of the clock type and the clock style screens (both lay them out alike). */
public final class ClockListBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBarClockType;
    public final ConstraintLayout constraintClockType;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollClockType;
    public final MaterialToolbar toolbarClockType;

    /**
     * No view is checked, so nulls are stored as given; the field names say ClockType even on the
     * style screen.
     */
    public ClockListBinding(CoordinatorLayout root, AppBarLayout appBarClockType,
            ConstraintLayout constraintClockType, RecyclerView recyclerView,
            NestedScrollView scrollClockType, MaterialToolbar toolbarClockType) {
        this.root = root;
        this.appBarClockType = appBarClockType;
        this.constraintClockType = constraintClockType;
        this.recyclerView = recyclerView;
        this.scrollClockType = scrollClockType;
        this.toolbarClockType = toolbarClockType;
    }

    /** The style screen's binding; the trailing int only tells it apart from the type screen's. */
    public ClockListBinding(CoordinatorLayout root, AppBarLayout appBarClockType,
            ConstraintLayout constraintClockType, RecyclerView recyclerView,
            NestedScrollView scrollClockType, MaterialToolbar toolbarClockType, int screen) {
        // Delegates to the six-argument constructor, so screen is discarded and the two bindings
        // look identical once built.
        this(root, appBarClockType, constraintClockType, recyclerView, scrollClockType, toolbarClockType);
    }
}
