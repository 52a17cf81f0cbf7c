/*
 * Loads the tag list for one category off the main thread and puts it where this widget's loading
 * placeholder sits in the view model's list. A non-empty result becomes a single row holding the
 * whole list, while an empty or failed result removes the placeholder instead.
 */
package app.viewmodel.widget

import adapter.ListItem
import network.safeApiCall
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentCategoryTags
import indiatimes.android.model.pojo.network.ContentCategoryTagsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import section.SectionType
import util.ListUtils

class SubCategoriesTagFetch(private val viewModel: DynamicWidgetViewModel, private val index: Int, private val limit: Int){

    suspend fun invoke() = withContext(Dispatchers.Default) {
        var res: ContentCategoryTagsData

        // an empty result stands in when the call fails
        res = safeApiCall(ContentCategoryTagsData(null)) {
            viewModel.apiHolder.api.getContentCategoryListTags(index)
        }

        Logger2.appLogger.log(viewModel.logTag, "success: " + res.isSuccess)
        var data: ListItem? = null
        if (!res.data.isNullOrEmpty()) {

            // An empty tag is put first, so three fetched tags become four entries in the row.
            res.data?.add(0, ContentCategoryTags())

            data = ListItem(SectionType.CONTENT_SUB_CATEGORIES_TAGS, res.data)
        }

        // The placeholder is matched by limit, not by the category index sent with the request.
        withContext(Dispatchers.Main) {
            // the loading placeholder that holds this widget's slot
            val pos: Int = viewModel.widgetItems.indexOfFirst(
                { item: ListItem ->
                    item.type === (if (viewModel.showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING) && item.payload is ListItemLoadingStateKeep && (item.payload as ListItemLoadingStateKeep).position == limit && (item.payload as ListItemLoadingStateKeep).viewType == SectionType.CONTENT_SUB_CATEGORIES_TAGS
                }
            )
            if (pos > -1) if (data != null) {
                // The row replaces the placeholder in place, so the list size stays the same and
                // only onPageLoaded is called.
                viewModel.widgetItems.set(pos, data)
                viewModel.onPageLoaded(pos)
            } else {
                ListUtils.removeAt(pos, viewModel.widgetItems)
                viewModel.onItemRemoved(pos)
            }
        }
    }
}
