/*
 * Fetches the top articles, builds one titled list item from them, and puts it in the widget list
 * in place of the loading placeholder for this position. Each record's media path and category are
 * looked up from lists in the same response. If the request fails or returns no records, the
 * placeholder is removed instead.
 */
package app.viewmodel.widget

import adapter.ListItem
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentDynamicWidgetInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ListUtils
import image.ImageUrlBuilder
import coroutine.DetailRequestBlock
import section.SectionType
import app.util.ui.getAppString
import indiatimes.android.model.pojo.network.ContentDetail

class Top10ArticlesLoader(
    private val widgetInfo: ContentDynamicWidgetInfo?,
    private val viewModel: DynamicWidgetViewModel,
    private val position: Int
) {

    /**
     * The work runs on the default dispatcher, and only the network call moves to IO.
     */
    suspend fun load() = withContext(Dispatchers.Default) {

        val detail = withContext(
            Dispatchers.IO,
            DetailRequestBlock(
                { viewModel.apiHolder.api.getTopArticles() },
                ContentDetail(0)
            )
        )


        // The result is null unless the request succeeded with at least one record.
        val table: ListItem? = if (detail.isSuccess() && detail.getData()?.getRecords().isNullOrEmpty().not()) {
            detail.getData().getRecords()?.forEach { item ->
                val mediaPath = detail.getData().media?.filter {
                    // Takes the first media entry whose id equals the id parsed from the record's
                    // media ids.
                    it.id == item.mediaIds?.let { ids -> ImageUrlBuilder.parseId(true, ids) }
                }?.firstOrNull()?.mediaPath

                // A blank or missing match leaves the record's existing media path in place.
                if (!mediaPath.isNullOrBlank()) {
                    item.mediaPath = mediaPath
                }

                // The category is always reassigned, and becomes null when no category id matches.
                item.category = detail.getData().categories.filter {
                    it.id == item.categoryId
                }.firstOrNull()
            }
            // Uses the first record's category name. Example: title "Top in __categoryname__" with
            // category Sports gives "Top in Sports"; a title without the token falls back to the
            // featured-in-category string.
            val sectionTitle =
                if (widgetInfo?.title?.contains("__categoryname__") != true) {
                    getAppString(R.string.featured_in_category).format(
                        detail.getData().records?.get(0)?.contentCategory?.name ?: ""
                    )
                } else {
                    widgetInfo.title.replace(
                        "__categoryname__",
                        detail.getData().records?.get(0)?.contentCategory?.name ?: ""
                    )
                }
            val wrapper = CommonTitleAndSubHeadWrapper().apply {
                setTitle(sectionTitle)
                setAnyObject(detail.getData().records)
            }
            ListItem(SectionType.HOME_PAGE_TOP_10_ARTICLES, wrapper)
        } else {
            null
        }
        // The widget list is changed, and the view model notified, on the main dispatcher.
        withContext(Dispatchers.Main) {
            // Find the index of loading item for the current position and replace it by loaded item, or remove it
            val index =
                ListUtils.findIndexOrDefault(viewModel.widgetItems, { obj: ListItem ->
                    val listItem = obj.item
                    // Matches only the loading type in use (shimmer or plain) at this position for
                    // the top 10 section.
                    !(obj.sectionType != (if (viewModel.showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING)
                            || listItem !is ListItemLoadingStateKeep
                            || listItem.getPosition() != position
                            || listItem.getViewType() != SectionType.HOME_PAGE_TOP_10_ARTICLES)
                })

            // Without a matching placeholder, the result is discarded.
            if (index > -1) {
                if (table != null) {
                    viewModel.widgetItems[index] = table
                    viewModel.onPageLoaded(index)
                } else {
                    ListUtils.removeAt(index, viewModel.widgetItems)
                    viewModel.onItemRemoved(index)
                }
            }
        }
    }

}
