/*
 * Each tap calls onSeeAllClick on the adapter's click callback; the tapped view is not read, so
 * null is fine.
 */
package app.ui.callbacks

import android.view.View
import app.widget.adapter.WidgetAdapter

/**
 * The "view all" action of a widget header: opens the full list.
 */
class ViewAllClickListener(val adapter: WidgetAdapter, val flag: Boolean) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.widgetAdapterClickCallback.onSeeAllClick()
    }
}
