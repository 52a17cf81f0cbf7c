/*
 * Loads the latest-video grid section for a VideoViewModel. It runs one getLatestVideo request on
 * the IO dispatcher inside work on the Default dispatcher, then turns the response into list items
 * and passes them on. populateSection must run first because it fills the list that fetchSection
 * then receives.
 */
package app.video.detail

import section.SectionType
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.video.VideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoViewModel.latestVideosCoroutine() {
    withContext(Dispatchers.Default) {
        val type: SectionType = SectionType.LATEST_VIDEO_GRID
        // This starts as a new, non-null ContentDetail so that getDetailRequestBlock has a value
        // to work with. The result from the IO block below replaces it.
        var data: ContentDetail? = ContentDetail()
        data =
            withContext(Dispatchers.IO) {
                val block =
                    getDetailRequestBlock(
                        data = data,
                        function = {
                            return@getDetailRequestBlock this@latestVideosCoroutine.apiClient.api.getLatestVideo(
                                hashMapOf<String, Any>(
                                    Pair(first = "limit", second = 6),
                                    Pair(
                                        first = "content_type_id",
                                        second = 51
                                    )
                                )
                            )
                        }
                    )

                // If the block returns null, data stays null. A non-null value of any other type
                // throws ClassCastException here.
                block() as ContentDetail?
            }
        val menuItems: ArrayList<Any> = ArrayList()
        populateSection(
            container = menuItems,
            sectionType = type,
            response = data
        )
        fetchSection(type = type, container = menuItems)
    }
}
