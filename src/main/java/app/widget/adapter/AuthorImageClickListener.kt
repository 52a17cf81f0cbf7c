/*
 * Forwards a tap on an author picture to whichever click callback the row's WidgetAdapter holds,
 * as an item click.
 */
package app.widget.adapter

import android.view.View
import app.story.ArticleViewHolder
import indiatimes.android.view.fragment.callback.ContentListingAdapterClickCallback
import indiatimes.android.view.fragment.callback.NavHomeAdapterClickCallback

/**
 * Opens the item of an author-article row from its author picture.
 */
class AuthorImageClickListener(val adapter: WidgetAdapter, val articleHolder: ArticleViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only the home and content-listing callbacks react; any other callback type, or none,
        // leaves the tap with no effect.
        when (val callback = adapter.widgetAdapterClickCallback) {
            is NavHomeAdapterClickCallback -> callback.onItemClick()
            is ContentListingAdapterClickCallback -> callback.onItemClick()
            else -> {}
        }
    }
}
