/*
 * Loads the first page of popular shows (page 1, limit 10) and picks a thumbnail for each record
 * from its media data. It then wraps the records in a titled list item. On the main thread it
 * finds this loader's loading placeholder in the view model's widget list and replaces it with
 * that item, or removes it if nothing loaded, then notifies the view model at that same index.
 */
package app.viewmodel.widget

import adapter.ListItem
import section.SectionType
import image.ImageUrlBuilder
import util.ListUtils
import network.safeApiCall
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * position identifies which loading placeholder this loader owns; it is matched against
 * ListItemLoadingStateKeep.position below.
 */
class PopularShowsLoader(private val viewModel: DynamicWidgetViewModel,
        private val position:Int) {


    suspend fun load() {


        withContext(Dispatchers.Default) {
            // Runs on the IO dispatcher and yields an empty ContentDetail when the call fails
            var popularShowsResult = safeApiCall(ContentDetail()) {
                viewModel.apiHolder.api.popularShows(hashMapOf<String,Any>("page" to 1, "limit" to 10))
            }
            var popularShowsItem:ListItem? = null



            // A null or empty record list leaves popularShowsItem null, so the placeholder is
            // removed rather than replaced.
            if (popularShowsResult.data?.records?.isNotEmpty() ?: false) {
                popularShowsResult.data?.records?.forEach { record ->



                    // First choice: the media entry matching the first video's media ids
                    val videoItem = record.videoData?.records?.getOrNull(0)
                    var videoMediaPath: String? = null
                    if (videoItem != null) {
                        // Only the first media entry whose id equals the id resolved from the
                        // first video's mediaIds is used.
                        videoMediaPath = record.videoData?.media?.filter { videoItem.mediaIds != null && it.id == ImageUrlBuilder.resolveMediaId(false, videoItem.mediaIds) }?.run { getOrNull(0)?.mediaPath }
                        if (videoMediaPath != null && !videoMediaPath.isBlank()) {
                            record.thumbnail = videoMediaPath
                        }
                    }

                    // Fallback: the response-level media entry matching the record's media id
                    if (videoMediaPath == null || videoMediaPath.isBlank()) {
                        // A record keeps its existing thumbnail when neither source yields a
                        // non-blank path.
                        popularShowsResult.data?.media?.filter { it.id == record.mediaId }?.getOrNull(0)?.run { if (mediaPath != null && !mediaPath.isBlank()) record.thumbnail = mediaPath }
                    }


                }



                val data = CommonTitleAndSubHeadWrapper()
                data.titleResId = R.string.popular_shows
                // The records list, with thumbnails already updated in place, is the item's
                // payload.
                data.anyObject = popularShowsResult?.data?.records as Any
                popularShowsItem = ListItem(SectionType.VIDEO_POPULAR_SHOWS, data)
            }


            withContext(Dispatchers.Main) {
                // The placeholder type sought depends on showShimmer at this moment. The match
                // also needs viewType VIDEO_POPULAR_SHOWS and this loader's position, so each
                // loader touches only its own slot.
                val index = viewModel.widgetItems.indexOfFirst {
                    it.type == (if (viewModel.showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING) && it.content is ListItemLoadingStateKeep && (it.content as ListItemLoadingStateKeep).position == position && (it.content as ListItemLoadingStateKeep).viewType == SectionType.VIDEO_POPULAR_SHOWS
                }
                // When no placeholder matches (index -1), the list is left unchanged and no
                // callback fires.
                if (index > -1) {
                    // Replace the loading placeholder, or drop it when nothing was loaded
                    if (popularShowsItem != null) {
                        viewModel.widgetItems.set(index, popularShowsItem!!)
                        viewModel.onPageLoaded(index)
                    } else {
                        ListUtils.removeAt(index, viewModel.widgetItems)
                        viewModel.onItemRemoved(index)
                    }
                }

            }
        }



    }
}
