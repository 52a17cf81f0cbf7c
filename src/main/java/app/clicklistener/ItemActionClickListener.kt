/*
 * Dispatches clicks on author, bookmark and video controls, choosing the branch by type, which
 * must match the real adapter and holder classes or the casts throw. Types 0 and 1 pass the author
 * of a row's video record to onAuthorClicked, from a VideoListAdapter or a FeedAdapter. Type 2
 * recolours a WidgetAdapter article's bookmark icon and then calls toggleBookmark on the matching
 * callback type. Type 3 hands the record wrapped in a featured story to onRecordBookmark. Any
 * other type opens the video behind a trending row.
 */
package app.clicklistener

import android.graphics.PorterDuff
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.FeedAdapter
import app.story.ArticleViewHolder
import app.story.FeaturedStoryViewHolder
import app.widget.adapter.BookmarkCallback
import app.widget.adapter.BookmarkToggleCallback
import app.widget.adapter.WidgetAdapter
import app.widget.adapter.WidgetAdapter2
import viewholder.VideoRecordsHolder
import com.ixvevel.indiatimes.R
import androidx.core.content.ContextCompat
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.view.fragment.callback.ContentListingAdapterClickCallback
import indiatimes.android.view.fragment.callback.NavHomeAdapterClickCallback
import ui.holder.VideoRecordHolder
import shows.video.adapter.TrendingVideoListAdapter

// Click handler shared by several adapters; type picks the adapter and holder it was made for.
class ItemActionClickListener(val adapter: RecyclerView.Adapter<*>, val holder: RecyclerView.ViewHolder, val type: Int) : View.OnClickListener {
    /** WidgetAdapter's article row bookmark icon: type 2. */
    constructor(adapter: WidgetAdapter, articleHolder: ArticleViewHolder) : this(adapter, articleHolder, 2)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = adapter as VideoListAdapter
                val viewHolder = holder as VideoRecordHolder
                val record = adapter.items.getOrNull(viewHolder.bindingAdapterPosition)?.data
                (if (record !is ContentVideoRecords) null else record)?.let {
                    // A record without an author makes no call; otherwise the author's id and the
                    // author object are both passed on.
                    it.author?.let { author ->
                        adapter.onAuthorClicked.invoke(author.id, author)
                    }
                }
            }

            1 -> {
                // Same author lookup as type 0, but on a FeedAdapter.
                val adapter = adapter as FeedAdapter
                val viewHolder = holder as VideoRecordHolder
                val record = adapter.items.getOrNull(viewHolder.bindingAdapterPosition)?.data
                (if (record !is ContentVideoRecords) null else record)?.let {
                    it.author?.let { author ->
                        adapter.onAuthorClicked.invoke(author.id, author)
                    }
                }
            }

            2 -> {
                val adapter = adapter as WidgetAdapter
                val holder = holder as ArticleViewHolder

                // Reads by plain index, so the holder must be on a valid row whose data is a
                // ContentVideoRecords.
                adapter.items[holder.adapterPosition].data.let {
                    it as ContentVideoRecords
                    // The icon shows the state after the toggle: a record not yet bookmarked gets
                    // a green SRC_IN tint, and an already bookmarked one loses its tint, before
                    // the callback is called.
                    if (!it.isBookMaark) {

                        holder.bookmarkIcon.setColorFilter(
                            ContextCompat.getColor(holder.bookmarkIcon.context, R.color.green),
                            PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        holder.bookmarkIcon.clearColorFilter()
                    }
                    // Only NavHomeAdapterClickCallback and ContentListingAdapterClickCallback are
                    // acted on; with any other callback the icon keeps its new colour.
                    val callback = adapter.getWidgetClickCallback()
                    if (callback is NavHomeAdapterClickCallback) {
                        BookmarkCallback(it, adapter, holder)
                        callback.toggleBookmark()
                    } else if (callback is ContentListingAdapterClickCallback) {
                        BookmarkToggleCallback(it, adapter, holder)
                        callback.toggleBookmark()
                    }
                }
            }

            3 -> {
                val adapter = adapter as WidgetAdapter2
                val holder = holder as FeaturedStoryViewHolder
                // Rows whose data is not a CommonTitleAndSubHeadWrapper are ignored; for those
                // that pass, the wrapped anyObject must be a ContentVideoRecords for the cast to
                // succeed.
                if (adapter.items[holder.adapterPosition].data is CommonTitleAndSubHeadWrapper) {
                    adapter.items[holder.adapterPosition].data.also {
                        adapter.clickCallback.onRecordBookmark(
                            (it as CommonTitleAndSubHeadWrapper).anyObject as ContentVideoRecords
                        )
                    }
                }
            }

            else -> {
                val adapter = adapter as TrendingVideoListAdapter
                val holder = holder as VideoRecordsHolder
                // getOrNull on videos makes an unbound holder or a stale position a no-op instead
                // of an index error.
                adapter.videos.getOrNull(holder.bindingAdapterPosition)?.also { vide ->
                    adapter.openVideoDetail.invoke(vide)
                }
            }
        }
    }
}
