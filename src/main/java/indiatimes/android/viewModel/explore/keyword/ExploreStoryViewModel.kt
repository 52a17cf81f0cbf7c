/*
 * Loads stories matching keyword page by page into storyItems and tells observers of updates which
 * rows changed. getStoryList either clears the list for a fresh load or appends a loader row, then
 * fetches on a background dispatcher. appendStoryRecords fills thumbnails and authors from the
 * response's media and author tables, builds the new rows and advances page. Back on the main
 * thread the batch replaces the loader row if there is one, or is appended. The loading flag makes
 * overlapping calls return at once.
 */
package indiatimes.android.viewModel.explore.keyword

import adapter.ItemRangeChange
import adapter.ListItem
import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.bookmark.BookmarkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.localstore.KeywordPrefStore2
import network.ApiHolder
import network.safeApiCall
import section.SectionType
import image.ImageUrlBuilder

class ExploreStoryViewModel(
    prefHelper: KeywordPrefStore2,
    apiClient: ApiHolder
) : BookmarkViewModel(prefHelper, apiClient) {

    /**
     * Only page-1 results go to AnalyticsTracker, and only while this is true.
     */
    @JvmField var trackingEnabled = false
    /**
     * Set when a request starts and cleared on the main thread after its rows are applied.
     */
    @JvmField var loading = false
    var keyword = ""
    /**
     * Sent as the request limit; the short-page checks compare against a literal 10, not this
     * field.
     */
    private var pageSize = 10
    /**
     * Restarts at 1 on a fresh load, rises by one after a full page and becomes -1 after a short
     * one.
     */
    @JvmField var page = 1

    val storyItems = ArrayList<ListItem>()
    var updates = MutableLiveData<ItemRangeChange>()

    private suspend fun appendStoryRecords(
        list: ArrayList<ListItem>,
        detail: ContentDetail,
        sectionType: SectionType
    ) {
        // The thumbnail is the media entry matching resolveMediaId(true, mediaIds), and the author
        // is the one whose id equals the first authorIds entry.
        detail.data?.records?.forEach {record ->
            record.thumbnail = detail.data?.media?.find {
                record.mediaIds != null && it.id == ImageUrlBuilder.resolveMediaId(true, record.mediaIds)
            }?.mediaPath
            record.author = detail.data!!.authors.find {
                !record.authorIds.isNullOrEmpty() && it.id == record.authorIds!![0]
            }
            // The author image comes from the same media list, matched on the author's mediaId.
            record.author?.run {
                authorImage = detail.data?.media?.find {
                    record.author != null && it.id == record.author?.mediaId
                }?.mediaPath
            }
            list.add(ListItem(sectionType, record))
        }

        val recordSize = detail.data?.records?.size ?: 0
        // Only the first page decides showNoData; it is set on Main because LiveData values are
        // set on the main thread.
        if (page == 1) {
            val hasData = recordSize != 0
            if (trackingEnabled) {
                AnalyticsTracker.trackKeywordResult(keyword, hasData)
            }
            withContext(Dispatchers.Main) {
                showNoData.value = recordSize == 0
            }
        }

        // The footer goes into the new batch, so on an appended page it is spliced in after the
        // records at the loader's index.
        if (storyItems.lastIndex > 0 && recordSize < 10) {
            // Example: a 4-record page appended to 11 rows gives lastIndex 10 > 0, so the batch is
            // 4 stories plus a footer. A fresh load starts from an empty list, so it never gets
            // one.
            list.add(ListItem(SectionType.STORY_FOOTER_VIEW, null))
        }

        // A short page means there is nothing more to load
        page = if (recordSize < 10) -1 else page + 1
    }

    override fun refresh() {
        getStoryList(false)
    }

    fun getStoryList(append: Boolean) {
        if (keyword.isBlank()) return
        if (loading) return
        loading = true
        showNoData.value = false
        if (append) {
            // Loader placeholder tagged with the section it is loading
            storyItems.add(ListItem(SectionType.WIDGET_LOADER, SectionType.FEED_STORY_VIEW))
            val position = storyItems.lastIndex
            updates.value = ItemRangeChange(position, -1, 1, -1, -1)
        } else {
            storyItems.clear()
            // A fresh load drops all rows and restarts paging.
            page = 1
            showLoader.value = true
            updates.value = ItemRangeChange()
        }

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val detail = safeApiCall(ContentDetail()) {
                    val queryMap = HashMap<String, Any>().apply {
                        put("exclude_contype_id", 51)
                        // page is read when the request is built, so it must already hold the page
                        // to fetch.
                        put("page", page)
                        put("limit", pageSize)
                    }
                    apiClient.api.getExploreStory(keyword, queryMap)
                }
                val list = ArrayList<ListItem>()
                appendStoryRecords(list, detail, SectionType.FEED_STORY_VIEW)

                withContext(Dispatchers.Main) {
                    showLoader.value = false
                    // Only the loader row carries FEED_STORY_VIEW as its data; story rows carry
                    // records.
                    var index = storyItems.indexOfFirst {
                        it.data == SectionType.FEED_STORY_VIEW
                    }
                    if (index > -1) {
                        if (list.isNotEmpty()) {
                            storyItems.removeAt(index)
                            // Example: loader at index 20 and 11 new rows, so the rows fill
                            // indices 20 to 30.
                            storyItems.addAll(index, list)
                            updates.value = ItemRangeChange(
                                index,
                                index,
                                list.size,
                                1
                            )
                        } else {
                            storyItems.removeAt(index)
                            updates.value = ItemRangeChange(-1, index, -1, 1, -1)
                        }
                    } else {
                        // On a fresh load the list was cleared, so size is 0 and that is the
                        // start index reported.
                        index = storyItems.size
                        // No feed stories added yet
                        storyItems.addAll(list)
                        updates.value = ItemRangeChange(index, -1, list.size)
                    }

                    // Cleared only after storyItems is updated, so a new call cannot interleave
                    // with this batch.
                    loading = false
                }
            }
        }
    }

    companion object {
        /** appendStoryRecords in the static form its coroutine frame (ParseFeedStoryContinuation) calls. */
        @JvmStatic
        suspend fun appendStoryRecords(viewModel: ExploreStoryViewModel, list: ArrayList<ListItem>, detail: ContentDetail, sectionType: SectionType) =
            viewModel.appendStoryRecords(list, detail, sectionType)
    }
}
