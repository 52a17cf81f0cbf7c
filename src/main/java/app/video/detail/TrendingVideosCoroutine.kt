/*
 * Builds the trending horizontal-video section for a VideoViewModel. It fetches getTrendingVideo
 * on the IO dispatcher, then fills a new list with populateSection and passes that list with the
 * section type to fetchSection. The steps run in sequence, because each needs the previous result.
 */
package app.video.detail

import section.SectionType
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.video.VideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoViewModel.trendingVideosCoroutine() {
    withContext(Dispatchers.Default) {
        val type: SectionType = SectionType.TRENDING_HORIZONTAL_VIDEO
        var data: ContentDetail? = ContentDetail()
        data =
            withContext(Dispatchers.IO) {
                // The request map sends limit 10 and content_type_id 51. The lambda reads data
                // before the assignment above completes, so it sees the new empty ContentDetail.
                val block =
                    getDetailRequestBlock(
                        data = data,
                        function = {
                            return@getDetailRequestBlock this@trendingVideosCoroutine.apiClient.api.getTrendingVideo(
                                hashMapOf<String, Any>(
                                    Pair(first = "limit", second = 10),
                                    Pair(
                                        first = "content_type_id",
                                        second = 51
                                    )
                                )
                            )
                        }
                    )

                block() as ContentDetail?
            }
        val menuItems: ArrayList<Any> = ArrayList()
        populateSection(
            container = menuItems,
            sectionType = type,
            response = data
        )
        // menuItems holds whatever populateSection added. It is a new list on each call, so
        // nothing is shared between calls.
        fetchSection(type = type, container = menuItems)
    }
}
