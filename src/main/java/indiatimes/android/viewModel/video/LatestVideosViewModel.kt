/*
 * Loads the latest videos ten records at a time into a shared item list and reports each change to
 * observers as an ItemRangeChange through LiveData. getLatestVideos runs the request on a
 * background dispatcher. appendVideos turns the response records into list rows and advances the
 * page counter. The list itself is changed back on the main dispatcher. isFetching blocks a second
 * fetch while one is running, refresh cancels the current job and restarts from page 1, and a page
 * with fewer than ten records sets page to -1, which ends paging.
 */
package indiatimes.android.viewModel.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.safeApiCall as request
import app.viewmodel.widget.ContentViewModel
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.network.ContentDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adapter.ItemRangeChange
import adapter.ListItem
import app.localstore.KeywordPrefStore2
import network.ApiHolder
import section.SectionType

class LatestVideosViewModel(
    prefHelper: KeywordPrefStore2,
    private val apiClient: ApiHolder
) : ContentViewModel(prefHelper) {

    /**
     * The page number sent with the next request, starting at 1; -1 means no further pages.
     */
    private var page = 1

    /**
     * Set on entry to getLatestVideos and cleared only at the end of the main-dispatcher step or
     * by refresh, so calls in between return at once.
     */
    private var isFetching = false
    private var fetchJob: Job? = null
    /**
     * Mutated only on the main dispatcher; indices in every posted range refer to positions in
     * this list.
     */
    @JvmField val items = arrayListOf<ListItem>()
    val rangeChanges = MutableLiveData<ItemRangeChange>()

    /** The list changes under the name LatestVideosFragment observes. */
    @JvmField val videos = rangeChanges

    /** The paging state as LatestVideosFragment reads it: -1 while a page is being fetched, else the next page. */
    val pageInProgress: Int
        get() = if (isFetching) -1 else page

    /** True once the last page has been loaded (page is then -1). */
    val lastPage: Boolean
        get() = page == -1

    /** Fetches the next page under the name LatestVideosFragment calls; clear as in getLatestVideos. */
    fun fetchVideos(clear: Boolean) = getLatestVideos(clear)

    fun getLatestVideos(clear: Boolean) {
        if (isFetching) return
        isFetching = true
        empty.postValue(false)
        // When clear is true a loader row goes on the end and is announced; otherwise the loading
        // flag is raised instead. The loader's item field holds VIDEO_ITEM_VIEW_TYPE_2, which is
        // how the result step finds it again.
        clear.takeIf { it }?.also {
            items.add(
                ListItem(
                    type = SectionType.WIDGET_LOADER,
                    item = SectionType.VIDEO_ITEM_VIEW_TYPE_2
                )
            )
            rangeChanges.postValue(ItemRangeChange(items.lastIndex, -1, 1, -1, -1))
        } ?: run { loading.value = true }
        fetchJob = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val detail = request(ContentDetail()) {
                    apiClient.api.getLatestSeeAll(
                        hashMapOf<String, Any?>(
                            "content_type_id" to "51",
                            "page" to page,
                            "limit" to 10
                        )
                    )
                }
                val navItems = arrayListOf<ListItem>()
                // If refresh cancelled this job during the request, stop here before the results
                // touch page or items.
                ensureActive()
                appendVideos(navItems, detail, SectionType.VIDEO_ITEM_VIEW_TYPE_2)
                withContext(Dispatchers.Main) {
                    loading.postValue(false)
                    var offset: Int
                    // The loader placeholder carries the video view type as its item
                    items.indexOfFirst { it.item == SectionType.VIDEO_ITEM_VIEW_TYPE_2 }
                        .takeIf { it > -1 }
                        .also { offset = it ?: -1 }
                        ?.let {
                            // An empty result with a loader present ends paging and drops the
                            // loader. Otherwise the new rows take the loader's slot: with the
                            // loader at index 20 and 10 videos, the videos fill indices 20 to 29.
                            if (navItems.isEmpty()) {
                                page = -1
                                items.removeAt(it)
                                rangeChanges.postValue(ItemRangeChange(-1, it, -1, 1, -1))
                            } else {
                                items.removeAt(it)
                                items.addAll(it, navItems)
                                postItemRange(
                                    ItemRangeChange(
                                        it,
                                        it,
                                        navItems.size,
                                        1
                                    )
                                )
                            }
                        }
                        ?: let {
                            // No loader was found, as on a refresh, so the rows are appended at
                            // the end.
                            items.addAll(navItems)
                            postItemRange(
                                ItemRangeChange(
                                    offset,
                                    -1,
                                    navItems.size
                                )
                            )
                        }
                    isFetching = false
                }
            }
        }
    }

    override fun refresh() {
        // Cancel first so an in-flight fetch cannot add rows to the emptied list, then reset
        // isFetching, because the cancelled job never reaches the line that clears it.
        fetchJob?.cancel()
        isFetching = false
        items.clear()
        page = 1
        postItemRange(ItemRangeChange())
        getLatestVideos(false)
    }

    private suspend fun appendVideos(
        list: ArrayList<ListItem>,
        detail: ContentDetail,
        viewType: SectionType
    ) {
        // Each record gets its thumbnail from the media entry whose id matches its resolved media
        // id, its category by categoryId, and its video by record id, and is then added in
        // response order.
        detail.data?.records?.forEach { record ->
            record.thumbnail = detail.data!!.media?.find {
                record.mediaIds?.let { record2 -> it.id == ImageUrlBuilder.resolveMediaId(true,  record2) } == true
            }?.mediaPath
            record.category = detail.data!!.categories.find { it.id == record.categoryId }
            val contentVideo = detail.data!!.videos?.get(record.id)
            record.contentVideo = contentVideo
            record.videoNameManual = contentVideo?.title
            list.add(ListItem(viewType, record))
        }
        // Counts response records, not list rows, so a footer row never affects paging.
        val i = detail.data?.records?.size ?: 0
        (!detail.isSuccess() && page != 1)
            .takeIf { it }
            ?.apply {
                // A failed request after page 1 adds a footer row; since i is 0 then, page also
                // becomes -1.
                list.add(ListItem(SectionType.STORY_FOOTER_VIEW, null))
            }
        (page == 1)
            .takeIf { it }
            ?.apply {
                // Errors and the empty state are shown only for page 1, with i == 0 marking an
                // empty result.
                withContext(Dispatchers.Main) { showError(detail, i == 0) }
            }
        // For example, page 3 with 10 records moves to 4, while 7 records set -1.
        page = if (i < 10) -1 else page + 1
    }

    /**
     * postValue may be called from any thread; if several values are posted before the main thread
     * runs, observers receive only the last one.
     */
    fun postItemRange(
        range: ItemRangeChange
    ) = rangeChanges.postValue(range)
}
