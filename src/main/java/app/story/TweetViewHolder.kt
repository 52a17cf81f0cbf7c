/*
 * Builds a tweet embed view: it inflates a web view container, appends the Twitter widgets script
 * to the item's url text, loads that as HTML data and sends link clicks to an ACTION_VIEW intent.
 */
package app.story

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ui.ScreenMetrics
import app.util.ui.fixChromeUserAgent
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.network.ContentAppDescription
import indiatimes.android.view.customViews.IndiatimesWebView

class TweetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val container : FrameLayout = itemView.findViewById<FrameLayout>(R.id.container)!!
    @JvmField val blankSpace : TextView = itemView.findViewById<TextView>(R.id.blank_space)!!
    @JvmField val tweetLayout : LinearLayout = itemView.findViewById<LinearLayout>(R.id.tweet_layout)!!

    fun inflateTweetView(item: ContentAppDescription) : View {
        val inflater : LayoutInflater = LayoutInflater.from(container.context)
        val webViewContainer = inflater.inflate(R.layout.story_inflate_html_web_view, container, false)
        val webView = webViewContainer.findViewById<View>(R.id.webView) as IndiatimesWebView
        webView.fixChromeUserAgent()
        var htmlString: String = item.url + "<script async defer src=\"https://platform.twitter.com/widgets.js\"></script>"
        // Minimum height of 200 times the screen scale; the padding on the holder's container is
        // then cleared.
        webViewContainer.minimumHeight = 200 * ScreenMetrics.get().scale
        container.setPadding(0,0,0,0)
        webView.setHtmlData(htmlString)

        webView.setOnURLClickListener(object : IndiatimesWebView.URLClickListener {
            override fun onUrlClick(url: String) {
                // Any failure, such as no app that can open the link or a bad URI, is swallowed,
                // so the click then does nothing.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    container.context.startActivity(intent)
                } catch (ignored: java.lang.Exception) {
                }
            }

        })
         // Not attached to container, since it was inflated with attachToRoot false.
         return webViewContainer
    }

}
