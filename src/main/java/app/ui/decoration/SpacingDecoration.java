/*
 * Sets per-item offsets for a list: a left gap on the first item or on every item, a right gap on
 * each item, and an optional equal top and bottom gap.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int topSpacing;
    public final boolean skipEdges;
    public final boolean firstLeft;
    public final boolean applyTop;
    public final int firstSpacing;

    public SpacingDecoration(int spacing) {
        // Left gap only on position 0, right gap on every item including the last, and no vertical
        // gap.
        this(spacing, false, false, false, -1);
    }

    /** Gaps as the one-argument form, plus a top and bottom gap of bottom on every item. */
    public SpacingDecoration(int spacing, int bottom) {
        this.spacing = spacing;
        this.topSpacing = bottom;
        this.skipEdges = false;
        this.firstLeft = false;
        this.applyTop = true;
        this.firstSpacing = -1;
    }

    /**
     * topSpacing stays 0 here, so applyTop true only forces top and bottom to zero. A firstSpacing
     * of zero or less means spacing is used.
     */
    public SpacingDecoration(int spacing, boolean skipEdges, boolean firstLeft, boolean applyTop, int firstSpacing) {
        this.spacing = spacing;
        this.topSpacing = 0;
        this.skipEdges = skipEdges;
        this.firstLeft = firstLeft;
        this.applyTop = applyTop;
        this.firstSpacing = firstSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (!this.skipEdges && (this.firstLeft || recyclerView.getChildAdapterPosition(view) == 0)) {
            // With spacing 8, firstSpacing 24 and firstLeft true, position 0 gets left 24 and
            // every later item gets left 8.
            rect.left = (this.firstSpacing <= 0 || recyclerView.getChildAdapterPosition(view) != 0) ? this.spacing : this.firstSpacing;
        }
        if (this.applyTop) {
            rect.top = this.topSpacing;
            rect.bottom = rect.top;
        }
        // With skipEdges true, the last item, index getItemCount() minus one, gets no right gap,
        // and no item gets a left gap.
        if (!this.skipEdges || recyclerView.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            rect.right = this.spacing;
        }
    }

}
