/*
 * Sends every tap to the adapter's click callback as onHeaderClick; the tapped view is not read,
 * so null is fine.
 */
package app.ui.callbacks

import android.view.View
import app.widget.adapter.WidgetAdapter

/**
 * The "personalise it" action of the "for you" header.
 */
class ForYouClickListener(val adapter: WidgetAdapter, val flag: Boolean) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.widgetAdapterClickCallback.onHeaderClick()
    }
}
