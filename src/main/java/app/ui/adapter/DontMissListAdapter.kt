/*
 * Shows ContentVideoRecords as fixed-size cards in a RecyclerView. The card size is computed once
 * from the screen width. onCreateViewHolder applies it to each row and its image, and
 * onBindViewHolder uses it again for the image URL parameters and Glide's override size. Binding
 * fills the category, title and a meta line, and recycling clears the row's Glide load unless its
 * Activity is already destroyed.
 */
package app.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ui.formatMinRead
import app.util.ui.formatShareCount
import app.util.ui.getScreenWidth
import app.util.ui.isActivityDestroyed
import image.ImageUrlBuilder
import com.bumptech.glide.Glide
import com.ixvevel.indiatimes.R
import explore.ItemActionClickListener
import indiatimes.android.model.pojo.network.ContentVideoRecords

class DontMissListAdapter(
    var items: List<ContentVideoRecords>,
    val onItemClick: (ContentVideoRecords) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 39% of the screen width, truncated by toInt; for example 1080 px gives 421 wide, and 421 ×
     * 1.5 = 631.5 gives 631 high.
     */
    val itemWidth = (getScreenWidth() * 0.39f).toInt()
    val itemHeight = (itemWidth * 1.5f).toInt()
    /**
     * With the sizes above this is "w=421&h=631&cc=1&q=100".
     */
    val imageParams = "w=$itemWidth&h=$itemHeight&cc=1&q=100"

    init {
        getScreenWidth()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DontMissViewHolder instances.
        val rowView = holder as DontMissViewHolder
        val contentVideoRecords = items[position]
        rowView.tvCategory.setHtml(contentVideoRecords.contentCategory?.name ?: "")
        rowView.tvTitle.setHtml(contentVideoRecords.slug ?: "")
        // Missing stats count as zero shares, which takes the shorter meta line without a share
        // count.
        val sharesCount = contentVideoRecords.contentStat?.shareCount ?: 0L
        if (sharesCount > 0) {
            rowView.tvPostedAgo.text = "${contentVideoRecords.contentCategory?.name} \u2022 ${
            formatMinRead(contentVideoRecords.contentStat?.readTime
                ?: 0L)} \u2022 ${
            formatShareCount(rowView.tvPostedAgo.context, sharesCount)}"
        } else rowView.tvPostedAgo.text = "${contentVideoRecords.contentCategory?.name} \u2022 ${
            formatMinRead(contentVideoRecords.contentStat?.readTime
                ?: 0L)}"
        // The indicator is hidden on every row.
        rowView.indicatorView.visibility = View.GONE
        (Glide.with(rowView.imageView.context)
            .load(ImageUrlBuilder.build("https://images.example",
                items[position].thumbnail, imageParams))
            .override(itemWidth, itemHeight))
            .into(rowView.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_content_category_listing_dont_miss_list_items, parent, false)
        return DontMissViewHolder(itemView).apply {
            // Sizing here fixes every row at the precomputed card size whatever the layout file
            // declares.
            itemView.layoutParams.width = itemWidth
            imageView.layoutParams.width = itemWidth
            imageView.layoutParams.height = itemHeight
            // One listener per holder, created once and given both the adapter and the holder.
            itemView.setOnClickListener(ItemActionClickListener(this@DontMissListAdapter, this, 3))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val dontMissHolder = holder as DontMissViewHolder
        super@DontMissListAdapter.onViewRecycled(dontMissHolder)

        // Glide.with on a destroyed Activity throws IllegalArgumentException, so clearing is
        // skipped then.
        if((dontMissHolder.imageView.context is Activity)
            && isActivityDestroyed(dontMissHolder.imageView.context as Activity))
            return
        Glide.with(dontMissHolder.imageView.context).clear(dontMissHolder.imageView)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
