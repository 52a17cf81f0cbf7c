/*
 * Loads pages of keyword-matched explore videos into a list that backs a feed, and publishes each
 * change to that list through feedDiffs. loadVideos either clears the list and asks for page 1, or
 * appends a loader placeholder, before fetching on a background dispatcher. There, buildVideoItems
 * turns the response records into list items, may add a footer, and moves page forward. The new
 * items are spliced into items on the main thread, replacing the loader when one is present.
 * isLoading is set at the start and cleared only after that merge, so a second call cannot start
 * while one is still running.
 */
package indiatimes.android.viewModel.explore.keyword

import image.ImageUrlBuilder
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import adapter.ItemRangeChange
import adapter.ListItem
import section.SectionType
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.bookmark.BookmarkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.AnalyticsTracker
import app.localstore.KeywordPrefStore2
import network.safeApiCall
import network.ApiHolder

class ExploreVideoViewModel(prefHelper: KeywordPrefStore2, apiClient: ApiHolder) : BookmarkViewModel(prefHelper, apiClient) {

    /**
     * When true, a first-page response sends a keyword search event saying whether any videos came
     * back.
     */
    @JvmField var trackingEnabled = false
    @JvmField var isLoading = false
    var keyword = ""
    var pageSize = 10
    /**
     * Next page to request: reset to 1 on refresh, advanced by buildVideoItems after each
     * response, and set to -1 once a page returns fewer than 10 records.
     */
    @JvmField var page = 1

    /**
     * Changed only in loadVideos' synchronous part and its main-dispatcher block; the background
     * work builds into a separate list.
     */
    val items = ArrayList<ListItem>()
    var feedDiffs = MutableLiveData<ItemRangeChange>()

    override fun refresh() = loadVideos(false)

    fun loadVideos(isLoadMore: Boolean) {
        // A blank keyword or a load already in progress makes the call do nothing, so repeated
        // scroll triggers cannot start overlapping requests.
        if (keyword.isBlank() || isLoading) return
        isLoading = true
        isEmpty.setValue(false)

        if (isLoadMore) {
            // The loader item carries the section type it will be replaced by
            items.add(ListItem(SectionType.WIDGET_LOADER, SectionType.FEED_STORY_VIEW))
            // The change is reported at the loader's index, which is the list's last position.
            feedDiffs.setValue(ItemRangeChange(items.lastIndex, -1, 1, -1, -1))
        } else {
            items.clear()
            page = 1
            refreshing.setValue(true)
            feedDiffs.setValue(ItemRangeChange())
        }

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val response = safeApiCall(ContentDetail()) {
                    val params = HashMap<String, Any>().apply {
                        this["content_type_id"] = 51
                        this["page"] = page
                        this["limit"] = pageSize
                    }
                    apiHolder.api.getExploreVideos(keyword, params)
                }

                // Convert data and load into items
                val videoList = ArrayList<ListItem>()
                buildVideoItems(videoList, response, SectionType.VIDEO_ITEM_VIEW_TYPE_2)

                // Merge to main list on main thread
                withContext(Dispatchers.Main) {
                    refreshing.setValue(false)

                    // Only a load-more adds the loader, found here by its data field; after a
                    // refresh the list was cleared, so the else branch appends instead.
                    val widgetLoaderIndex = items.indexOfFirst { it.data == SectionType.FEED_STORY_VIEW }
                    if (widgetLoaderIndex > -1) {
                        if (videoList.isNotEmpty()) {
                            items.removeAt(widgetLoaderIndex)
                            // With 20 items and the loader at 20, a 10-record page removes the
                            // loader and inserts the 10 items starting at 20.
                            items.addAll(widgetLoaderIndex, videoList)
                            feedDiffs.setValue(ItemRangeChange(widgetLoaderIndex, widgetLoaderIndex, videoList.size, 1))
                        } else {
                            items.removeAt(widgetLoaderIndex)
                            feedDiffs.setValue(ItemRangeChange(-1, widgetLoaderIndex, -1, 1, -1))
                        }
                    } else {
                        // The index is read before addAll, so it is the old size, 0 for an empty
                        // list.
                        val index = items.size
                        items.addAll(videoList)
                        feedDiffs.setValue(ItemRangeChange(index, -1, videoList.size))
                    }

                    isLoading = false
                }
            }
        }
    }

    private suspend fun buildVideoItems(items: ArrayList<ListItem>, content: ContentDetail, itemType: SectionType) {
        // Each record is filled in place with the media path, category and video that match it in
        // the same response, then wrapped as a list item.
        content.data?.records?.forEach { record ->
            val media = content.data?.media?.firstOrNull { record.mediaIds != null && it.id == ImageUrlBuilder.parseId(true, record.mediaIds) }
            record.setThumbnail(media?.mediaPath)
            record.setCategory(content.data?.categories?.firstOrNull { it.id == record.categoryId })
            record.setContentVideo(content.data?.videos?.get(record.id))
            record.setVideoNameManual(content.data?.videos?.get(record.id)?.title)
            items.add(ListItem(itemType, record))
        }

        val records = content.data?.records
        val videoCount = records?.size ?: 0
        // Only the first page decides the empty state and the tracking event; isEmpty is set on
        // the main dispatcher, like the other setValue calls.
        if (page == 1) {
            val hasVideos = videoCount != 0
            if (trackingEnabled) {
                AnalyticsTracker.trackKeywordSearch(keyword, hasVideos)
            }
            withContext(Dispatchers.Main) {
                isEmpty.setValue(videoCount == 0)
            }
        }

        // A lastIndex above 0 means at least two items, so a page with one record or none gets no
        // footer.
        if (items.lastIndex > 0) {
            if (videoCount < 10) {
                items.add(ListItem(SectionType.STORY_FOOTER_VIEW, null))
            }
        }

        // For example, 10 records on page 2 give page 3, while 7 records give -1.
        page = if (videoCount < 10) -1 else page + 1
    }

    companion object {
        /** buildVideoItems in the static form its coroutine frame (ParseVideoRecordsContinuation) calls. */
        @JvmStatic
        suspend fun buildVideoItems(viewModel: ExploreVideoViewModel, items: ArrayList<ListItem>, content: ContentDetail, itemType: SectionType) =
            viewModel.buildVideoItems(items, content, itemType)
    }
}
