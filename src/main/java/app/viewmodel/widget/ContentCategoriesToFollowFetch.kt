/*
 * Loads the category menu off the main thread, turns it into rows and swaps them in where this
 * widget's loading placeholder sits in the view model's list. The menu is deduplicated, filtered
 * by platform, and given a media path and follow state before any rows are built. On the main
 * thread the placeholder is replaced by the rows, or removed when there are none.
 */
package app.viewmodel.widget

import adapter.ItemRangeChange
import adapter.ListItem
import network.safeApiCall
import mapper.ContentRecordMapper
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import section.SectionType
import util.ListUtils

class ContentCategoriesToFollowFetch(
    private val isMainMenu: Boolean,
    private val viewModel: DynamicWidgetViewModel,
    private val index: Int
) {

    suspend fun invoke() = withContext(Dispatchers.Default) {
        // an empty result stands in when the call fails
        val res: ContentDetail = safeApiCall(ContentDetail(0)) {
            viewModel.apiHolder.api.freshOnIndiatimes(HashMap<String, Any>())
        }

        val items = ArrayList<ListItem>()

        if (res.isSuccess) {
            // distinctBy keeps the first entry for each categoryId before the platform filter
            // runs, and only platforms starting with android_app or all remain.
            val menu = res.data?.mainMenu?.distinctBy { it.categoryId }
                ?.filter { it.platform.startsWith("android_app") || it.platform.startsWith("all") }
            if (!menu.isNullOrEmpty()) {
                if (!isMainMenu) items.add(ListItem(SectionType.HOME_PAGE_TOP_CATEGORIES_HEADER, null))
                val menuSize = menu.size
                // This lambda's index shadows the class field and counts menu entries, so the
                // final one gets the LAST type; three entries give a header, two plain rows and
                // one LAST row.
                menu.forEachIndexed { index, it ->
                    it.mediaPath = res.data?.records?.firstOrNull { r ->
                        r.id2 == it.categoryId
                    }?.mediaPath
                    it.isFollowed = ContentRecordMapper.isFollowedCategory(it.categoryId)
                    if (!isMainMenu) items.add(ListItem(if (index + 1 == menuSize) SectionType.HOME_PAGE_TOP_CATEGORIES_LAST else SectionType.HOME_PAGE_TOP_CATEGORIES, it))
                }
                if (isMainMenu) {
                    items.add(ListItem(SectionType.CONTENT_MAIN_MENU, menu))
                }
            }
        }

        withContext(Dispatchers.Main) {
            // the loading placeholder that holds this widget's slot
            val pos: Int = viewModel.widgetItems.indexOfFirst(
                { item: ListItem ->
                    item.type === (if (viewModel.showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING) && item.payload is ListItemLoadingStateKeep && (item.payload as ListItemLoadingStateKeep).position == index && (item.payload as ListItemLoadingStateKeep).viewType == SectionType.HOME_PAGE_TOP_CATEGORIES_HEADER
                }
            )
            // With no rows the placeholder is still removed, and when it isn't found the list is
            // left unchanged.
            if (pos > -1) if (items.isNotEmpty()) {
                ListUtils.removeAt(pos, viewModel.widgetItems)
                ListUtils.addAllAt(viewModel.widgetItems, pos, items)
                viewModel.onWidgetClicked(
                    ItemRangeChange(pos, pos, items.size, 1)
                )
            } else {
                ListUtils.removeAt(pos, viewModel.widgetItems)
                viewModel.onItemRemoved(pos)
            }
        }
    }
}
