/*
 * Adapter for an interests list made of a header, category rows, a see-all row and a footer, all
 * taken from the inherited widgets list. Category rows show the caption and a circle-cropped image
 * requested at the same pixel size as its view. They show a checked or unchecked marker depending
 * on whether the categoryId is a key in idsToFollow. A row click reads its position at click time
 * and forwards it to onSeeAllClick or onFollowChanged. Any other view type falls back to the
 * parent adapter.
 */
package app.interests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvevel.indiatimes.R
import com.ixvevel.indiatimes.databinding.InflateInterestRowItemBinding
import com.ixvevel.indiatimes.databinding.InflateInterestsRowFooterBinding
import com.ixvevel.indiatimes.databinding.InflateInterestsRowHeaderBinding
import app.util.ui.dpToPx
import extensions.loadImage as showImage
import com.bumptech.glide.load.resource.bitmap.CircleCrop as ImageTransformation
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu
import app.story.BasicViewHolder
import image.ImageUrlBuilder as StringHelper
import viewholders.FooterViewHolder
import viewholders.HeaderViewHolder
import viewholders.ItemViewHolder
import app.widget.adapter.ContentWidgetAdapter

class InterestsAdapter(val context: Context,
                       val idsToFollow: HashMap<Int, String>,
                       idsToUnFollow: HashMap<Int, String>,
                       val onFollowChanged: (String, Int, Int) -> Unit,
                       val onSeeAllClick: () -> Unit) : ContentWidgetAdapter() {

    /**
     * This one pixel size sets both the image view's width and height and the w/h in the image
     * query, so the requested image matches the view.
     */
    private val size = dpToPx(40f)
    private val query = "w=${size}&h=${size}&cc=1&q=100"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // BasicViewHolder instances get no binding here.
        if (holder !is BasicViewHolder) {
            if (holder is HeaderViewHolder) {
                holder.binding.tvSubtitle.text = context.resources.getString(R.string.personalise_max_category_subtitle)
            } else if (holder is ItemViewHolder) {
                if (widgets[position].data is FreshOnAppDataMainMenu) {
                    val item = widgets[position].data as FreshOnAppDataMainMenu
                    // Selection comes only from whether the category's id is a key in idsToFollow.
                    // After the caller changes the map, the row has to be rebound before the
                    // marker updates.
                    val mSelectedCategory: Boolean = idsToFollow.containsKey(item.categoryId)
                    // view type 5 is the "see all" row
                    val isSeeAllViewType = holder.itemViewType == 5
                    holder.binding.tvCategory.text = item.caption

                    // Every branch sets all three indicator views, so a recycled holder never
                    // keeps visibility left over from another row.
                    if (isSeeAllViewType) {
                        holder.binding.checkmark.visibility = View.GONE
                        holder.binding.unchecked.visibility = View.GONE
                        holder.binding.ivArrow.visibility = View.VISIBLE
                    } else {
                        holder.binding.ivArrow.visibility = View.GONE
                        if (mSelectedCategory) {
                            holder.binding.checkmark.visibility = View.VISIBLE
                            holder.binding.unchecked.visibility = View.GONE
                        } else {
                            holder.binding.checkmark.visibility = View.GONE
                            holder.binding.unchecked.visibility = View.VISIBLE
                        }
                    }
                    holder.binding.ivCategory.showImage(StringHelper.buildImageUrl("https://images.example", item.mediaPath, query), transformation = ImageTransformation())
                }
            }
        }
    }

    // view types: 3 header, 4 item, 5 "see all" item, 6 footer
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> HeaderViewHolder(InflateInterestsRowHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // Item and see-all rows share one layout; only the bind step tells them apart.
            4, 5 -> {
                val binding = InflateInterestRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = ItemViewHolder(binding)
                with(binding) {
                    ivCategory.apply {
                        layoutParams.width = size
                        layoutParams.height = size
                    }
                    // The listener is attached once, when the holder is created. It therefore
                    // looks up the row's position at click time, and ignores NO_POSITION, which
                    // occurs while the holder has no current adapter position.
                    root.setOnClickListener {
                        val position = viewHolder.bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            val item = widgets[position].data as? FreshOnAppDataMainMenu
                            // A see-all row without a category opens the full list; a browsed category (type 5, with its arrow) goes to onFollowChanged, which opens it outside selection mode.
                            if (viewHolder.itemViewType == 5 && item == null) {
                                onSeeAllClick()
                            } else if (item != null) {
                                onFollowChanged(item.caption, item.categoryId, position)
                            }
                        }
                    }
                    // This returns straight from onCreateViewHolder, out of the with block.
                    return viewHolder
                }
            }
            // The footer holder is only inflated; onBindViewHolder binds nothing for it.
            6 -> FooterViewHolder(InflateInterestsRowFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
