/*
 * Only the bottom offset is set.
 */
package recycler

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the story page's rows: a small gap under every row but the last. */
class ContentItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items last is 4, so rows 0 to 3 get the gap. NO_POSITION (-1), which a row being
        // removed has, falls outside the range and gets 0.
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // The density comes from the system's display metrics, not the view's.
        outRect.bottom = if (position in 0 until last) (8 * Resources.getSystem().displayMetrics.density).toInt() else 0
    }
}
