/*
 * Adds a gap of verticalSpaceHeight below every RecyclerView item, the last one included, by
 * setting only the bottom offset and leaving top, left and right as received.
 */
package in.slike.player.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemSpaceDecorator extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;

    public VerticalItemSpaceDecorator(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = verticalSpaceHeight;
    }
}
