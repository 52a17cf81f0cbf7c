/*
 * Fetches trending stories, attaches to each record a thumbnail path and a category looked up from
 * the same response, and replaces this widget's loading placeholder with a titled trending-stories
 * row. The response is processed off the main thread. Then, on Main, the placeholder with this
 * job's index and section type is located and either replaced, followed by onPageLoaded, or
 * removed, followed by onItemRemoved. Every returned record is kept, with no filter or limit.
 */
package app.viewmodel.widget

import adapter.ListItem
import com.ixvevel.indiatimes.R
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentVideoRecords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.safeApiCall
import section.SectionType
import util.ListUtils

class TrendingStoriesLoadJob(
    private val viewModel: DynamicWidgetViewModel,
    private val index: Int
) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            // Runs the request on the IO dispatcher and falls back to an empty response on failure
            val response = safeApiCall(ContentDetail()) {
                // This call takes no paging arguments, so the number of stories is whatever the
                // response holds.
                viewModel.apiHolder.api.getFeedTrendingStory()
            }
            val itemToReplace: ListItem? =
                if (response.isSuccess()) {
                    val records = arrayListOf<ContentVideoRecords>()
                    // A null data object or record list leaves records empty, which leads to the
                    // placeholder being removed.
                    response.getData()?.getRecords()?.let { contentVideoRecords ->
                        contentVideoRecords.forEach { record ->
                            val media = response.getData().getMedia()
                                ?.filter { media ->
                                    record.getMediaIds() != null && media.getId() == ImageUrlBuilder.resolveMediaId(
                                        true,
                                        record.getMediaIds()
                                    )
                                }
                                ?.getOrNull(0)
                            // The media entry is the first whose id equals
                            // ImageUrlBuilder.resolveMediaId(true, ...) of the record's media ids;
                            // records with null media ids never match, and a null or blank path
                            // leaves the thumbnail as it was.
                            media?.let {
                                if(it.getMediaPath() != null && !it.getMediaPath().isBlank()){
                                    record.setThumbnail(it.getMediaPath())
                                }
                            }
                            // The category is the first whose id equals the record's category id;
                            // with no match, setCategory receives null.
                            val category = response.getData().getCategories()
                                .filter {
                                    it.getId() == record.getCategoryId()
                                }.getOrNull(0)
                            record.setCategory(category)
                            // Each record is added whether or not a thumbnail or category was
                            // found.
                            records.add(record)
                        }
                    }
                    // An empty list gives null, so the placeholder is removed rather than showing
                    // a header with no stories.
                    if (records.isEmpty()) {
                        null
                    } else
                        ListItem(
                            SectionType.HOME_TRENDING_STORIES,
                            CommonTitleAndSubHeadWrapper().apply {
                                // Title and subtitle are stored as string resource ids, and the
                                // records go in the wrapper's generic object slot rather than a
                                // typed field.
                                setTitleResId(R.string.trending_stories)
                                setSubTitleResId(R.string.most_searched_stories)
                                setAnyObject(records)
                            }
                        )
                } else
                    null

            withContext(Dispatchers.Main) {
                // The placeholder type depends on showShimmer at completion time, so it must match
                // the flag used when the placeholder was inserted.
                val itemType = if (viewModel.showShimmer) {
                    SectionType.WIDGET_LOADING_SHIMMER
                } else {
                    SectionType.WIDGET_LOADING
                }
                // Matching on index as well as view type keeps this job from taking over another
                // widget's loading row; -1 means none matched.
                val position = viewModel.widgetItems.indexOfFirst {
                    it.getType() == itemType && it.getData() is ListItemLoadingStateKeep && (it.getData() as ListItemLoadingStateKeep).getPosition() == index && (it.getData() as ListItemLoadingStateKeep).getViewType() == SectionType.HOME_TRENDING_STORIES
                }
                // If no placeholder matches, the stories are discarded without a notification.
                if (position > -1) {
                    if (itemToReplace != null) {
                        viewModel.widgetItems[position] = itemToReplace
                        viewModel.onPageLoaded(position)
                    } else {
                        // Failed or empty loads remove the placeholder, and onItemRemoved reports
                        // the same position that was removed.
                        ListUtils.removeAt(position, viewModel.widgetItems)
                        viewModel.onItemRemoved(position)
                    }
                }
            }
        }
    }
}
