/*
 * Forwards a tap on the follow control to the follow handler of whichever click callback the row's
 * WidgetAdapter holds.
 */
package app.widget.adapter

import android.view.View
import app.story.ArticleViewHolder
import indiatimes.android.view.fragment.callback.ContentListingAdapterClickCallback
import indiatimes.android.view.fragment.callback.NavHomeAdapterClickCallback

/**
 * Follows the author of an author-article row.
 */
class FollowAuthorClickListener(val adapter: WidgetAdapter, val articleHolder: ArticleViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only home and content-listing callbacks handle it; any other callback type, or null,
        // makes the tap do nothing.
        when (val callback = adapter.widgetAdapterClickCallback) {
            is NavHomeAdapterClickCallback -> callback.onFollowClick()
            is ContentListingAdapterClickCallback -> callback.onFollowClick()
            else -> {}
        }
    }
}
