/*
 * Loads pages of originals from the API into an in-memory item list and reports each change as an
 * ItemRangeChange posted through pageStateLiveData. loadPopularShows blocks overlapping calls with
 * isLoading and can append a loader item. It fetches the current page on a background dispatcher
 * and fills in each record in appendPopularRecords, then puts the results in place of the loader
 * on the main thread. refresh cancels any running load, empties items and starts again at page 1.
 */
package indiatimes.android.viewModel.video

import image.ImageUrlBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.localstore.KeywordPrefStore2 as KeywordPrefStore
import app.viewmodel.widget.ContentViewModel
import adapter.ItemRangeChange
import adapter.ListItem
import section.SectionType
import indiatimes.android.model.pojo.network.ContentDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiHolder
import network.safeApiCall

class BrowseVideoSeeAllViewModel(prefHelper: KeywordPrefStore,
                            private val apiClient: ApiHolder
) : ContentViewModel(prefHelper) {

    @JvmField var isLoading = false

    private var loadJob: Job? = null

    @JvmField val pageStateLiveData = MutableLiveData<ItemRangeChange>()


    val items = ArrayList<ListItem>()
    // -1 once the last page has been loaded
    @JvmField var page = 1


    override fun refresh() {
        // The cancelled job never reaches its own reset of isLoading, so refresh clears the flag
        // itself.
        loadJob?.cancel()
        isLoading = false
        items.clear()
        page = 1
        postState(ItemRangeChange())
        loadPopularShows(false)
    }

    fun loadPopularShows(showLoader: Boolean){
        // Only one request runs at a time. The flag is cleared after the main-thread update,
        // or by refresh, which cancels the running load.
        if (isLoading) {
            return
        }
        isLoading = true
        empty.postValue(false)
        if (showLoader) {
            // The loader's data is SectionType.ORIGINALS_ITEM, which is how the result handler
            // finds it later.
            items.add(ListItem(SectionType.WIDGET_LOADER, SectionType.ORIGINALS_ITEM))
            postState(ItemRangeChange(items.lastIndex, -1, 1, -1, -1))
        } else loading.value = true

        loadJob = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val detail = safeApiCall(ContentDetail()) {
                    apiClient.api.getOriginalsList(
                        hashMapOf("page" to page as Any, "limit" to 10 as Any)
                    )
                }
                val list = arrayListOf<ListItem>()
                // If refresh cancelled the job during the request, this throws and the stale page
                // is dropped.
                ensureActive()
                appendPopularRecords(list, detail, SectionType.ORIGINALS_ITEM)
                withContext(Dispatchers.Main) {
                    loading.postValue(false)

                    // the loader item is the one carrying ORIGINALS_ITEM
                    val index = items.indexOfFirst { it.data == SectionType.ORIGINALS_ITEM }
                    // The index is -1 when no loader was added (showLoader false), so results are
                    // appended at the end.
                    if (index > -1) {
                        if (list.isEmpty()) {
                            // An empty page ends paging and only removes the loader.
                            page = -1
                            items.removeAt(index)
                            postState(ItemRangeChange(-1, index, -1, 1, -1))
                        } else {
                            items.removeAt(index)
                            items.addAll(index, list)
                            // Example: loader at 20 and 10 results means the loader is removed and
                            // 10 items are inserted at 20.
                            postState(ItemRangeChange(index, index, list.size, 1))
                        }
                    } else {
                        items.addAll(list)
                        postState(ItemRangeChange(index, -1, list.size))
                    }
                    isLoading = false
                }
            }
        }
    }

    private suspend fun appendPopularRecords(list: ArrayList<ListItem>, detail: ContentDetail,
                                                     sectionType:SectionType) {
        detail.data?.let { rec ->
            rec.records?.forEach {record ->
                record.category =  rec.categories.firstOrNull {
                    it.id == record.categoryId
                }
                record.headline1 = record.headline
                record.slug = record.contentCategory?.slug
                record.thumbnail = record.contentCategory?.mediaPath
                record.videoData?.apply {
                    records?.forEach { record ->
                        record.thumbnail = media?.firstOrNull {
                            /**
                             * The thumbnail is the mediaPath of the first media whose id equals
                             * the formatted mediaIds, and null when mediaIds is null.
                             */
                            record.mediaIds != null && it.id == ImageUrlBuilder.formatId(metaDataMediaId20x14 = true, record.mediaIds)
                        }?.mediaPath
                        record.category = categories.firstOrNull {
                            it.id == record.categoryId
                        }
                        // The lookup is keyed by contentId, so the value is null when videos is
                        // null or has no entry for that id.
                        record.videoDetail = videos?.get(record.contentId)
                    }
                }
                list.add(ListItem(sectionType, record))
            }
        }
        // This counts the raw records in the response, not the list items built above.
        val c  = detail.data?.records?.size ?: 0
        // The error state is judged only on the first page, based on whether it came back empty.
        if (page == 1)
            withContext(Dispatchers.Main) {
                showError(detail, c == 0)
            }

        // Example: page 3 with 10 records becomes 4; with 7 records it becomes -1, which marks the
        // last page.
        page = if (c < 10) -1 else page + 1
    }

    fun postState(rangeChange: ItemRangeChange){
        pageStateLiveData.postValue(rangeChange)
    }
}
