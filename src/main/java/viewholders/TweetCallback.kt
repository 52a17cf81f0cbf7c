package viewholders

import android.view.View
import app.story.TweetViewHolder
import indiatimes.android.model.pojo.network.ContentAppDescription
import tweets.Callback

/**
 * Ends the loading of a story's tweet: when the tweet can't be had, the holder shows the tweet's
 * static view in its place.
 */
class TweetCallback(val holder: TweetViewHolder, val padding: Int, val item: ContentAppDescription) : Callback() {
    override fun failure(error: Exception) {
        holder.blankSpace.visibility = View.GONE
        holder.container.removeAllViews()
        holder.container.addView(holder.inflateTweetView(item))
    }
}
