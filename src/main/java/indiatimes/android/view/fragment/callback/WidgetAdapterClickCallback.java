package indiatimes.android.view.fragment.callback;

import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.model.pojo.network.ContentVideo_Records;

import adapter.ListItem;

/**
 * Callbacks a widget adapter raises for header, more, retry, see-all, video taps and record
 * bookmarks.
 */
public interface WidgetAdapterClickCallback {

    void onHeaderClick();

    void onMoreClick();

    void onRetryClick();

    void onVideoClick(ContentVideo_Records videoRecord);

    void onSeeAllClick();

    void onRecordBookmark(ContentVideoRecords record);

    /** A tap on a story row of a widget list: the row and its position. */
    default void onItemClicked(ListItem item, int position) {
    }

    /** A tap on a featured story. */
    default void onClick(ContentVideoRecords record) {
    }
}
