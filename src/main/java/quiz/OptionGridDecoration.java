/*
 * RecyclerView asks this for each option's insets, and the same offset goes on all four sides
 * whatever the position or column.
 */
package quiz;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the quiz options of a two-column grid: 4dp around every option, so neighbours are 8dp
 * apart.
 */
public final class OptionGridDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast truncates: at density 2.625, 4dp is 10.5 and becomes 10px.
        int gap = (int) (4 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap, gap, gap, gap);
    }
}
