/*
 * Loads a list of content authors, keeps up to ten that the user does not already follow, and
 * swaps this job's loading placeholder in the view model's widget list for an expert-to-follow
 * row. The request and the filtering run off the main thread. The list change and the onPageLoaded
 * or onItemRemoved notification run on Main, and this class touches the list only there.
 */
package app.viewmodel.widget

import adapter.ListItem
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentVideoRecords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.ContentRecordMapper
import network.safeApiCall
import section.SectionType
import util.ListUtils

/**
 * index is the placeholder's stored position, used only to find which loading row this job owns.
 */
class ExpertToFollowLoadJob(
    private val viewModel: DynamicWidgetViewModel,
    private val index: Int
) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            // Runs the request on the IO dispatcher and falls back to an empty response on failure
            val response = safeApiCall(ContentDetail()) {
                // Requests the first page of 25 authors, so at most 25 records are candidates.
                val body = hashMapOf<String, Any>()
                body["page"] = 1
                body["limit"] = 25
                viewModel.apiHolder.api.getContentAuthorList(body)
            }
            val itemToReplace: ListItem? =
                if (response.isSuccess()) {
                    val content = response.getData()
                    val records = content?.getRecords()
                    // A missing body or an empty record list yields null, which later removes the
                    // placeholder instead of showing an empty row.
                    if (content == null || records.isNullOrEmpty()) {
                        null
                    } else {
                        val authors = arrayListOf<ContentVideoRecords>()
                        // count is always one more than the number of authors kept; with 15
                        // unfollowed records it stops adding after the tenth, when count reaches
                        // 11.
                        var count = 1
                        records.forEach { record ->
                            record.setFollowed(ContentRecordMapper.resolveFollowed(record.getId()))
                            if (!record.isFollowed() && count <= 10) {
                                /**
                                 * The author image is the path of the first media entry whose id
                                 * equals the record's media id; a missing or blank path leaves the
                                 * record's own media path unchanged.
                                 */
                                val authorImage = content.getMedia()
                                    ?.filter { it.getId() == record.getMediaId() }
                                    ?.getOrNull(0)
                                    ?.getMediaPath()
                                if(authorImage != null && !authorImage.isBlank()){
                                    record.setMediaPath(authorImage)
                                }
                                authors.add(record)
                                count++
                            }
                        }
                        if (authors.isEmpty()) {
                            null
                        } else {
                            ListItem(
                                SectionType.HOME_PAGE_EXPERT_TO_FOLLOW,
                                authors
                            )
                        }
                    }
                } else {
                    null
                }

            // Lookup and mutation happen in one Main block, so no other Main work runs between
            // finding the row and changing it.
            withContext(Dispatchers.Main) {
                // The placeholder is matched on the type implied by showShimmer now, so it must
                // have been inserted while the flag had the same value.
                val itemType = if (viewModel.showShimmer) {
                    SectionType.WIDGET_LOADING_SHIMMER
                } else {
                    SectionType.WIDGET_LOADING
                }
                // A row matches only if it is a loading row carrying this job's index and this
                // widget's section type; indexOfFirst gives -1 when none does.
                val position = viewModel.widgetItems.indexOfFirst {
                    it.getType() == itemType && it.getData() is ListItemLoadingStateKeep && (it.getData() as ListItemLoadingStateKeep).getPosition() == index && (it.getData() as ListItemLoadingStateKeep).getViewType() == SectionType.HOME_PAGE_EXPERT_TO_FOLLOW
                }
                // With no matching placeholder, the loaded result is dropped and nothing is
                // notified.
                if (position > -1) {
                    if (itemToReplace != null) {
                        viewModel.widgetItems[position] = itemToReplace
                        viewModel.onPageLoaded(position)
                    } else {
                        // Removing the placeholder hides the widget when loading failed or found
                        // no unfollowed authors.
                        ListUtils.removeAt(position, viewModel.widgetItems)
                        viewModel.onItemRemoved(position)
                    }
                }
            }
        }
    }
}
