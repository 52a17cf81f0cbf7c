/*
 * Handles clicks for several widget rows, picking the branch by type, which must match the real
 * owner and holder classes because each branch casts them. Types 0 and 1 look up the clicked row's
 * video record in a VideoListAdapter or FeedAdapter and pass it to that adapter's onVideoClicked.
 * Type 2 redraws a category's follow button and then calls toggleFollow on whichever of the two
 * known callback types the WidgetAdapter holds. Any other type reads the url of a WidgetAdapter2
 * row. Positions come from the holder when the click happens.
 */
package app.clicklistener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.FeedAdapter
import app.story.CategoryViewHolder
import app.story.ImageViewHolder
import app.util.ui.createBorderedDrawable
import app.util.ui.dpToPxFloat
import app.util.ui.getColorCompat
import kotlin.text.isNotBlank
import app.widget.adapter.ContentWidgetAdapter
import app.widget.adapter.FollowCategoryCallback
import app.widget.adapter.FollowCategoryToggleCallback
import app.widget.adapter.WidgetAdapter
import app.widget.adapter.WidgetAdapter2
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.CommonImageUrlTitleSubTitleBtnText
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu
import indiatimes.android.view.fragment.callback.ContentListingAdapterClickCallback
import indiatimes.android.view.fragment.callback.NavHomeAdapterClickCallback
import ui.holder.VideoRecordHolder

// Click handler shared by several widget adapters; type picks the adapter and holder it was made for.
class FollowButtonClickListener(val owner: ContentWidgetAdapter, val holder: RecyclerView.ViewHolder, val type: Int) : View.OnClickListener {
    /** WidgetAdapter's category row follow button: type 2. */
    constructor(adapter: WidgetAdapter, articleHolder: CategoryViewHolder) : this(adapter, articleHolder, 2)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = owner as VideoListAdapter
                val viewHolder = holder as VideoRecordHolder
                // getOrNull yields null for the -1 position of an unbound holder or for a stale
                // index, and the cast check that follows drops data that is not a
                // ContentVideoRecords, so in both cases no callback runs.
                val record = adapter.items.getOrNull(viewHolder.bindingAdapterPosition)?.data
                (if (record !is ContentVideoRecords) null else record)?.let {
                    adapter.onVideoClicked.invoke(it)
                }
            }

            1 -> {
                // Same lookup as type 0, but on a FeedAdapter, whose row holder is also a
                // VideoRecordHolder.
                val adapter = owner as FeedAdapter
                val viewHolder = holder as VideoRecordHolder
                val record = adapter.items.getOrNull(viewHolder.bindingAdapterPosition)?.data
                (if (record !is ContentVideoRecords) null else record)?.let {
                    adapter.onVideoClicked.invoke(it)
                }
            }

            2 -> {
                val adapter = owner as WidgetAdapter
                val holder = holder as CategoryViewHolder

                // Uses the plain index, so the holder must be on a valid row whose data is a
                // FreshOnAppDataMainMenu.
                adapter.items[holder.adapterPosition].data.let {
                    it as FreshOnAppDataMainMenu
                    if (it.categoryId > 0) {

                        // The button is painted for the state after the toggle: a row that is not
                        // yet followed gets the faint golden background, grey text and the
                        // following label, while a followed row gets the solid golden background,
                        // white text and the follow label. All of this happens before toggleFollow
                        // is called.
                        if (!(it as FreshOnAppDataMainMenu).isFollowed) {
                            holder.followView.background =
                                createBorderedDrawable(getColorCompat(R.color.golden_5_percent),
                                    0,
                                    8F.dpToPxFloat(),
                                    false
                                )
                            holder.followView.setTextColor(getColorCompat(R.color.solid_grey))
                            holder.followView.text = holder.followView.context.getString(R.string.following)
                        } else {
                            holder.followView.background = createBorderedDrawable(getColorCompat(R.color.golden),
                                0,
                                8F.dpToPxFloat(),
                                false
                            )
                            holder.followView.setTextColor(getColorCompat(R.color.white))
                            holder.followView.text = holder.followView.context.getString(R.string.follow)
                        }

                        // Rows with categoryId of zero or below skip both the redraw and this
                        // step, and a callback of neither type leaves the redrawn button as it is.
                        val callback = adapter.getWidgetClickCallback()
                        if (callback is NavHomeAdapterClickCallback) {
                            FollowCategoryCallback(it, adapter, holder)
                            callback.toggleFollow()
                        } else if (callback is ContentListingAdapterClickCallback) {
                            FollowCategoryToggleCallback(it, adapter, holder)
                            callback.toggleFollow()
                        }
                    }
                }
            }

            else -> {
                val adapter = owner as WidgetAdapter2
                val holder = holder as ImageViewHolder
                // The holder must be on a valid row whose data is a
                // CommonImageUrlTitleSubTitleBtnText, or the cast throws.
                adapter.items[holder.adapterPosition].data.let {
                    it as CommonImageUrlTitleSubTitleBtnText
                    (it as CommonImageUrlTitleSubTitleBtnText).url.isNotBlank()
                }
            }
        }
    }
}
