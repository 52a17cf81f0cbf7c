/*
 * Loads the featured stories section for one widget slot. Each fetched record gets its thumbnail,
 * category, video and video name from lookups within the same response. The list is wrapped under
 * the featured stories title, then put in place of the matching loading placeholder in
 * widgetItems, or the placeholder is removed when no records came back.
 */
package app.viewmodel.widget

import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentMedia
import indiatimes.android.model.pojo.network.ContentVideoRecords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import adapter.ListItem
import coroutine.DetailRequestBlock
import section.SectionType

/**
 * The request runs on the default dispatcher, and both the placeholder index lookup and the
 * write run on main.
 */
internal suspend fun DynamicWidgetViewModel.LoadFeatureDataCoroutine(position: Int) {
    withContext(Dispatchers.Default) {
        val fetchedPage = DetailRequestBlock<ContentDetail>(ContentDetail(0)) {
            HashMap<String, Any>().apply {
                // The query carries a fixed limit of 10 and a fixed content_type_id value.
                put("limit", 10)
                put("content_type_id", 51)
            }.let { query -> apiHolder.api.getFeedFeature(query) }
        }.run()
        // Only a null data value stops the mapping; isSuccess is not checked here.
        val data = fetchedPage.data
        val featureVideos = data?.let { detail ->
            ArrayList<ContentVideoRecords>().apply {
                // Records are changed in place and then added, so the list holds the same objects
                // as the response.
                detail.records?.forEach { record ->
                    record.run {
                        val media: ContentMedia? = detail.media?.filter {
                            val ids = mediaIds
                            ids != null && it.id == ids.cardThumbnailId
                        }?.getOrNull(0)
                        /**
                         * The thumbnail is set only from the first media whose id equals the
                         * record's card thumbnail id and whose path is not blank; otherwise the
                         * record keeps its prior thumbnail.
                         */
                        if (media != null && media.mediaPath.isNullOrBlank().not()) {
                            thumbnail = media.mediaPath
                        }
                        /**
                         * Category is always reassigned: to the first category whose id equals
                         * categoryId, or to null when none matches.
                         */
                        category =
                            detail.categories.filter {
                                it.id == categoryId
                            }.getOrNull(0)
                        /**
                         * The video is looked up by the record's id, and its title becomes
                         * videoNameManual, which is null when there is no video.
                         */
                        contentVideo = detail.videos?.get(id)
                        videoNameManual = contentVideo?.title
                        add(this)
                    }
                }
            }
        }
        // A null or empty list gives null, which makes the main-thread block remove the
        // placeholder.
        val items = if (featureVideos?.isNotEmpty() == true) {
            CommonTitleAndSubHeadWrapper().apply {
                titleResId = R.string.featured_stories
                anyObject = featureVideos
            }.let { wrapper ->
                ListItem(SectionType.HOME_FEATURED_STORIES, wrapper)
            }
        } else null
        // replace the loading placeholder of this position with the result, or drop it
        withContext(Dispatchers.Main) {
        // The lookup matches the loading type in use, this position and the HOME_FEATURED_STORIES
        // view type.
        val index = widgetItems.indexOfFirst {
            it.type == (if (showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING)
                    && (it.data as? ListItemLoadingStateKeep)?.let { item ->
                item.position == position && item.viewType == SectionType.HOME_FEATURED_STORIES
            } == true
        }.also { value ->
            withContext(Dispatchers.Main) {
                // An index of -1 changes nothing. Otherwise the slot is replaced and onPageLoaded
                // is called, or the slot is removed and onItemRemoved is called, with the same
                // index.
                if (value > -1) {
                    if (items != null) {
                        widgetItems[value] = items
                        onPageLoaded(value)
                    } else {
                        widgetItems.removeAt(value)
                        onItemRemoved(value)
                    }
                }
            }
        }
        }
    }
}
