/*
 * Loads the category menu on the IO dispatcher, attaches to each menu entry meant for Android the
 * media path of its record, and stores its caption in topicNames or categoryNames. On the main
 * dispatcher the built rows are appended to items between an optional personalize header and a
 * footer, and the appended range is posted through state2.
 */
package app.category.coroutines

import adapter.ItemRangeChange
import adapter.ListItem
import indiatimes.android.viewModel.category.SeeAllCategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.ContentRecordMapper
import coroutine.DetailRequestBlock
import section.SectionType.CATEGORY_LIST_ITEM
import section.SectionType.PERSONALIZE_HEADER
import section.SectionType.PERSONALIZE_LIST_ITEM
import section.SectionType.STORY_FOOTER_VIEW
import indiatimes.android.model.pojo.network.ContentDetail
import kotlin.coroutines.Continuation

val SeeAllCategoryViewModel.getCategoryList: suspend CoroutineScope.() -> Unit
    get() = {
        withContext(Dispatchers.IO) {
            // The placeholder is handed to DetailRequestBlock together with the request, and
            // whatever run returns replaces it.
            var pojo = ContentDetail(0)
            pojo = withContext(Dispatchers.IO) {
                DetailRequestBlock({
                    val params = HashMap<String, Any>()
                    apiClient.api.getFeedCategory(params)
                }, pojo).run()
            }
            val list = ArrayList<ListItem>()
            // Rows are built only when the response has records; with none, a successful response
            // still appends the header and footer around no rows.
            if (pojo.data?.records?.isNotEmpty() == true) {
                val items = pojo.data?.mainMenu?.filterTo(ArrayList()) {
                    it.platform.contains("android_app") || it.platform.contains("all")
                }
                if (!items.isNullOrEmpty()) {
                    for (item in items) {
                        // The first record whose id2 equals the entry's categoryId supplies the
                        // media path; with no match the path becomes null.
                        val value = pojo.data!!.records!!.filterTo(ArrayList()) {
                            it.id2 == item.categoryId
                        }
                        val records = value.getOrNull(0)
                        item.mediaPath = records?.mediaPath
                        list.add(ListItem(if (pending) PERSONALIZE_LIST_ITEM else CATEGORY_LIST_ITEM, item))
                        // Topics and categories keep their captions in separate maps
                        if (ContentRecordMapper.isTopic(item.categoryId))
                            topicNames[item.categoryId] = item.caption
                        else categoryNames[item.categoryId] = item.caption
                    }
                }
            }
            // The size before appending marks where the new rows begin: 3 existing rows plus a
            // header, 5 entries and a footer give ItemRangeChange(3, -1, 7).
            val start = items.size
            // An unsuccessful response returns before the main-thread block, so loading, items and
            // state2 stay unchanged.
            if (!pojo.isSuccess) return@withContext
            withContext(Dispatchers.Main) {
                loading.value = false
                if (pending) items.add(ListItem(PERSONALIZE_HEADER, null))
                items.addAll(list)
                items.add(ListItem(STORY_FOOTER_VIEW, null))
                state2.value = ItemRangeChange(start, -1, items.size - start)
            }
        }
    }

/** The category list's load in the form the see-all screen starts it: a coroutine body. */
class SeeAllCategoryListCoroutine(private val viewModel: SeeAllCategoryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls the extension property's lambda with scope as its receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getCategoryList(scope)
    }
}
