/*
 * Passes a tap on the comment icon to the adapter's click callback: the two callback types that
 * offer onItemClick get it, and any other callback ignores the tap.
 */
package app.clicklistener

import android.view.View
import app.story.ArticleViewHolder
import app.widget.adapter.WidgetAdapter
import indiatimes.android.view.fragment.callback.ContentListingAdapterClickCallback
import indiatimes.android.view.fragment.callback.NavHomeAdapterClickCallback

/**
 * The comment icon of an author-article row: opens the article, where its comments are.
 */
class CommentClickListener(val adapter: WidgetAdapter, val articleHolder: ArticleViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The callback is read at tap time, so one set on the adapter after this listener was made
        // is still used.
        when (val callback = adapter.widgetAdapterClickCallback) {
            is NavHomeAdapterClickCallback -> callback.onItemClick()
            is ContentListingAdapterClickCallback -> callback.onItemClick()
            else -> {}
        }
    }
}
