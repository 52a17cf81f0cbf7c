/*
 * Loads a trending article list for one category on a background dispatcher and turns it into a
 * single featured-category list item for the dynamic widget screen. The extension resolves the
 * category id, requests the first page through DetailRequestBlock, attaches a media path and
 * category to each record, and wraps the records with a title. It then switches to the main
 * dispatcher to put the result where this widget's loading placeholder sits in the view model's
 * items, notifying onPageLoaded or onItemRemoved with that position.
 */
package app.viewmodel.widget

import androidx.lifecycle.viewModelScope
import app.util.ui.getAppString
import com.ixvevel.indiatimes.R
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentDynamicWidgetInfo
import indiatimes.android.model.pojo.network.ContentDynamicWidgetParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adapter.ListItem
import util.ListUtils.findIndex
import util.ListUtils.removeAt
import coroutine.DetailRequestBlock
import section.SectionType

fun DynamicWidgetViewModel.todayTopCategoryArticles(
    tagId: Int,
    categoryId: Int,
    widgetParams: ContentDynamicWidgetParams?,
    widgetInfo: ContentDynamicWidgetInfo?,
    identifyNodeId: Int
) {
    viewModelScope.launch {
        withContext(Dispatchers.Default) {

            // A missing param gives null, the placeholder text takes the caller's categoryId, and
            // any other text is parsed; non-numeric text such as "abc" also gives null, so the
            // request falls back to categoryId.
            val catId: Int? = when {
                widgetParams?.categoryId == null -> null
                widgetParams.categoryId.equals("__categoryid__") -> categoryId
                else -> widgetParams.categoryId.toIntOrNull()
            }

            val response2 = DetailRequestBlock.execute(ContentDetail(0)) {
                apiHolder.api.getContentCategoryListPageTrendings(catId ?: categoryId, HashMap<String, Int>().apply {
                    // A tagId of -1 leaves tag_id out of the query entirely; limit defaults to 5
                    // when the params give none.
                    if (tagId != -1) {
                        put("tag_id", tagId)
                    }

                    put("limit", widgetParams?.limit ?: 5)
                    put("page", 1)
                })
            }

            val widgetItemToSet = if (response2.isSuccess) {
                response2.data?.let { contentDetail ->
                    if (!contentDetail.records.isNullOrEmpty()) {
                        // Each record gets the path of the first media entry whose id equals the
                        // id parsed from its mediaIds; a null or blank path leaves the record's
                        // media untouched.
                        contentDetail.records.forEach { tmpArticle ->
                            contentDetail.media?.let { allMedia ->
                                val mediaPath: String? = allMedia.filter { media ->
                                    tmpArticle.mediaIds?.let { mediaIds ->
                                        media.id == ImageUrlBuilder.parseId(true, mediaIds)
                                    } ?: false
                                }.getOrNull(0)?.mediaPath

                                if (!mediaPath.isNullOrBlank()) {
                                    tmpArticle.setMediaPath(mediaPath)
                                }
                            }

                            // Null is set when no category in the response shares the record's
                            // categoryId.
                            tmpArticle.setCategory(contentDetail.categories.filter { category -> category.id == tmpArticle.categoryId }.getOrNull(0))
                        }

                        // The category name comes from the first record only, and an empty string
                        // is used when that record has no category.
                        val title: String = if (widgetInfo?.title?.contains("__categoryname__") == true) {
                            widgetInfo.title.replace("__categoryname__", contentDetail.records[0].contentCategory?.name?: "")
                        } else {
                            String.format(getAppString(R.string.featured_in_category), contentDetail.records[0].contentCategory?.name?: "")
                        }

                        val wrapper = CommonTitleAndSubHeadWrapper()
                        wrapper.setTitle(title)
                        wrapper.setAnyObject(contentDetail.records)
                        ListItem(SectionType.CONTENT_FEATURED_IN_FASHION, wrapper)
                    } else {
                        null
                    }
                }
            } else {
                null
            }



            // Swap this widget's loading placeholder for the loaded item, or drop it when nothing was loaded
            withContext(Dispatchers.Main) {
                // A placeholder matches only if its type follows the current showShimmer flag and
                // its loading state carries this identifyNodeId and view type; with no match the
                // result is dropped.
                findIndex(items) {
                    it.type == (if (showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING) &&
                        it.data is ListItemLoadingStateKeep &&
                        (it.data as ListItemLoadingStateKeep).position == identifyNodeId &&
                        (it.data as ListItemLoadingStateKeep).viewType == SectionType.CONTENT_FEATURED_IN_FASHION
                }.takeIf { it > -1 }?.let { index ->
                    widgetItemToSet?.let { newItem ->
                        items[index] = newItem
                        onPageLoaded(index)
                    }?: run {
                        // Removal happens on a failed request, a null body or an empty record
                        // list.
                        removeAt(index, items)
                        onItemRemoved(index)
                    }
                }
            }
        }
    }
}
