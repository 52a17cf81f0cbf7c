package app.author2

import image.ImageUrlBuilder
import util.ListUtils
import adapter.ItemRangeChange
import adapter.ListItem
import section.SectionType
import indiatimes.android.viewModel.author.AuthorContentsViewModel
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentVideoRecords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.ContentRecordMapper
import tabs.ContentType
import network.safeApiCall

/**
 * Runs the loader below on Dispatchers.Default, so the call suspends until the records are mapped
 * and the view model has been updated on the main thread.
 */
class MostSharedDetailFetch(viewModel: AuthorContentsViewModel) {
    private val viewModel: AuthorContentsViewModel
    suspend fun fetch() {
        withContext(Dispatchers.Default) {
            MostSharedRecordsLoader(viewModel).load()
        }
    }

    /**
     * Requests one page of most-shared records for the view model's author, links each record to
     * its media, category and author, and then updates the third item list and state on
     * Dispatchers.Main.
     */
    internal class MostSharedRecordsLoader {
        private val viewModel: AuthorContentsViewModel

        constructor(viewModel: AuthorContentsViewModel) {
            this.viewModel = viewModel
        }

        suspend fun load() {
            // Falls back to an empty detail when the request fails
            val detail: ContentDetail = safeApiCall(ContentDetail()) {
                val parameters: MutableMap<String, Any> = HashMap()
                // The stored third page is the page to fetch: 1 on a fresh load.
                parameters["page"] = viewModel.getThirdPage()
                val i: Int = viewModel.authorId
                parameters["author_id"] = i
                // The limit of 10 matches the size < 10 check below: only a full page moves the
                // stored page forward.
                parameters["limit"] = 10
                parameters["order"] = 1
                parameters["locale_id"] = 1
                viewModel.apiHolder.api.getFrontEndApiList(parameters)
            }
            var start = -1
            var oldStart = -1
            var sizeToRemove = -1
            var showDetail = false
            var lisRecords: MutableList<ListItem> = ArrayList()
            if (detail.isSuccess()) {
                showDetail = true
                val data = detail.getData()
                val contentRecords: List<ContentVideoRecords?>? =
                    if (data == null) null else data.getRecords()
                // A missing or empty record list stores -1 as the third page, but showDetail stays
                // true, so the list and state are still updated with no new items.
                if (data == null || contentRecords == null || contentRecords.isEmpty()) {
                    viewModel.setThirdPage(-1)
                } else {
                    val size: Int = contentRecords.size
                    sizeToRemove = size
                    // Example: if page 2 returns 10 records, 3 is stored; if it returns 7, -1 is
                    // stored.
                    if (size < 10) {
                        viewModel.setThirdPage(-1)
                    } else {
                        viewModel.setThirdPage(viewModel.getThirdPage() + 1)
                    }
                    // Each record must be non-null, or the !! calls throw. Its thumbnail is the
                    // first media entry whose id equals ImageUrlBuilder.resolveMediaId(true, ...)
                    // of the record's media ids, and is null when the record has no media ids.
                    for (records in contentRecords) {
                        val media = data.getMedia()
                        val id = records!!.getMediaIds()
                        val filtered = media?.filter { id != null && it.getId() == ImageUrlBuilder.resolveMediaId(true, id) }

                        records!!.setThumbnail(filtered?.firstOrNull()?.getMediaPath())
                        records!!.setFollowed(ContentRecordMapper.map(records!!.getId2()))
                        records.setCategory(data.getCategories().firstOrNull { it.getId() == records.getCategoryId() })
                        // Only the first author id is used, so a null or empty id list leaves the
                        // author null.
                        val authorID = records.getAuthorIds()?.let { it.getOrNull(0) }
                        val author = data.getAuthors().firstOrNull { it.getId() == authorID }
                          // The author's image comes from the same media list, matched on the
                          // author's media id.
                          if(author!=null){
                              val authorFiltered = data.getMedia()?.filter { it.getId() == author.getMediaId() }
                              author.setAuthorImage(authorFiltered?.firstOrNull()?.getMediaPath())
                          }

                        records.setAuthor(author)
                        lisRecords.add(ListItem(SectionType.FEED_STORY_VIEW, records))

                    }


                }
            }
            // oldStart starts as the current list size, which is where appended items land.
            // Example: with 5 items and 10 new records, oldStart is 5 and sizeToRemove is 10.
            if (showDetail) {
                oldStart = viewModel.getThirdItems().size
                sizeToRemove = lisRecords.size
            }
            withContext(Dispatchers.Main) { // Switch to the Main dispatcher
                viewModel.getProgressVisible().setValue(false)
                if (showDetail) {
                    // If a FEED_STORY_VIEW item is found, its index replaces both start and
                    // oldStart and is passed to ListUtils.removeAt before the new records are
                    // added.
                    val index = viewModel.getThirdItems().indexOfFirst(
                        { listItem: ListItem -> listItem.type == SectionType.FEED_STORY_VIEW })
                    if (-1 < index) {
                        start = index
                        oldStart = index
                        ListUtils.removeAt(start, viewModel.getThirdItems())
                    }
                    viewModel.getThirdItems().addAll(lisRecords)
                } else if (viewModel.getThirdPage() == 1) {
                    viewModel.showError(detail, false)
                }
                // start stays -1 when no FEED_STORY_VIEW item was found or the request failed.
                val itemRangeChange = ItemRangeChange(oldStart, start, sizeToRemove, 0, 24, 0)
                viewModel.setLoading(false)
                // For any other content type, the list is still changed but no range change is
                // posted to the state.
                if (viewModel.getContentType() === ContentType.MOST_SHARED) {
                    viewModel.getState().setValue(itemRangeChange)
                }
            }
        }
    }

    init {
        this.viewModel = viewModel
    }
}
