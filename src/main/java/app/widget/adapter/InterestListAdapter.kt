/*
 * Shows a story's gallery pictures from a fixed list given at construction, one ImageView per row.
 * A tap reports the holder's current position with the full list, so the receiver can open that
 * picture among the rest.
 */
package app.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvevel.indiatimes.R
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.network.ContentRecords

/**
 * The horizontal list of a story's gallery pictures: a tap gives its position and the whole list
 * to onItemClick.
 */
class InterestListAdapter(
    val records: List<ContentRecords>,
    val onItemClick: (Int, List<ContentRecords>) -> Unit,
) : RecyclerView.Adapter<InterestListAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_gallery_list_item, parent, false) as ImageView).apply {
            itemView.setOnClickListener { onItemClick(bindingAdapterPosition, records) }
        }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The requested size is the row's layout width in pixels, as the inflated layout fixes it,
        // used for both the width and the height of the request.
        val size = holder.image.layoutParams.width
        Glide.with(holder.image.context)
            .load(ImageUrlBuilder.buildUrl("https://images.example", records[position].media?.mediaPath, "w=${size}&h=${size}&cc=1&q=100"))
            .into(holder.image)
    }

    override fun getItemCount(): Int = records.size
}
