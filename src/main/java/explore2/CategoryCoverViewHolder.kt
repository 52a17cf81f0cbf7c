package explore2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixvevel.indiatimes.R

/**
 * Row of CategoryCoverAdapter: one digital cover image, looked up once from
 * row_inflate_explore_digital_cover_items.
 */
class CategoryCoverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.requireViewById<ImageView>(R.id.digital_cover_image)
}
