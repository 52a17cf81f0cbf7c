/*
 * Handles a row click by switching on the fixed case code, casting the stored adapter and holder
 * to the concrete pair that case expects, reading the clicked row at its current position and
 * passing that row's record to the adapter's handler. Cases 0, 1 and 2 name their types
 * explicitly, and every other value takes the trending video branch. A mismatched pair throws a
 * ClassCastException at click time. The adapter, holder and case are fixed at construction, but
 * the position is read on each click.
 */
package app.category

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import shows.video.adapter.TrendingHorizontalVideoAdapter
import viewholder.TrendingHorizontalVideoHolder
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.network.ContentVideoRecords
import ui.holder.VideoRecordHolder
import app.story.ArticleViewHolder
import app.story.FeaturedStoryViewHolder
import app.widget.adapter.WidgetAdapter
import app.widget.adapter.WidgetAdapter2

class StoryClickListener(
    val parent: RecyclerView.Adapter<*>,
    val holder: RecyclerView.ViewHolder,
    val case: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = parent
        val itemHolder = holder
        when (case) {
            0 -> {
                itemHolder as VideoRecordHolder
                adapter as FeedAdapter
                (adapter.items.getOrNull(itemHolder.bindingAdapterPosition)?.payload as? ContentVideoRecords)?.let {
                    adapter.onShareClicked(it)
                }
            }
            1 -> {
                adapter as WidgetAdapter
                itemHolder as ArticleViewHolder
                val item = adapter.widgets[itemHolder.adapterPosition].payload as ContentVideoRecords
            }
            2 -> {
                adapter as WidgetAdapter2
                itemHolder as FeaturedStoryViewHolder
                // Only a CommonTitleAndSubHeadWrapper payload forwards its wrapped record to the
                // widget callback, and other payloads ignore the click.
                if (adapter.widgets[itemHolder.adapterPosition].payload is CommonTitleAndSubHeadWrapper) {
                    val common: CommonTitleAndSubHeadWrapper =
                        adapter.widgets[itemHolder.adapterPosition].payload as CommonTitleAndSubHeadWrapper
                    val item = common.anyObject as ContentVideoRecords
                    adapter.widgetClickCallback.onClick(item)
                }
            }
            else -> {
                adapter as TrendingHorizontalVideoAdapter
                itemHolder as TrendingHorizontalVideoHolder
                // An out-of-range position gives null here, so no detail screen opens.
                adapter.videos.getOrNull(itemHolder.bindingAdapterPosition)?.let {
                    adapter.openVideoDetail(it)
                }
            }
        }

    }
}
