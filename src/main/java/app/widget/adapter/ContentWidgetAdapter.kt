package app.widget.adapter

import adapter.ItemRangeChange
import adapter.ListItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters: it holds the rows ([widgets]), gives each row its section's
 * ordinal as view type, and applies a view model's ItemRangeChange to the list. The subclasses
 * build and bind their own view types and hand the others to this class, which shows them as
 * empty rows.
 */
open class ContentWidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var widgets: List<ListItem> = ArrayList()

    override fun getItemCount(): Int = widgets.size

    override fun getItemViewType(position: Int): Int = widgets[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * Takes the view model's current rows and tells the list what changed: an all -1 change (the
     * list was rebuilt) redraws everything, otherwise the removed, inserted and changed ranges are
     * notified.
     */
    fun updateWidgets(items: List<ListItem>, change: ItemRangeChange) {
        widgets = items
        if (change.addStart == -1 && change.removeStart == -1 && change.addCount == -1 &&
            change.removeCount == -1 && change.changedPosition == -1
        ) {
            notifyDataSetChanged()
            return
        }
        if (change.removeStart > -1 && change.removeCount > 0) {
            notifyItemRangeRemoved(change.removeStart, change.removeCount)
        }
        if (change.addStart > -1 && change.addCount > 0) {
            notifyItemRangeInserted(change.addStart, change.addCount)
        }
        if (change.changedPosition > -1) {
            notifyItemChanged(change.changedPosition)
        }
    }

    /** The same update under the name the category list's observer calls. */
    fun applyChange(items: List<ListItem>, change: ItemRangeChange) = updateWidgets(items, change)
}
