/*
 * Each view is looked up once, at construction, with requireViewById. It throws
 * IllegalArgumentException for a missing id instead of returning null, so a wrong row layout fails
 * as soon as a holder is created.
 */
package explore2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvevel.indiatimes.R

/**
 * Row of PopularShowsAdapter: the show's poster, title and episode count, looked up once from
 * row_inflate_explore_popular_shows_items.
 */
class PopularShowsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.requireViewById<ImageView>(R.id.popular_show_image)
    val title: TextView = view.requireViewById<TextView>(R.id.popular_show_title)
    val episodeCount: TextView = view.requireViewById<TextView>(R.id.popular_show_episode_count)
}
