/*
 * Loads one page of an author's most-read content off the main thread and fills in each record
 * from the same response. It then adds the records as feed items to the view model's second list
 * on the main thread. invoke runs the request through DetailRequestBlock and passes the result to
 * dbHandleMostRead. model.secondPage holds the paging state: it moves forward after a full page
 * and becomes -1 after a short or empty one.
 */
package app.author2

import coroutine.DetailRequestBlock
import adapter.ItemRangeChange
import adapter.ListItem
import tabs.ContentType
import section.SectionType
import mapper.ContentRecordMapper
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.author.AuthorContentsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class MostReadContentDetailFetch(
    private val model : AuthorContentsViewModel
) {

    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        // falls back to an empty detail when the request fails
        val detail = DetailRequestBlock({ fetchMostReadContent(model) }, ContentDetail()).run()

        dbHandleMostRead(detail)
    }

    /**
     * The fixed limit of 10 matches the full-page check below, so a page size change must be made
     * in both places.
     */
    private suspend fun fetchMostReadContent(model: AuthorContentsViewModel): Response<ContentDetail> {
        val params = hashMapOf<String, Any>()
        params += "page" to model.secondPage
        params["author_id"] = model.authorId
        params["limit"] = 10
        params["locale_id"] = 1

        return model.apiHolder.api.getFrontEndApiList(params)
    }

    private suspend fun dbHandleMostRead(detail:ContentDetail){
        var handled = false
        var itemCount = -1
        var removalStart = -1
        var addStart = -1
        val items = arrayListOf<ListItem>()
        // handled becomes true on any successful response, even with no records, so the error path
        // below runs only when the request fails.
        if (detail.isSuccess()) {
            handled = true
            if (detail.data?.records !=null && detail.data?.records!!.isNotEmpty()){

                itemCount = detail.data?.records?.size?:-1

                // For example, 10 records on page 2 move secondPage to 3, while 7 records set it
                // to -1.
                model.secondPage = if (itemCount < 10) {
                    -1
                } else {
                    model.secondPage+1
                }
                detail.data?.records?.forEach {
                    // The thumbnail is the media whose id equals the id ImageUrlBuilder derives
                    // from mediaIds, or null when nothing matches.
                    it.thumbnail = detail.data?.media?.find { media ->
                        it.mediaIds != null && media.id == ImageUrlBuilder.mediaId(true, it.mediaIds)
                    }?.mediaPath
                    it.isFollowed = ContentRecordMapper.mapIsFollowed(it.id2)

                    it.category = detail.data?.categories?.find { category ->
                        category.id == it.categoryId
                    }

                    // Only the first entry of authorIds is matched, and that author's image is
                    // looked up in the same media list.
                    it.author = detail.data?.authors?.find { author ->
                        it.authorIds?.getOrNull(0)?.let { authorId ->
                            author.id == authorId
                        } ?: false
                    }?.apply {
                        authorImage = detail.data?.media?.find{media ->
                            media.id == this.mediaId
                        }?.mediaPath
                    }

                    items.add(ListItem(SectionType.FEED_STORY_VIEW, it))
                }
            } else {
                model.secondPage = -1
            }

        }



        if (handled) {
            // When no feed item is removed below, new items are reported as starting at the
            // current end of the list.
            addStart = model.secondItems.size
            itemCount = items.size
        }
        withContext(Dispatchers.Main) {
            model.loaderVisible.value = false
            if (handled) {

                // The first existing FEED_STORY_VIEW entry is removed, and its index becomes both
                // the removal start and the add start of the range.
                val removeIndex = model.secondItems.indexOfFirst { it.type == SectionType.FEED_STORY_VIEW }
                if (removeIndex > -1) {
                    removalStart = removeIndex
                    addStart = removeIndex
                    model.secondItems.removeAt(removalStart)

                }
                model.secondItems.addAll(items)

            } else {
                // An error is shown only when the request for page 1 fails.
                if (model.secondPage == 1) {
                    model.showError(detail, false)
                }
            }

            val range = ItemRangeChange(addStart, removalStart, itemCount)

            model.loading = false

            // Loader and loading flags reset for every tab, but the range is published only for
            // MOST_READ.
            if (model.contentType == ContentType.MOST_READ) {
                model.state.value = range
            }
        }
    }



}
