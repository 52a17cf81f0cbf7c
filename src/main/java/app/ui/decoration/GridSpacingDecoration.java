/*
 * Gives each item of a two-column grid horizontal gaps plus a fixed bottom gap. The constructor
 * fixes spanCount at 2 and reverse at true, so getItemOffsets takes its first branch.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;
    public final int spacing;
    public final int spanCount;
    public final boolean reverse;

    public GridSpacingDecoration(int spacing, int bottomSpacing) {
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        this.spanCount = 2;
        this.reverse = true;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int position = recyclerView.getChildAdapterPosition(view);
        // For any non-negative position, column is 0 or 1.
        int column = position % this.spanCount;
        if (this.reverse) {
            // With spacing 16, column 0 gets left 16 and right 8, and column 1 gets left 8 and
            // right 16. The outer edges get the full gap and the middle gap totals 16.
            rect.left = this.spacing - ((column * this.spacing) / this.spanCount);
            rect.right = ((column + 1) * this.spacing) / this.spanCount;
            rect.bottom = this.bottomSpacing;
        } else {
            rect.left = (column * this.spacing) / this.spanCount;
            rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
            if (position >= this.spanCount) {
                rect.top = this.spacing;
            }
        }
    }
}
