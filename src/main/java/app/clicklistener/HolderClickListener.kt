/*
 * Handles card taps for the list chosen by kind: for kind 2 it builds a RalroTorHeader from the
 * tapped show and passes it to the adapter's openBrowseShows.
 */
package app.clicklistener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader
import shows.video.adapter.BrowseShowsAdapter

/**
 * The tap on a card of a list; kind names the list it was made for (2: a show of the video tab's
 * browse-shows row, which opens with its header).
 */
class HolderClickListener(val adapter: RecyclerView.Adapter<*>, val holder: RecyclerView.ViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                // Kind 2 requires a BrowseShowsAdapter, and the cast throws on any other adapter.
                val adapter = adapter as BrowseShowsAdapter
                // A position outside videos, such as NO_POSITION (-1) after the row was removed,
                // does nothing.
                val records = adapter.videos.getOrNull(holder.bindingAdapterPosition) ?: return
                adapter.openBrowseShows.invoke(
                    RalroTorHeader(
                        records.title, records.thumbnail, records.id, records.videoCount, records.description,
                        records.category, records.slug, records.contentId, records.category?.name, records.contentType
                    )
                )
            }
        }
    }
}
