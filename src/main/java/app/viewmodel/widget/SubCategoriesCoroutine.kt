/*
 * Fetches sub-category records for a dynamic widget and swaps them into the view model's widget
 * list in place of a matching loading placeholder. The request runs on the IO dispatcher through
 * DetailRequestBlock, and the list is then changed on the Main dispatcher. On success the
 * placeholder is replaced and onPageLoaded is called; on failure it is removed and onItemRemoved
 * is called.
 */
package app.viewmodel.widget

import adapter.ListItem
import coroutine.DetailRequestBlock
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentDetailCategoryListing
import indiatimes.android.model.pojo.network.ContentDynamicWidgetParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import section.SectionType
import util.ListUtils

class SubCategoriesCoroutine(
    private val defaultCategoryId: Int,
    private val position: Int,
    private val params: ContentDynamicWidgetParams?,
    private val viewModel: DynamicWidgetViewModel
) {

    suspend fun run() {
        withContext(Dispatchers.Default) {

            // The literal "__categoryid__" counts as no id; a non-numeric id such as "abc" also
            // falls back to defaultCategoryId through toIntOrNull.
            val categoryId = if (params?.categoryId != null && params.categoryId != "__categoryid__") {
                params.categoryId.toIntOrNull() ?: defaultCategoryId
            } else {
                defaultCategoryId
            }

            val result =  withContext(Dispatchers.IO,
                DetailRequestBlock(
                    { viewModel.apiClient.api.getContentCategoryListPageSubCategories(categoryId) },
                    ContentDetailCategoryListing()
                )
            )

            Logger2.appLogger.log { tag(viewModel.logTag).append("success: ").append(result.isSuccess) }

            // A null item here later removes the placeholder instead of replacing it.
            val listItem: ListItem? = if (result.isSuccess) ListItem(SectionType.CONTENT_SUB_CATEGORIES, result.data?.records) else null

            /**
             * Updating UI with result
             */
            withContext(Dispatchers.Main) {

                val index = ListUtils.findIndex(viewModel.widgetItems) {
                    // The placeholder type is chosen from showShimmer when this runs, so it must
                    // match the type used when the placeholder was added, or no row is found.
                    it.type == (if (viewModel.showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING) && it.data is ListItemLoadingStateKeep
                            && (it.data as ListItemLoadingStateKeep).position == position && (it.data as ListItemLoadingStateKeep).viewType == SectionType.CONTENT_SUB_CATEGORIES
                }

                // When no placeholder matches, the list is left unchanged and the result is
                // dropped.
                if (index > -1) {
                    if (listItem != null) {
                        viewModel.widgetItems[index] = listItem
                        viewModel.onPageLoaded(index)
                    } else {
                        ListUtils.removeAt(index, viewModel.widgetItems)
                        viewModel.onItemRemoved(index)
                    }
                }

            }

        }
    }
}
