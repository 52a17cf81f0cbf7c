/*
 * Builds and binds the three row kinds of the video screen's list from ContentWidgetAdapter's
 * widgets, keyed by the SectionType ordinal that is each row's view type. Click listeners are set
 * once per holder and look up their row at tap time through bindingAdapterPosition, so they stay
 * correct as rows move. A notify that carries a payload refreshes only the header's bookmark in
 * the payload form of onBindViewHolder; every other bind goes through the full form.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ShowItemEvent
import app.widget.adapter.ContentWidgetAdapter
import com.ixvevel.indiatimes.R
import `in`.slike.player.ui.ViewClickListener
import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader
import indiatimes.android.model.pojo.local.adapterHelper.VideoContentInformation
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.view.customViews.CustomLikeButton
import section.SectionType

/**
 * The list under the player on the video screen: the playing video's header (title, category,
 * bookmark and share), the title of the similar videos, and one row per similar video. A tap on a
 * similar video hands its id to onVideoClick; the header's share hands ShowItemEvent.more to
 * onAction, its bookmark button to onBookmark.
 */
class ContentVideoAdapter(
    val onVideoClick: (Int) -> Unit,
    val onShowDetail: (RalroTorHeader?) -> Unit,
    @JvmField val onAction: (ShowItemEvent) -> Unit,
    val onBookmark: (CustomLikeButton?) -> Unit
) : ContentWidgetAdapter() {

    /**
     * requireViewById throws if the header layout lacks one of these ids, so the layout and these
     * fields must stay in step.
     */
    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.video_header_title)
        val category: TextView = view.requireViewById(R.id.video_header_category)
        val share: ImageView = view.requireViewById(R.id.video_header_share)
        val bookmark: CustomLikeButton = view.requireViewById(R.id.video_header_bookmark)
    }

    /**
     * The title row is never bound, so it keeps no view references.
     */
    class TitleHolder(view: View) : RecyclerView.ViewHolder(view)

    class VideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.video_row_title)
        val duration: TextView = view.requireViewById(R.id.video_row_duration)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SectionType.VIDEO_DETAIL_HEADER.ordinal -> {
                val holder = HeaderHolder(inflater.inflate(R.layout.video_detail_header, parent, false))
                holder.share.setOnClickListener(ViewClickListener(this, 1))
                // The button flips itself on a tap (a signed-out caller puts it back), then hands
                // itself to onBookmark, bookmarked or not.
                holder.bookmark.setOnLikeListener(object : CustomLikeButton.LikeListener {
                    override fun onLikeClick(likeButton: CustomLikeButton?) = onBookmark(likeButton)
                    override fun onUnlikeClick(likeButton: CustomLikeButton?) = onBookmark(likeButton)
                })
                holder
            }
            SectionType.HEADER_TEXT_ITEM.ordinal -> TitleHolder(inflater.inflate(R.layout.video_similar_title, parent, false))
            else -> {
                val holder = VideoHolder(inflater.inflate(R.layout.video_similar_row, parent, false))
                holder.itemView.setOnClickListener {
                    (widgets.getOrNull(holder.bindingAdapterPosition)?.data as? ContentVideoRecords)?.let { onVideoClick(it.id) }
                }
                holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload on the header (the bookmark one) redraws only its bookmark state.
        if (holder is HeaderHolder && payloads.isNotEmpty()) {
            // A row whose data is not a VideoContentInformation is left as it is.
            val info = widgets[position].data as? VideoContentInformation ?: return
            holder.bookmark.setLiked(info.isBookMarked)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> {
                val info = widgets[position].data as? VideoContentInformation ?: return
                holder.title.text = info.videoTitle
                // A missing category sets empty text, so a recycled header never keeps the
                // previous row's category.
                holder.category.text = info.contentCategory?.name ?: ""
                holder.bookmark.setLiked(info.isBookMarked)
            }
            is VideoHolder -> {
                val record = widgets[position].data as? ContentVideoRecords ?: return
                // The nested video's title wins, and the record's own title is the fallback.
                holder.title.text = record.contentVideo?.title ?: record.title
                holder.duration.text = record.contentVideo?.duration ?: ""
            }
        }
    }
}
