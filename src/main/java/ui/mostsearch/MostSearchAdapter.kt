/*
 * Binds video records into fixed-size cards for a RecyclerView, showing category name, slug, read
 * time with an optional share count, and a Glide thumbnail. Card and image sizes are computed once
 * per adapter from the screen width. They are reused both when views are created and in the image
 * request. Clicks pass the record to onItemClick, and recycled views have their Glide load
 * cleared.
 */
package ui.mostsearch

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.network.ContentVideoRecords
import app.util.ui.formatShareCount
import app.util.ui.getScreenWidth
import app.util.ui.isActivityDestroyed

class MostSearchAdapter (@JvmField var items: List<ContentVideoRecords>,
                         @JvmField val onItemClick: (ContentVideoRecords) -> Unit
) : RecyclerView.Adapter<MostSearchViewHolder>() {

    /**
     * Sizes come from the screen width: on a 1080-pixel screen the width is 518 (1080 × 0.48 =
     * 518.4, truncated) and the height 673 (518 × 1.3 = 673.4).
     */
    private val imageWidth = (getScreenWidth() * 0.48f).toInt()
    private val imageHeight = (imageWidth * 1.3f).toInt()
    /**
     * These query parameters carry the computed size and are appended straight after the thumbnail
     * path, with no separator added here.
     */
    private val imageUrlParams =  "w=${imageWidth}&h=${imageHeight}&cc=1&q=100"

    override fun onBindViewHolder(holder: MostSearchViewHolder, position: Int) {
        holder.title.text = items[position].contentCategory?.name
        holder.description.text = items[position].slug
        // A missing stat counts as zero shares, which drops the share-count part of the info text.
        val shareCount = items[position].contentStat?.shareCount ?: 0L
        holder.info.text = if (shareCount > 0L) {
            "${items[position].contentStat?.readTime} min. read • ${formatShareCount(holder.info.context, shareCount)}"
        } else {
            "${items[position].contentStat?.readTime} min. read"
        }
        // A null or blank thumbnail starts no image load at all.
        if (!items[position].thumbnail.isNullOrBlank()) {
            Glide.with(holder.image.context).load(
                "https://images.example${items[position].thumbnail}$imageUrlParams"
            ).override(imageWidth,imageWidth).into(holder.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MostSearchViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_search_most_search_stories_items, parent, false)
        val holder = MostSearchViewHolder(view)
        // Sizes are set once per created holder rather than on every bind, since they are fixed
        // for this adapter's lifetime.
        holder.itemView.layoutParams.width = imageWidth
        holder.image.layoutParams.width = imageWidth
        holder.image.layoutParams.height = imageHeight
        holder.itemView.setOnClickListener {
            // The position is read at click time, not captured at creation; getOrNull yields null
            // for NO_POSITION (-1) or a stale index, so such clicks are ignored.
            items.getOrNull(holder.adapterPosition)?.let(onItemClick)
        }
        return holder
    }

    override fun onViewRecycled(holder: MostSearchViewHolder) {
        super.onViewRecycled(holder)
        val context = holder.image.context
        // Glide rejects requests tied to a destroyed activity, so clearing is skipped in that
        // case.
        if (!(context is Activity && isActivityDestroyed(context))) {
            Glide.with(holder.image.context).clear(holder.image)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
