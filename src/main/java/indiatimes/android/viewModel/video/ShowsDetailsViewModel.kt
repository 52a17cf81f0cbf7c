/*
 * Holds the item list for a show's detail screen: a header row followed by pages of videos fetched
 * by category. prepareList adds the header and starts loadOtherVideos. That method appends a
 * loader placeholder and fetches a page of 16 on a background dispatcher. On the main thread it
 * then swaps the placeholder for the fetched videos and posts the change to updates. The loading2
 * flag, the page counter and the items list are shared across those steps, and loadJob lets a
 * forced refresh cancel a fetch still in progress.
 */
package indiatimes.android.viewModel.video

import logging.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.localstore.KeywordPrefStore2 as KeywordPrefStore
import app.viewmodel.widget.ContentViewModel
import adapter.ItemRangeChange
import adapter.ListItem
import section.SectionType
import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader
import indiatimes.android.model.pojo.network.ContentDetail
import network.ApiHolder
import network.safeApiCall
import image.ImageUrlBuilder.toMediaId as buildMediaKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class ShowsDetailsViewModel(
    prefHelper: KeywordPrefStore, val apiClient: ApiHolder,
    savedStateHandle: SavedStateHandle
) : ContentViewModel(prefHelper) {

    @JvmField var loading2: Boolean = false

    /**
     * Must be present in the saved state; a missing key throws when the view model is created.
     */
    var header: RalroTorHeader = savedStateHandle["showDetailHeader"]!!

    val items = ArrayList<ListItem>()

    @JvmField val updates = MutableLiveData<ItemRangeChange>()

    // -1 once the last page has been loaded
    @JvmField var page = 1

    private var loadJob: Job? = null

    fun loadOtherVideos() {
        // Ignores calls while a fetch is running, so at most one loader placeholder is added per
        // load.
        if (loading2) {
            return
        }
        loading2 = true
        items.add(
            ListItem(
                SectionType.WIDGET_LOADER,
                SectionType.VIDEO_ITEM_VIEW_TYPE_2
            )
        )
        updates.setValue(ItemRangeChange())
        // Kept so that prepareList(true) can cancel this fetch before clearing the list.
        loadJob = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val details = safeApiCall(ContentDetail()) {
                    apiClient.api.getBrowseShowDetail(
                        hashMapOf<String, Any>(
                            "limit" to 16,
                            "category_id" to header.categoryId,
                            "page" to page
                        )
                    )
                }
                val items = ArrayList<ListItem>()
                val viewType = SectionType.VIDEO_ITEM_VIEW_TYPE_2
                if (details.isSuccess) {
                    // A full page means more may follow: 16 records on page 1 advances page to 2,
                    // while 10 records sets it to -1.
                    page = if ((details.data?.records?.size ?: 0) < 16) -1
                    else page + 1
                    details.data?.records?.forEach {
                        // The thumbnail is the path of the first media whose id matches the key
                        // built from the record's mediaIds, and null when mediaIds is null or
                        // nothing matches.
                        it.thumbnail = details.data?.media?.firstOrNull { media ->
                            it.mediaIds != null && media.id == buildMediaKey(
                                true,
                                it.mediaIds
                            )
                        }?.mediaPath
                        it.category =
                            details.data?.categories?.firstOrNull { category -> category.id == it.categoryId }
                        it.contentVideo = details.data?.videos?.get(it.id)
                        it.videoNameManual = it.contentVideo?.title
                        items.add(ListItem(viewType, it))
                    }
                }
                withContext(Dispatchers.Main) {
                    // The loader placeholder is replaced by the loaded videos
                    val position = this@ShowsDetailsViewModel.items.indexOfFirst {
                        // The placeholder is found because its data is this constant, while loaded
                        // rows carry a record as their data.
                        it.data == SectionType.VIDEO_ITEM_VIEW_TYPE_2
                    }
                    if (position > -1) {
                        if (items.isNotEmpty()) {
                            this@ShowsDetailsViewModel.items.removeAt(position)
                            this@ShowsDetailsViewModel.items.addAll(position, items)
                            updates.setValue(
                                ItemRangeChange(
                                    position,
                                    position,
                                    items.size,
                                    1
                                )
                            )
                        } else {
                            // An empty result also ends paging, and a failed call gives an empty
                            // result.
                            page = -1
                            this@ShowsDetailsViewModel.items.removeAt(position)
                            updates.setValue(ItemRangeChange(removeStart = position, removeCount = 1))
                        }
                    }
                    // Cleared even when no placeholder was found, so later calls are not blocked.
                    loading2 = false
                }

            }
        }
    }

    fun prepareList(force: Boolean) {
        Logger.log("Prepare List Force=$force")
        if (force) {
            // Stops the pending fetch so that its results are not merged into the freshly cleared
            // list.
            loadJob?.cancel()
            loading2 = false
            page = 1
            items.clear()
        }
        // The header row is added before loadOtherVideos appends its loader.
        items.add(ListItem(SectionType.SHOW_DETAIL_HEADER, header))
        loadOtherVideos()
    }
}
