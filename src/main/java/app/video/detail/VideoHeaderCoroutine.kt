/*
 * Fetches the video header section for a VideoViewModel. It runs getVideoHeaderApi on the IO
 * dispatcher with limit 1 and content_type_id 51, then converts the response into items with
 * populateSection. Those items go to fetchSection under SectionType.VIDEO_HEADER.
 */
package app.video.detail

import section.SectionType
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.video.VideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoViewModel.videoHeaderCoroutine() {
    withContext(Dispatchers.Default) {
        // This same type value goes to both populateSection and fetchSection, so the items are
        // built and delivered under one section.
        val type: SectionType = SectionType.VIDEO_HEADER
        var data: ContentDetail? = ContentDetail()
        data =
            withContext(Dispatchers.IO) {
                val block =
                    getDetailRequestBlock(
                        data = data,
                        function = {
                            return@getDetailRequestBlock this@videoHeaderCoroutine.apiClient.api.getVideoHeaderApi(
                                hashMapOf<String, Any>(
                                    Pair(first = "limit", second = 1),
                                    Pair(
                                        first = "content_type_id",
                                        second = 51
                                    )
                                )
                            )
                        }
                    )

                // The nullable cast lets a null response pass through as null. A non-null value of
                // another type throws ClassCastException before any item is built.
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
