/*
 * Coroutine body that fetches trending keywords and then edits the explore list on the main
 * thread. It fills the TRENDING_KEYWORDS placeholder through replacePlaceholder.
 */
package loaders

import adapter.ListItem
import indiatimes.android.model.pojo.network.TrendingKeywordPojo
import indiatimes.android.viewModel.explore.ExploreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.safeApiCall
import section.SectionType
import kotlin.coroutines.Continuation

/**
 * Loads the explore screen's trending keywords (search/buzz-keywords) and puts them in place of
 * the row's loading placeholder, or drops the placeholder when there are none. It is started as a
 * coroutine body, with the completion its callers pass.
 */
class TrendingKeywordsCoroutine(private val viewModel: ExploreViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs in the launching scope's context. Only the list update below moves to
        // Dispatchers.Main, where exploreItems and filterLiveData are changed.
        val response = safeApiCall(TrendingKeywordPojo()) { viewModel.apiClient.api.getTrendingKeywords() }
        val keywords = response.data
        withContext(Dispatchers.Main) {
            viewModel.replacePlaceholder(SectionType.TRENDING_KEYWORDS,
                if (response.isSuccess && !keywords.isNullOrEmpty()) ListItem(SectionType.TRENDING_KEYWORDS, keywords) else null)
        }
    }
}
