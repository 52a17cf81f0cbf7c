package app.category.coroutines

import util.ListUtils
import adapter.ItemRangeChange
import adapter.ListItem
import section.SectionType
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.category.CategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.safeApiCall
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the next story page and splices it into viewModel.items around the WIDGET_LOADER row.
 */
class StoryListLoader(private val viewModel: CategoryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    /** Started by its screen as a coroutine body (the completion it is given is the launch's own). */
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }
    suspend fun load() = withContext(Dispatchers.IO) {
        val contentDetail = ContentDetail()
        val pageContent = safeApiCall(contentDetail) {
            StoryPageRequest(viewModel)()
        }
        // A page with no data still goes through buildRecordList, and any loader row is removed
        // on Main, the same thread that changes the list.
        if (pageContent.data == null) {
            viewModel.buildRecordList(ArrayList<ListItem>(), pageContent)
            viewModel.loading = true
            withContext(Dispatchers.Main) {
                val loader = ListUtils.findIndex(viewModel.items) {
                    it.type === SectionType.WIDGET_LOADER
                }
                if (loader > -1) {
                    ListUtils.removeAt(loader, viewModel.items)
                    viewModel.publishCount(loader)
                }
            }
        } else {
            // Page is advanced before building, so the next request asks for the following page.
            viewModel.page++
            val updateRange = ArrayList<ListItem>()
            viewModel.buildRecordList(updateRange, pageContent)
            withContext(Dispatchers.Main) {
                // Lookup happens on Main, the same thread that changes the list.
                val loader = ListUtils.findIndex(viewModel.items) { it.type === SectionType.WIDGET_LOADER }
                if (loader > -1) {
                    // An empty page removes the loader row and adds none back.
                    if (updateRange.isEmpty()) {
                        ListUtils.removeAt(loader, viewModel.items)
                        viewModel.publishCount(loader)
                    } else {
                        // Put the new page where the loader was and append a fresh loader
                        ListUtils.removeAt(loader, viewModel.items)
                        ListUtils.insertAll(viewModel.items, loader, updateRange)
                        ListUtils.add(ListItem(SectionType.WIDGET_LOADER, null), viewModel.items)
                        // The count is new stories plus the appended loader. For example, with the
                        // loader at 10 and 5 stories, the stories fill 10..14 and the size is 6.
                        viewModel.state.setValue(
                            ItemRangeChange(loader, loader, updateRange.size + 1, 1)
                        )
                    }
                } else {
                    // No loader yet: append header, stories and loader
                    val pos = ListUtils.size(viewModel.items)
                    ListUtils.add(
                        ListItem(SectionType.FEED_STORY_VIEW_HEADER, null),
                        viewModel.items
                    )
                    viewModel.items.addAll(updateRange)
                    ListUtils.add(ListItem(SectionType.WIDGET_LOADER, null), viewModel.items)
                    // The count is one header, the stories and one loader, so 5 stories give 7,
                    // starting at the old list size.
                    viewModel.state.setValue(
                        ItemRangeChange(pos, -1, updateRange.size + 2)
                    )
                }
            }
        }
    }
}
