/*
 * Forwards every click to the widget adapter's more-click callback, whatever view was tapped.
 */
package `in`.slike.player.ui.liveui

import android.view.View
import app.widget.adapter.WidgetAdapter

/**
 * The "view all" action of the experts-to-follow row: asks the widget callback for more; target
 * names the list it was made for.
 */
class RoutingClickListener(val adapter: WidgetAdapter, val target: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // target is not consulted, so every instance triggers the same callback.
        adapter.widgetAdapterClickCallback.onMoreClick()
    }
}
