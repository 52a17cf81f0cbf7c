/*
 * Routes the feed widgets' callbacks: record taps and bookmarks go to the two lambdas the feed
 * supplies, and a video tap starts ContentVideoActivity with the record's contentId under
 * KEY_INTENT_CONTENT_ID. Header, more, retry and see-all taps do nothing.
 */
package app.category

import android.content.Intent
import android.view.View
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.model.pojo.network.ContentVideo_Records
import indiatimes.android.view.activity.ContentVideoActivity
import indiatimes.android.view.fragment.callback.WidgetAdapterClickCallback

/**
 * The widget callbacks of Home's feed (FeedAdapter's widget rows, laid out by WidgetAdapter2): a
 * tapped featured story opens as the feed's own cards do, a tapped latest video opens its video
 * screen from the feed's list (as the story page's onVideoClick does), and a row routed to
 * onRecordBookmark gets the feed's bookmark action.
 */
class HomeWidgetClickCallback(
    private val onRecordClicked: (ContentVideoRecords) -> Unit,
    private val onBookmark: (ContentVideoRecords) -> Unit
) : WidgetAdapterClickCallback {
    /** The feed's list, set as FeedAdapter attaches to it: its activity opens a tapped video. */
    var list: View? = null

    override fun onHeaderClick() {}

    override fun onMoreClick() {}

    override fun onRetryClick() {}

    override fun onVideoClick(videoRecord: ContentVideo_Records?) {
        // Until list is set, or after it is cleared, there is no context to start from, so a video
        // tap is dropped.
        val context = list?.context ?: return
        // A null record is ignored as well.
        videoRecord?.let {
            context.startActivity(Intent(context, ContentVideoActivity::class.java).putExtra("KEY_INTENT_CONTENT_ID", it.contentId))
        }
    }

    override fun onSeeAllClick() {}

    override fun onRecordBookmark(record: ContentVideoRecords) = onBookmark(record)

    override fun onClick(record: ContentVideoRecords) = onRecordClicked(record)
}
