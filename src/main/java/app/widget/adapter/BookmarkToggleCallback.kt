package app.widget.adapter

import app.story.ArticleViewHolder
import indiatimes.android.model.pojo.network.ContentVideoRecords

/**
 * The bookmark toggle of an author-article row in a content listing: the record, its adapter and its row.
 */
class BookmarkToggleCallback(val item: ContentVideoRecords, val adapter: WidgetAdapter, val holder: ArticleViewHolder)
