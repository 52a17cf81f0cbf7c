/*
 * Fetches one page of shows and fills in derived fields on each show and episode in place. It then
 * switches to the main thread only to build the list row and swap it in. The fetch and the field
 * filling run in whatever context the coroutine was started with.
 */
package app.explore

import adapter.ListItem
import com.ixvevel.indiatimes.R
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.explore.ExploreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.safeApiCall
import section.SectionType
import kotlin.coroutines.Continuation
import loaders.replacePlaceholder

/**
 * Loads the explore screen's row of shows (the first page of originals) and puts it in place of
 * the row's loading placeholder, or drops the placeholder when there are none. Each show gets its
 * category, its category's name and picture, and its episodes their pictures, categories and
 * videos, as on the shows page. It is started as a coroutine body, with the completion its callers
 * pass.
 */
class BrowseVideoListCoroutine(private val viewModel: ExploreViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val detail = safeApiCall(ContentDetail()) {
            viewModel.apiClient.api.getOriginalsList(hashMapOf<String, Any>("page" to 1, "limit" to 10))
        }
        // With no data, shows is empty and the whole mapping block below is skipped.
        val shows = detail.data?.records.orEmpty()
        // A show's category is the first of the reply's categories with its categoryId, or null
        // when none matches. Its slug and thumbnail come from its contentCategory and are null
        // without one.
        detail.data?.let { data ->
            shows.forEach { record ->
                record.category = data.categories.firstOrNull { it.id == record.categoryId }
                record.headline1 = record.headline
                record.slug = record.contentCategory?.slug
                record.thumbnail = record.contentCategory?.mediaPath
                record.videoData?.apply {
                    // Episodes are matched against the show's own videoData lists (media,
                    // categories, videos), not against the reply's top-level categories.
                    records?.forEach { episode ->
                        episode.thumbnail = media?.firstOrNull {
                            // An episode with null mediaIds gets a null thumbnail.
                            episode.mediaIds != null && it.id == ImageUrlBuilder.mediaId(true, episode.mediaIds)
                        }?.mediaPath
                        episode.category = categories.firstOrNull { it.id == episode.categoryId }
                        episode.videoDetail = videos?.get(episode.contentId)
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
            // A failed call gives null even if records came back. replacePlaceholder is still
            // called with that null.
            val row = if (detail.isSuccess && shows.isNotEmpty()) {
                val wrapper = CommonTitleAndSubHeadWrapper()
                wrapper.titleResId = R.string.browse_shows
                wrapper.anyObject = shows
                ListItem(SectionType.ORIGINALS_LIST, wrapper)
            } else null
            viewModel.replacePlaceholder(SectionType.ORIGINALS_LIST, row)
        }
    }
}
