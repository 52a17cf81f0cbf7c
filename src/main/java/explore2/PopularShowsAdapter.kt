/*
 * Shows popular-show tiles in a RecyclerView, each with a headline, an episode count and a
 * thumbnail that Glide loads at a size fixed from the screen width. Views are sized once when
 * created, filled on bind, and cleared in Glide when recycled unless their activity is destroyed.
 * Clicks go to an ItemClickListener2 built with this adapter, the holder and the value 2.
 */
package explore2

import image.ImageUrlBuilder
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.model.pojo.network.ContentVideo_Records
import app.util.ui.createBorderedDrawable
import app.util.ui.getColorCompat
import app.util.ui.getScreenWidth
import app.util.ui.isActivityDestroyed
import explore.ItemClickListener2

class PopularShowsAdapter(
    val items: List<ContentVideoRecords>,
    val onItemClick: (ContentVideo_Records?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Tiles are 48.3% of the screen width and 1.5 times as tall, so a 1080 px screen gives 521 by
     * 781 px.
     */
    private val itemWidth = (getScreenWidth() * 0.483f).toInt()
    private val itemHeight = (itemWidth * 1.50f).toInt()

    private val imageParams = "w=$itemWidth&h=$itemHeight"

    /**
     * The loading placeholder is a light grey rounded rectangle with no border and a corner radius
     * of 3.9% of the screen width. It is built once per adapter and used by every row.
     */
    private val roundRectDrawable = getScreenWidth().let {
        createBorderedDrawable(
            fillColor = getColorCompat(R.color.light_grey),
            strokeColor = 0, cornerRadius = (getScreenWidth() * 0.039f), withBorder = false
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val popularViewHolder = holder as PopularShowsViewHolder
        popularViewHolder.title.text = items[position].headline
        val videoCount = items[position].videoCount
        // A count of 0 or less shows nothing, 1 shows the singular string and 2 or more the
        // plural. For example, 3 shows "3" followed by the episodes string.
        popularViewHolder.episodeCount.text = if (videoCount > 0) "$videoCount ${if (videoCount > 1) popularViewHolder.episodeCount.context.getString(R.string.episodes) else popularViewHolder.episodeCount.context.getString(R.string.episode)}" else ""
        val path = items[position].thumbnail
        // A null or blank thumbnail starts no image load.
        if (!path.isNullOrBlank()) {
            popularViewHolder.image.context.let {
                Glide.with(it)
                    .load(ImageUrlBuilder.build("https://images.example", path, imageParams))
                    .placeholder(roundRectDrawable)
                    .override(itemWidth, itemHeight)
                    .into(popularViewHolder.image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_inflate_explore_popular_shows_items, parent, false)
        val popularViewHolder = PopularShowsViewHolder(view)

        popularViewHolder.itemView.apply {
            layoutParams.width = itemWidth
        }
        popularViewHolder.image.layoutParams.width = itemWidth
        popularViewHolder.image.layoutParams.height = itemHeight

        popularViewHolder.itemView.setOnClickListener(ItemClickListener2(this, popularViewHolder, 2))
        return popularViewHolder

    }

    override fun getItemCount() = items.size

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val popularViewHolder = holder as PopularShowsViewHolder
        super.onViewRecycled(popularViewHolder)
        if (popularViewHolder.image.context is Activity && isActivityDestroyed(
                popularViewHolder.image.context as Activity
            )
        ) return
        Glide.with(popularViewHolder.image.context)
            .clear(popularViewHolder.image)
    }
}
