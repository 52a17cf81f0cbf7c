/*
 * Loads the video detail for a ContentVideoDetailViewModel and publishes the result into that
 * model's fields and live data. On the first load the detail already held by the model is reused
 * without a request; later calls fetch it on the IO dispatcher through safeApiCall. The first
 * widget typed "advancedvideo" becomes the video widget and is turned into a
 * VideoContentInformation. The header item and status are then published on the main dispatcher.
 */
package app.video.detail

import androidx.lifecycle.viewModelScope
import adapter.ListItem
import section.SectionType
import mapper.ContentRecordMapper
import network.safeApiCall
import indiatimes.android.model.pojo.local.adapterHelper.VideoContentInformation
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.video.ContentVideoDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentDetailFetcher(
    private val viewModel: ContentVideoDetailViewModel,
    private val refresh: Boolean
) {

    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            var params: ContentDetail? = null
            var useParams = true

            // The detail handed over on first load is used once without a request
            if (viewModel.isFirstLoad) {
                params = viewModel.contentDetail
                viewModel.isFirstLoad = false
            } else {
                // safeApiCall is given ContentDetail(0) as the value to return in place of the
                // response.
                val response: ContentDetail = safeApiCall(ContentDetail(0)) {
                    viewModel.apiHolder.api.getContentDetail(viewModel.contentId)
                }
                // Refresh clears the old detail and widget, so a failed refresh leaves the widget
                // null and posts 4.
                if (refresh) {
                    viewModel.contentDetail = null
                    viewModel.contentWidget = null
                }
                params = response
                // On failure the model keeps its earlier detail, widget and video info, so a
                // failed non-refresh load rebuilds the header from the old data.
                useParams = response.isSuccess
            }

            if (useParams) {
                viewModel.contentDetail = params
                viewModel.contentWidget =
                    params?.data?.detail?.widgets?.firstOrNull { it.type == "advancedvideo" }
                // The video info is rebuilt only when a matching widget exists; otherwise the
                // previous videoInfo stays.
                viewModel.contentWidget?.let {
                    viewModel.videoInfo = VideoContentInformation().apply {
                        videoId = viewModel.contentWidget?.data?.videoId
                        videoType = viewModel.contentWidget?.data?.videoType
                        videoTitle = viewModel.contentDetail?.data?.content?.slug
                        guid = viewModel.contentDetail?.data?.content?.image
                        duration = viewModel.contentWidget!!.data.duration
                        isBookMarked = ContentRecordMapper.bookmarkedIds.contains(viewModel.contentId)
                        // Picks the first category whose id equals the content's categoryId; it is
                        // null when the content is null or nothing matches.
                        category = viewModel.contentDetail?.data?.let {
                            it.categories?.firstOrNull { category ->
                                it.content?.let { content -> category.id == content.categoryId } ?: false
                            }
                        }
                    }
                    viewModel.contentDetail?.data?.content?.setCategory(
                        viewModel.videoInfo?.contentCategory)
                }
            }

            withContext(Dispatchers.Main) {
                // Posts 4 when either the widget or the video info is missing, and otherwise
                // replaces the list with a single header item and posts 1.
                if (viewModel.contentWidget == null || viewModel.videoInfo == null) {
                    viewModel.contentIdLive.postValue(4)
                } else {
                    viewModel.items.apply {
                        clear()
                        add(ListItem(SectionType.VIDEO_DETAIL_HEADER, viewModel.videoInfo))
                    }
                    viewModel.contentIdLive.postValue(1)
                    // isAutoPlay is set before the launch, so the similar-videos load starts only
                    // once while the flag stays true.
                    if (!viewModel.isAutoPlay) {
                        viewModel.isAutoPlay = true
                        viewModel.viewModelScope.launch {
                            SimilarVideosCoroutine(viewModel).run()
                        }
                    }
                }
                // Loading is cleared on both branches.
                viewModel.loading.postValue(false)
            }
        }
    }
}
