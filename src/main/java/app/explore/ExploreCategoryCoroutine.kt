/*
 * Fetches the category data and filters and annotates the menu entries in place. It then builds
 * the row and swaps it in on the main thread, in the same way as the shows row loader.
 */
package app.explore

import adapter.ListItem
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.explore.ExploreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.ContentRecordMapper
import network.safeApiCall
import section.SectionType
import kotlin.coroutines.Continuation
import loaders.replacePlaceholder

/**
 * Loads the explore screen's row of categories (the app's main menu entries, each with its
 * picture and whether the user follows it) and puts it in place of the row's loading placeholder,
 * or drops the placeholder when there are none. It is started as a coroutine body, with the
 * completion its callers pass.
 */
class ExploreCategoryCoroutine(private val viewModel: ExploreViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val detail = safeApiCall(ContentDetail()) { viewModel.apiClient.api.getCategory() }
        // distinctBy keeps the first entry for each categoryId before the platform filter runs. So
        // (5, ios) followed by (5, android_app) leaves no entry for 5. The filter matches
        // prefixes, so a platform such as android_app_tv also passes.
        val menu = detail.data?.mainMenu?.distinctBy { it.categoryId }
            ?.filter { it.platform.startsWith("android_app") || it.platform.startsWith("all") }
            .orEmpty()
        // Each entry's mediaPath is taken from the first record with its categoryId, or null if
        // there is none. isFollowed is asked of ContentRecordMapper for each entry.
        menu.forEach { entry ->
            entry.mediaPath = detail.data?.records?.firstOrNull { it.id == entry.categoryId }?.mediaPath
            entry.isFollowed = ContentRecordMapper.isFollowedCategory(entry.categoryId)
        }
        withContext(Dispatchers.Main) {
            // A successful call with at least one surviving entry builds the row; anything else
            // passes null.
            val row = if (detail.isSuccess && menu.isNotEmpty()) {
                val wrapper = CommonTitleAndSubHeadWrapper()
                wrapper.titleResId = R.string.explore_categories
                wrapper.anyObject = menu
                ListItem(SectionType.EXPLORE_CATEGORY, wrapper)
            } else null
            viewModel.replacePlaceholder(SectionType.EXPLORE_CATEGORY, row)
        }
    }
}
