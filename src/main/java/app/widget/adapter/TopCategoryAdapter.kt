/*
 * Shows a fixed list of categories as chips, each with a round icon and its caption, and reports
 * each tap with the tapped position and that category.
 */
package app.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixvevel.indiatimes.R
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu

/**
 * The horizontal list of top categories: icon and name of each; a tap gives its position and
 * category to onItemClick.
 */
class TopCategoryAdapter(
    val items: List<FreshOnAppDataMainMenu>,
    val onItemClick: (Int, FreshOnAppDataMainMenu) -> Unit,
) : RecyclerView.Adapter<TopCategoryAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<View>(R.id.iv_category) as ImageView
        val name: TextView = view.findViewById<View>(R.id.tv_name) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_top_category_chip, parent, false)).apply {
            itemView.setOnClickListener {
                // bindingAdapterPosition is -1 while a holder has no position, so getOrNull yields
                // null and the tap is dropped instead of indexing out of range.
                items.getOrNull(bindingAdapterPosition)?.let { onItemClick(bindingAdapterPosition, it) }
            }
        }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = items[position]
        holder.name.text = category.getCaption()
        // The icon is 60 dp in pixels, for example 120 at density 2.0; it is requested from the
        // image service at that size, decoded at that size and cropped to a circle.
        val size = (60 * holder.itemView.resources.displayMetrics.density).toInt()
        Glide.with(holder.icon.context)
            .load(ImageUrlBuilder.buildUrl("https://images.example", category.getMediaPath(), "w=${size}&h=${size}&cc=1&q=100"))
            .override(size, size)
            .transform(CircleCrop())
            .into(holder.icon)
    }

    override fun getItemCount(): Int = items.size
}
