/*
 * Compares the row's adapter position with the state's item count: with 6 items, row 5 gets no gap
 * and rows 0 to 4 get 8dp rounded to pixels.
 */
package recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The gap between the sections of the video tab's list (VideosFragment): every row but the last
 * gets 8dp of space below it.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            // Math.round turns 8dp at density 1.5 into 12px; the last row keeps the zero offset
            // RecyclerView starts from.
            outRect.bottom = Math.round(8 * view.getResources().getDisplayMetrics().density);
        }
    }
}
