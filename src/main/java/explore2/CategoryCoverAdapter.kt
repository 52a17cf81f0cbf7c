/*
 * Lists category covers in a RecyclerView at one fixed size taken from the screen width, and loads
 * each image through Glide with that same size sent as URL parameters. Holders are sized when they
 * are created and bound with the record's media path, or else its microsite thumbnail id. They are
 * cleared in Glide when recycled, and a click reports the record's slug.
 */
package explore2

import image.ImageUrlBuilder
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.network.CategoryListingRecords
import app.util.ui.dpToPx
import app.util.ui.getScreenWidth
import app.util.ui.isActivityDestroyed

class CategoryCoverAdapter(
    var records: List<CategoryListingRecords>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Covers are 48% of the screen width and 1.34 times as tall, so a 1080 px screen gives 518 by
     * 694 px.
     */
    private val itemWidth = (getScreenWidth() * 0.48f).toInt()
    private val itemHeight = (itemWidth * 1.34f).toInt()

    private val imageParams = "w=$itemWidth&h=$itemHeight&cc=1&q=100"

    private val cornerRadius = dpToPx(12f)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coverHolder = holder as CategoryCoverViewHolder
        val item = records[position]
        val mediaPath = item.mediaPath ?: item.micrositeData?.thumbnailNewId

            coverHolder.image.context.let {
                Glide.with(it)
                    .load(ImageUrlBuilder.build("https://images.example", mediaPath, imageParams))
                    .override(itemWidth, itemHeight)
                    .into(coverHolder.image)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_explore_digital_cover_items, parent, false)
        val coverViewHolder = CategoryCoverViewHolder(view)

        coverViewHolder.itemView.apply {
            layoutParams.width = itemWidth
        }
        coverViewHolder.image.layoutParams.width = itemWidth
        coverViewHolder.image.layoutParams.height = itemHeight

        // The position is read at click time, so the slug matches the record the holder shows
        // then. A null slug is sent as an empty string.
        coverViewHolder.itemView.setOnClickListener { s -> onItemClick.invoke(records[coverViewHolder.bindingAdapterPosition].slug.orEmpty()) }
        return coverViewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val coverViewHolder = holder as CategoryCoverViewHolder
        super.onViewRecycled(coverViewHolder)
        // Views whose activity is already destroyed are not cleared through Glide.
        if (coverViewHolder.image.context is Activity && isActivityDestroyed(coverViewHolder.image.context as Activity)) return
        Glide.with(coverViewHolder.image.context)
            .clear(coverViewHolder.image)
    }

    override fun getItemCount() = records.size
}
