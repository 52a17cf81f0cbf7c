/*
 * Builds a text/plain ACTION_SEND with the row's slug as subject and its share URL as text, and
 * opens it through a chooser titled with the slug.
 */
package app.clicklistener

import android.content.Intent
import android.view.View
import app.story.ArticleViewHolder
import app.widget.adapter.WidgetAdapter
import indiatimes.android.model.pojo.network.ContentVideoRecords

/**
 * The share icon of an author-article row: offers the article's share link to the system chooser.
 */
class ShareClickListener(val adapter: WidgetAdapter, val articleHolder: ArticleViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The record is looked up at tap time; a stale position or a row that is not a
        // ContentVideoRecords ignores the tap.
        val item = adapter.widgets.getOrNull(articleHolder.bindingAdapterPosition)?.value as? ContentVideoRecords ?: return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, item.slug)
            putExtra(Intent.EXTRA_TEXT, item.shareUrl)
        }
        val context = articleHolder.itemView.context
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the item view's context is not
        // an activity.
        context.startActivity(Intent.createChooser(send, item.slug).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
