/*
 * Turns a content URL into a navigation target. It fetches deep-link data on the IO dispatcher and
 * clears the view model's loading flag. When data is present it stores a ContentDetail on the view
 * model. It then maps the returned type string to a DetailType and hands that, with openInBrowser,
 * to viewModel.navigate. load is a suspend function, so it must run inside a coroutine.
 */
package app.viewmodel.navigation

import core.BaseApiViewModel
import coroutine.DetailRequestBlock
import detail.DetailType
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentDetailDeepLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentUrlDetailLoader(private val viewModel: BaseApiViewModel,
                             private val openInBrowser: Boolean,
                             private val url: String) {

    suspend fun load() {
        // Browser is the fallback for failed requests and unknown types.
        var detailType = DetailType.browser
        val webView = DetailType.contnetwebview
        // The fetch lambda and an empty ContentDetailDeepLink are wrapped in DetailRequestBlock
        // and run on Dispatchers.IO. Execution then resumes in the caller's context.
        val contentDetailDeepLink: ContentDetailDeepLink = withContext(Dispatchers.IO,
                DetailRequestBlock({ ContentUrlDetailFetch(viewModel, url).invoke() },
                        ContentDetailDeepLink())
        )
        // Loading is cleared before the success check, so it is reset on failure too.
        viewModel.loading.value = false

        var uri: String? = null
        // On failure uri stays null and the mapping below falls through to browser.
        if (contentDetailDeepLink.isSuccess) {
            if (contentDetailDeepLink.data?.data != null) {
                viewModel.contentDetail = ContentDetail(contentDetailDeepLink.data!!.data!!,
                        contentDetailDeepLink.code,
                        contentDetailDeepLink.message)
            }
            uri = contentDetailDeepLink.data?.type
        }
        // Content flagged for the web view always opens there, whatever its page type
        val isContentWebView =
                contentDetailDeepLink.data?.data?.content?.appWebview == 1
        // For example, type "gallery_page" with appWebview 0 maps to gallery_page, while an
        // unlisted type such as "podcast" maps to browser.
        if (isContentWebView) detailType = webView
        else if (uri == "detail") detailType = DetailType.contentDetail
        else if (uri == "gallery_page") detailType = DetailType.gallery_page
        else if (uri == "section") detailType = DetailType.section
        else if (uri == "sub_section") detailType = DetailType.sub_section
        else if (uri == "author_list") detailType = DetailType.author_list
        else if (uri == "author_detail") detailType = DetailType.author_detail
        else if (uri == "video_detail") detailType = DetailType.contentVideoDetail
        else if (uri == "home") detailType = DetailType.home
        else if (uri == "video_list") detailType = DetailType.videoList
        else if (uri == "browser") detailType = DetailType.browser
        else if (uri == "webview") detailType = webView
        else detailType = DetailType.browser

        viewModel.navigate(detailType, openInBrowser)
    }

    class ContentUrlDetailFetch(private val viewModel: BaseApiViewModel, private val url: String) {
        /**
         * One call through the view model's apiHolder, passing the URL unchanged.
         */
        suspend fun invoke() = viewModel.apiHolder.api.getContentUrlDetail(url)

    }

}
