/*
 * Adds a bottom offset to each child except the last adapter item, so sections are spaced but the
 * list ends flush.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.CoroutineScopeFactory;

/**
 * Spacing of the explore feed: every section but the last gets 16 dp of space below it.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A child with no adapter position gets nothing. With 5 items, positions 0 to 3 get the
        // space and 4 keeps RecyclerView's zero offsets.
        if (position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1) {
            outRect.bottom = CoroutineScopeFactory.dpToPx(16);
        }
    }
}
