/*
 * Item decoration for a two-column grid that sets each item's offsets from its position, so the
 * gaps between columns come out equal to the outer edges.
 */
package app.vibration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    /**
     * The span count is fixed at 2 and edges are always included; only the spacing, in pixels,
     * comes from the caller.
     */
    public GridSpacingItemDecoration(int spacing) {
        this.spanCount = 2;
        this.spacing = spacing;
        this.includeEdge = true;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A null holder leaves position at -1, which equals NO_POSITION, so that case also falls
        // back to the layout position below.
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = -1;
        if (holder != null) {
            RecyclerView owner = parent;
            if (owner != null) {
                position = owner.getChildAdapterPosition(view);
            }
        }
        // An item without adapter position, such as one animating out, keeps its layout position.
        if (position == RecyclerView.NO_POSITION) position = parent.getChildLayoutPosition(view);
        // Deriving the column from the position assumes each item spans one column and rows fill
        // from left to right.
        int column = position % this.spanCount;
        int spacing = this.spacing;
        int includeEdge;
        int spanCount;
        if (this.includeEdge) {
            // Each column gives up a share of spacing, so left plus right is the same for every
            // item. With spacing 16, column 0 gets left 16 and right 8, and column 1 gets left 8
            // and right 16, so the middle gap is 8 + 8 = 16, like the edges. Only the first row
            // gets a top offset, and every item gets a bottom one.
            includeEdge = spacing - column * spacing / this.spanCount;
            outRect.left = includeEdge;
            spacing = (column + 1) * this.spacing / this.spanCount;
            outRect.right = spacing;
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }

            spanCount = this.spacing;
            outRect.bottom = spanCount;
        } else {
            // Without edges the outer sides get nothing. With spacing 16, column 0 gets left 0 and
            // right 8, and column 1 gets left 8 and right 0. Only rows after the first get a top
            // offset.
            spacing = column * spacing / this.spanCount;
            outRect.left = spacing;
            spacing = this.spacing;
            spacing = spacing - (column + 1) * spacing / this.spanCount;
            outRect.right = spacing;
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }

    }
}
