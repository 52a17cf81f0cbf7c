/*
 * Routes a click to one of the video adapter's actions, chosen by a number fixed at construction.
 */
package `in`.slike.player.ui.liveui

import android.view.View
import shows.video.adapter.VideoShowsAdapter

/**
 * The "view all" actions of the video tab's rows; action 2 opens all the latest videos.
 */
class MultiActionClickListener(val adapter: VideoShowsAdapter, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only action 2 does anything; other numbers leave the click without effect.
        when (action) {
            2 -> adapter.openLatestVideoSeeAll.invoke()
        }
    }
}
