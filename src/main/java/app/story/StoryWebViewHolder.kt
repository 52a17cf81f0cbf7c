/*
 * Builds one embed view for a story item: it inflates a web view container, picks markup, minimum
 * heights and touch handling by the item's source, then loads the result as HTML data or as a URL.
 * The when block sets htmlString and the sizes, and the if chain after the listeners decides how
 * that string reaches the web view, so a new source usually needs a case in both. Widths come from
 * the screen width less the fixed side padding computed in the fields.
 */
package app.story

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.common.toHeight
import app.util.ui.ScreenMetrics
import app.util.ui.dpToPx
import app.util.ui.fixChromeUserAgent
import app.util.ui.getColorCompat
import app.util.ui.getScreenWidth
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.network.ContentAppDescription
import indiatimes.android.view.customViews.IndiatimesWebView

class StoryWebViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootView = itemView
    val htmlContainer = itemView.findViewById<LinearLayout>(R.id.ll_html_container)!!
    val startPadding = dpToPx(20f)
    val endPadding = startPadding
    val topPadding = dpToPx(16f)
    val bottomPadding = topPadding
    /**
     * Usable width inside 20 dp on each side; if the screen is 1080 px and 20 dp is 60 px, this is
     * 1080 - 60 - 60 = 960 px.
     */
    val contentWidth = getScreenWidth() - startPadding - endPadding
    val halfContentWidth = contentWidth / 2
    fun loadContent(item: ContentAppDescription): View {
        var htmlString = ""

        // Tweet card styling, appended only in the twitter case; its max-width follows
        // contentWidth.
        val css = "<style>" +
                "blockquote.twitter-tweet {" +
                "display: inline-block;" +
                "font-family: \"Helvetica Neue\", Roboto, \"Segoe UI\", Calibri, sans-serif;" +
                "font-size: 14px;" +
                "font-weight: bold;" +
                "line-height: 16px;" +
                "border-color: #eee #ddd #bbb;" +
                "border-radius: 5px;" +
                "border-style: solid;" +
                "border-width: 1px;" +
                "box-shadow: 0 1px 3px rgba(0, 0, 0, 0.15);" +
                "margin: 10px 0px 0px 0px;" +
                "padding: 0px 4px 10px 4px;" +
                "max-width:+" + contentWidth + "px;" +
                "} " +
                "blockquote.twitter-tweet p {" +
                "font-size: 14px;" +
                "font-weight: normal;" +
                "line-height: 20px;" +
                "}" +
                "blockquote.twitter-tweet a {" +
                "color: inherit;" +
                "font-weight: normal;" +
                "text-decoration: none;" +
                "outline: 0 none;" +
                "}" +
                "blockquote.twitter-tweet a:hover," +
                "blockquote.twitter-tweet a:focus {" +
                "text-decoration: underline;" +
                "}" +
                "</style>"

        val inflater: LayoutInflater = LayoutInflater.from(rootView.context)
        // Inflated with attachToRoot false, so the returned container is not yet part of
        // htmlContainer.
        val webViewContainer = inflater.inflate(R.layout.story_inflate_html_web_view, htmlContainer, false)

        val webView = webViewContainer.findViewById<View>(R.id.webView) as IndiatimesWebView
        // Chrome user agent fix
        webView.fixChromeUserAgent()

        val videoIconOverlay = webViewContainer.findViewById<View>(R.id.icon_video_wv) as ImageView
        // Default minimum height of 270 times the screen scale; gif and twitter reset it to 0, and
        // facebook and instagram replace it.
        webViewContainer.minimumHeight = 270 * ScreenMetrics.get().scale
        htmlString = item.url ?: ""

        // These labels match case-sensitively, while the loading chain below compares sources
        // ignoring case, so a source such as "GIF" gets the iframe markup here but is loaded
        // through the gif path.
        when (item.source) {
            "gif" -> {
                webViewContainer.minimumHeight = 0
                // The zero checks keep the division from failing; for a 400 x 300 gif and a 960 px
                // content width the web view is (300 / 400) * 960 = 720 px tall.
                if (item.width != 0 && item.height !=0) {
                    val height = (item.height.toFloat() / item.width) * contentWidth
                    webView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height.toInt())
                    webView.setBackgroundColor(getColorCompat(R.color.default_window_background))
                }
                htmlString = "<!DOCTYPE html><html><body style='margin:0;padding:0;text-align:center'><img src=\"${TextUtils.htmlEncode("${item.imageurl}")}\" width=\"100%\" height=\"100%\" ?autoplay=1></body></html>"
                if (!item.imageSource.isNullOrBlank()) {
                    webViewContainer.setPadding(
                            20 * ScreenMetrics.get().scale,
                            16 * ScreenMetrics.get().scale,
                            20 * ScreenMetrics.get().scale,
                            4 * ScreenMetrics.get().scale
                    )
                }
            }

            "facebook" -> {
                // Clamps to 270: a height of 400 becomes 270, while 200 stays 200. The same value
                // scales both minimum heights and sets the iframe height.
                var modifiedHeight = item.height
                if (modifiedHeight >= 270) {
                    modifiedHeight = 270
                }
                webViewContainer.minimumHeight = modifiedHeight * ScreenMetrics.get().scale
                webView.minimumHeight = modifiedHeight * ScreenMetrics.get().scale
                webView.setBackgroundColor(getColorCompat(R.color.default_window_background))

                // The URL with autoplay off is HTML-encoded so quotes or ampersands in it cannot
                // break the src attribute.
                htmlString = "<iframe width=\"100%\" height=" + modifiedHeight + " src=\"" + TextUtils.htmlEncode(item.url + "?autoplay=0") + "\" frameborder=\"0\" allowfullscreen=\"1\"></iframe>"
                webView.setOnTouchListener(PlayIconTouchListener(videoIconOverlay))
            }

            "facebook1" -> {
                // Markup embeds get the Facebook SDK; plain links are loaded as they are
                if (htmlString.contains("<")) {
                    htmlString = "<!DOCTYPE html><html><body style='margin:0;padding:0;'>" + htmlString +
                            "<script async defer>(function(d, s, id) { var js, fjs = d.getElementsByTagName(s)[0];if (d.getElementById(id)) return; js = d.createElement(s); js.id = id; js.src = \"//connect.facebook.net/en_US/sdk.js#xfbml=1&version=v2.4\"; fjs.parentNode.insertBefore(js, fjs);}(document, \"script\", \"facebook-jssdk\"));</script>" +
                            "</body></html>"
                }
            }

            "instagram" -> {
                webViewContainer.minimumHeight = 360 * ScreenMetrics.get().scale
                // The script is appended to the item's markup. This case falls to the last else
                // below, where a video item with a URL loads that URL instead and the script goes
                // unused.
                htmlString += "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>"
            }

            "twitter" -> {
                webViewContainer.minimumHeight = 0

                htmlString = htmlString + "<script async defer src=\"https://platform.twitter.com/widgets.js\"></script>" + css

            }

            else -> {   //catch all other cases here
                // Any non-positive height falls back to 270 before toHeight is applied.
                var modifiedHeight = if (item.height>0) (item.height) else 270

                htmlString = "<!DOCTYPE html><html><body style='margin:0;padding:0;width=100%;'><iframe width=\"100%\" height=" + modifiedHeight.toHeight() + " src=\"" + TextUtils.htmlEncode(item.url + "?autoplay=0") + "\" frameborder=\"0\" allowfullscreen=\"1\"></iframe></body></html>"
            }
        }

        webView.tag = R.string.story_web_view
        webView.setOnURLClickListener(UrlClickListener(this))
        webView.setIndiatimesWebViewListener(EmbedWebViewCallback(item, webViewContainer, webView, videoIconOverlay))

        // Markup is loaded as data, anything else is treated as a URL
        if ("facebook".equals(item.source, ignoreCase = true)) {
            if (htmlString.contains("<")) {
                // The facebook case always builds an iframe, so a lowercase facebook source always
                // returns here.
                webView.loadDataWithBaseURL("", htmlString, "text/html", "utf-8", "")
                return webViewContainer
            }
        } else if ("facebook1".equals(item.source, ignoreCase = true)) {
            if (htmlString.contains("<")) {
                // The facebook.com base URL lets the protocol-relative SDK src resolve to https.
                webView.loadDataWithBaseURL("https://www.facebook.com", htmlString, "text/html", "utf-8", "")
                return webViewContainer
            }
        } else if ("gif".equals(item.source, ignoreCase = true)) {
            webView.loadData(htmlString, "text/html", "utf-8")
            return webViewContainer
        } else {
            // setHtmlData is used unless the item is a video or a facebook2 source and also has a
            // URL; only in that case is the raw URL loaded.
            if ((!item.type.equals("video", false) && !"facebook2".equals(item.source, ignoreCase = true)) || item.url == null) {
                webView.setHtmlData(htmlString)
                return webViewContainer
            }
            if (item.url != null) {
                webView.loadUrl(item.url!!)
            }
            return webViewContainer
        }

        // Reached only when the source is exactly facebook1 and its url has no '<', so the plain
        // link is loaded as a URL; a null url arrives here as an empty string.
        webView.loadUrl(htmlString)

        return webViewContainer
    }


}
