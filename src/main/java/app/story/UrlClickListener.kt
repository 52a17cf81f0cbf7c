package app.story

import android.content.Intent
import android.net.Uri
import indiatimes.android.view.customViews.IndiatimesWebView

/**
 * A link tapped inside a story's web embed: opens it outside the app.
 */
class UrlClickListener(val holder: StoryWebViewHolder) : IndiatimesWebView.URLClickListener {
    override fun onUrlClick(url: String) {
        val context = holder.itemView.context
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
