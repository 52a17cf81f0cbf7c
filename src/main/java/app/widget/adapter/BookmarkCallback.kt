package app.widget.adapter

import app.story.ArticleViewHolder
import indiatimes.android.model.pojo.network.ContentVideoRecords

/**
 * The bookmark toggle of an author-article row on the home screen: the record, its adapter and its row.
 */
class BookmarkCallback(val item: ContentVideoRecords, val adapter: WidgetAdapter, val holder: ArticleViewHolder)
