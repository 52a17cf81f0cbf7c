/*
 * Shows a horizontal strip of expert cards, each with a round picture, a name and a follow label
 * chosen by the item's followed flag. Clicks are wired once per holder and read the holder's
 * current position, so a recycled holder reports the row it now shows. The follow itself is done
 * by the caller, which runs the given step to mark the item and redraw only that card.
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
import indiatimes.android.model.pojo.network.ContentVideoRecords

/**
 * The horizontal list of experts to follow: picture, name and follow button of each. A card tap
 * gives its position to onItemClicked; the follow button gives the position, the expert's name
 * and a step that marks the card as followed.
 */
class HomeAdaterExpertToFollowAdapter(
    val onItemClicked: (Int) -> Unit,
    val onFollowClicked: (Int, String?, () -> Unit) -> Unit,
) : RecyclerView.Adapter<HomeAdaterExpertToFollowAdapter.Holder>() {

    /**
     * Assigning a new list sends no change notice by itself.
     */
    var items: List<ContentVideoRecords> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<View>(R.id.iv_author) as ImageView
        val name: TextView = view.findViewById<View>(R.id.tv_author_name) as TextView
        val follow: TextView = view.findViewById<View>(R.id.tv_follow) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_expert_to_follow_item, parent, false)).apply {
            itemView.setOnClickListener { onItemClicked(bindingAdapterPosition) }
            follow.setOnClickListener {
                val position = bindingAdapterPosition
                // A card that has no position yet, or no longer has one, reports -1, so getOrNull
                // gives null and the tap is ignored.
                val item = items.getOrNull(position) ?: return@setOnClickListener
                // The position and item are captured now, so the step the caller runs later marks
                // that same item and redraws that position.
                onFollowClicked(position, item.name) {
                    item.setFollowed(true)
                    notifyItemChanged(position)
                }
            }
        }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.follow.setText(if (item.isFollowed) R.string.following else R.string.follow)
        // This is 60 dp in pixels, for example 180 at density 3.0. It is used both in the image
        // request and as Glide's override, so the size asked of the server matches the decoded
        // size.
        val size = (60 * holder.itemView.resources.displayMetrics.density).toInt()
        Glide.with(holder.image.context)
            .load(ImageUrlBuilder.buildUrl("https://images.example", item.mediaPath, "w=${size}&h=${size}&cc=1&q=100"))
            .override(size, size)
            .transform(CircleCrop())
            .into(holder.image)
    }

    override fun getItemCount(): Int = items.size
}
