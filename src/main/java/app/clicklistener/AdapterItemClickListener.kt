/*
 * Routes a row click to one of three handlers picked by type, which must match the real adapter
 * and holder classes because each branch casts them with as. Type 0 passes the clicked video
 * record to onVideoClicked, type 1 opens a category through the widget callback, and any other
 * value moves the single selection of a SelectableAdapter. The row position is read from the
 * holder at click time, not at binding.
 */
package app.clicklistener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.story.CategoryViewHolder
import app.story.OptionViewHolder
import app.widget.adapter.SelectableAdapter
import app.widget.adapter.WidgetAdapter
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu
import indiatimes.android.view.fragment.callback.ContentListingAdapterClickCallback
import indiatimes.android.view.fragment.callback.NavHomeAdapterClickCallback
import ui.holder.VideoRecordHolder

// Click handler shared by several adapters; type picks the adapter and holder it was made for.
class AdapterItemClickListener(val adapter: RecyclerView.Adapter<*>, val holder: RecyclerView.ViewHolder, val type: Int) : View.OnClickListener {
    /** WidgetAdapter's category row: type 1. */
    constructor(adapter: WidgetAdapter, articleHolder: CategoryViewHolder) : this(adapter, articleHolder, 1)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = adapter as VideoListAdapter
                val viewHolder = holder as VideoRecordHolder
                // getOrNull turns the -1 that bindingAdapterPosition gives for an unbound holder,
                // or any out-of-range index, into null, so such a click does nothing.
                val record = adapter.items.getOrNull(viewHolder.bindingAdapterPosition)?.data
                if (record !is ContentVideoRecords) null else record?.let {
                    adapter.onVideoClicked.invoke(it)
                }
            }

            1 -> {
                val adapter = adapter as WidgetAdapter

                val holder = holder as CategoryViewHolder
                holder.let {
                    // Indexes items directly, so the holder must still sit on a valid row, and
                    // that row's data must be a FreshOnAppDataMainMenu for the cast to pass.
                    adapter.items[it.getAdapterPosition()].data.let {
                        it as FreshOnAppDataMainMenu
                        // A categoryId of zero or below opens nothing, and a callback of any other
                        // type is ignored.
                        if (it.categoryId > 0) {
                            val callback = adapter.getWidgetClickCallback()
                            if (callback is NavHomeAdapterClickCallback) {
                                callback.openCategory()
                            } else if (callback is ContentListingAdapterClickCallback) {
                                callback.openCategory()
                            }
                        }
                    }
                }
            }

            else -> {
                val adapter = adapter as SelectableAdapter

                val holder = holder as OptionViewHolder
                val old = adapter.selectedPosition

                // Move the selection to the clicked row and redraw the old and new rows
                adapter.selectedPosition = holder.adapterPosition
                // Example: selection 2 and a click on row 5 redraw rows 2 and 5 and report 5; a
                // second click on row 5 redraws nothing and reports nothing; a starting selection
                // of -1 redraws only row 5.
                val refresh = old != adapter.selectedPosition
                if (refresh) {
                    if (old > -1) {
                        adapter.notifyItemChanged(old)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.onItemSelected?.invoke(adapter.selectedPosition)
                }
            }
        }
    }
}
