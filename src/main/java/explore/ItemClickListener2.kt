/*
 * Click listener shared by three adapters, with type choosing which one it serves. Type 0 opens
 * the tapped explore result's detail, type 1 reports a follow change for an interest, and any
 * other value passes the first video record of a popular show to that adapter's onItemClick. The
 * item is looked up when the click happens, from the holder's current adapter position.
 */
package explore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.interests.InterestsAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as InterestsViewHolder
import explore2.PopularShowsAdapter
import explore2.PopularShowsViewHolder
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.model.pojo.network.ContentVideo_Records
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu
import ui.holder.VideoRecordHolder

// type selects which adapter and holder pair this listener serves
class ItemClickListener2(
    val owner: RecyclerView.Adapter<*>,
    val holder: RecyclerView.ViewHolder,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Both casts are unchecked: owner and holder must match the type given, or the
                // click throws ClassCastException.
                val exploreResultAdapter = owner as ExploreResultAdapter
                val videoRecordHolder = holder as VideoRecordHolder
                (exploreResultAdapter.widgets.getOrNull(videoRecordHolder.bindingAdapterPosition)?.value as? ContentVideoRecords)?.also { data ->
                    exploreResultAdapter.openContentDetail(data)
                }
            }
            1 -> {
                val interestsAdapter = owner as InterestsAdapter
                val interestsViewHolder = holder as InterestsViewHolder
                // The same position serves for the lookup and is handed on to onFollowChanged.
                val position = interestsViewHolder.bindingAdapterPosition
                val item =
                    interestsAdapter.widgets.getOrNull(position)?.value as? FreshOnAppDataMainMenu
                if (item != null) {
                    interestsAdapter.onFollowChanged(
                        item.caption,
                        item.categoryId,
                        position
                    )
                }
            }
            else -> {
                val popularShowsAdapter = owner as PopularShowsAdapter
                val popularShowsViewHolder = holder as PopularShowsViewHolder
                val onItemClick = popularShowsAdapter.onItemClick
                val data = popularShowsAdapter.items[popularShowsViewHolder.getAdapterPosition()]
                    .getVideoData()
                // A show with no video data, or with an empty record list, passes null to
                // onItemClick.
                val arrayList = data?.getRecords()?.getOrNull<ContentVideo_Records?>(0)
                onItemClick(arrayList)
            }
        }
    }
}
