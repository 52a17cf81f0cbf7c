/*
 * Binds one row that holds a title and a nested horizontal RecyclerView of video records. The
 * first bind gives the nested list its layout manager and a DontMissListAdapter wired to
 * onItemClick. Later binds of the recycled holder only swap that adapter's items.
 */
package holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowRecyclerWithTitleBinding
import app.ui.adapter.DontMissListAdapter
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.network.ContentVideoRecords

/**
 * A titled horizontal list of stories: bind shows the wrapper's title and its stories
 * (anyObject); a tap on a story goes to onItemClick.
 */
class RecyclerWithTitleViewHolder(
    val rootView: RowRecyclerWithTitleBinding,
    val onItemClick: (ContentVideoRecords) -> Unit,
) : RecyclerView.ViewHolder(rootView.rootView) {

    fun bind(wrapper: CommonTitleAndSubHeadWrapper) {
        // A positive titleResId wins over the plain title; 0 or a negative id falls back to
        // wrapper.title.
        rootView.tvTitle.text = if (wrapper.titleResId > 0) rootView.tvTitle.context.getString(wrapper.titleResId) else wrapper.title
        // When anyObject is not a List the row shows no items, and elements of other types in the
        // list are dropped, so a list of three records and one string shows three.
        val records = (wrapper.anyObject as? List<*>)?.filterIsInstance<ContentVideoRecords>() ?: emptyList()
        val recycler = rootView.commonRecycler
        val adapter = recycler.adapter as? DontMissListAdapter
        // The adapter is missing only on a fresh holder; reusing it on later binds keeps its click
        // wiring and saves rebuilding.
        if (adapter == null) {
            recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
            recycler.adapter = DontMissListAdapter(records, onItemClick)
        } else {
            adapter.items = records
            // The whole list is redrawn, since no item-level diff is done.
            adapter.notifyDataSetChanged()
        }
    }
}
