package app.category

import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.model.pojo.network.ContentVideo_Records
import indiatimes.android.view.fragment.callback.WidgetAdapterClickCallback

/**
 * The widget callbacks of Home's feed (FeedAdapter's widget rows, laid out by WidgetAdapter2): a
 * tapped featured story opens as the feed's own cards do.
 */
class HomeWidgetClickCallback(private val onRecordClicked: (ContentVideoRecords) -> Unit) : WidgetAdapterClickCallback {
    override fun onHeaderClick() {}

    override fun onMoreClick() {}

    override fun onRetryClick() {}

    override fun onVideoClick(videoRecord: ContentVideo_Records?) {}

    override fun onSeeAllClick() {}

    override fun onRecordBookmark(record: ContentVideoRecords) {}

    override fun onClick(record: ContentVideoRecords) = onRecordClicked(record)
}
