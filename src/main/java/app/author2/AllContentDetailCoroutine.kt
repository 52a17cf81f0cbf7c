/*
 * Loads one page of an author's content on a background dispatcher and turns the records into
 * feed-story list items. Each record is joined to the media, category and author lists in the same
 * response. On the main thread the items are written into model.firstItems, starting at the first
 * existing feed-story item if there is one, and an ItemRangeChange is published. model.firstPage
 * is the paging cursor: this run either advances it or sets it to -1 when no further page should
 * be loaded.
 */
package app.author2

import tabs.ContentType
import adapter.ItemRangeChange
import adapter.ListItem
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.author.AuthorContentsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ListUtils
import mapper.ContentRecordMapper
import network.safeApiCall
import section.SectionType
import image.ImageUrlBuilder as StringHelper

class AllContentDetailCoroutine(private val model: AuthorContentsViewModel) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            // falls back to an empty detail when the request fails
            val response = safeApiCall(ContentDetail()) {
                val map = HashMap<String, Any>()
                // The page requested is whatever firstPage holds now; this run updates it further
                // down.
                map["page"] = model.firstPage
                map["author_id"] = model.authorId
                map["limit"] = 10
                map["locale_id"] = 1
                model.apiHolder.api.getFrontEndApiLatest(map)
            }

            // These -1 defaults survive a failed request, so a failure publishes
            // ItemRangeChange(-1, -1, -1).
            var position = -1
            var newPosition = -1
            var itemCount = -1
            var isSuccess = false
            val widgets = ArrayList<ListItem>()

            when {
                response.isSuccess() -> {
                    isSuccess = true
                    val data = response.data
                    val records = data?.records
                    when {
                        data != null && records != null && records.isNotEmpty() -> {
                            itemCount = records.size
                            // A page shorter than the limit of 10 is treated as the last one. For
                            // example, 7 records sets firstPage to -1, while exactly 10 records
                            // moves page 2 to page 3.
                            if (itemCount < 10) {
                                model.firstPage = -1
                            } else {
                                model.firstPage++
                            }
                            records.forEach { record ->
                                record.thumbnail = data.media?.firstOrNull { record.mediaIds != null && it.id == StringHelper.parseInt(true, record.mediaIds) }?.mediaPath
                                record.isFollowed = ContentRecordMapper.mapIsFollowed(record.id2)
                                record.category = data.categories.firstOrNull { it.id == record.categoryId }
                                val authorId = record.authorIds
                                // Only the first id in authorIds is matched. apply sets
                                // authorImage on the shared author object from data.authors, so
                                // records by the same author all point at that one object.
                                record.author = data.authors.firstOrNull { authorId?.getOrNull(0) == it.id }?.apply {
                                        authorImage = data.media?.firstOrNull { it.id == this.mediaId }?.mediaPath
                                }
                                widgets.add(ListItem(SectionType.FEED_STORY_VIEW, record))
                            }
                        }
                        else -> model.firstPage = -1
                    }
                }
            }

            // On success the defaults are overwritten: newPosition becomes the current end of
            // firstItems and itemCount becomes widgets.size, which is 0 for an empty page.
            if (isSuccess) {
                newPosition = model.firstItems.size
                itemCount = widgets.size
            }

            // The loader, the list and the state are changed only on the main dispatcher.
            withContext(Dispatchers.Main) {
                model.loaderVisible.value = false
                when {
                    isSuccess -> {
                        //append content in the first source of truth i.e. - firstItems
                        val feedViewIndex = ListUtils.findIndex(model.firstItems) { it.type == SectionType.FEED_STORY_VIEW }
                        // If feed items already exist, both positions move to the first one. For
                        // example, with a header at 0 and feed items from 1, position and
                        // newPosition become 1. Otherwise position stays -1 and the new items go
                        // to the end.
                        if (feedViewIndex > -1) {
                            position = feedViewIndex
                            newPosition = feedViewIndex
                            ListUtils.removeFrom(position, model.firstItems)
                        }

                        ListUtils.addAllItems(model.firstItems, widgets)
                    }
                    // A failure leaves firstPage unchanged, so the error is shown only when the
                    // very first page fails.
                    model.firstPage == 1 -> model.showError(response, false)
                }

                //publish the changed item range to the state
                val range = ItemRangeChange(newPosition, position, itemCount)
                // loading is cleared in every case, but the range is published only for the ALL
                // content type.
                model.loading = false
                if (model.contentType == ContentType.ALL)
                    model.state.value = range
            }
        }
    }
}
