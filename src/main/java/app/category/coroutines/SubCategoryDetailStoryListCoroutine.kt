/*
 * Fetches one page of a category's stories on the IO dispatcher and fills in each record's
 * thumbnail, category, author and author image from the media, categories and authors lists in the
 * same response. On the main dispatcher the stories replace the loader row in items, or the
 * progress row when no loader exists. Each change is posted to state as an ItemRangeChange, and a
 * response without data only removes the loader row.
 */
package app.category.coroutines

import adapter.ItemRangeChange
import adapter.ListItem
import image.ImageUrlBuilder
import indiatimes.android.viewModel.category.SubCategoryDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coroutine.DetailRequestBlock
import section.SectionType.FEED_STORY_VIEW
import section.SectionType.PROGRESS_VIEW
import section.SectionType.WIDGET_LOADER
import indiatimes.android.model.pojo.network.ContentDetail

val SubCategoryDetailViewModel.getStoryList: suspend CoroutineScope.() -> Unit
    get() = {
        withContext(Dispatchers.IO) {
            var pojo = ContentDetail(0)
            pojo = withContext(Dispatchers.IO) {
                DetailRequestBlock({
                    val params = HashMap<String, Any>()
                    // Each request asks for 16 stories; category_id and page are sent only when
                    // pendingId is set.
                    params["limit"] = 16
                    pendingId?.let {
                        params["category_id"] = it.toInt()
                        params["page"] = page
                    }
                    apiClient.api.getCategoryAllStories(params)
                }, pojo).run()
            }

            if (pojo.data == null) {
                withContext(Dispatchers.Main) {
                    loading = true
                    val index = items.indexOfFirst { it.type == WIDGET_LOADER }
                    // The loader row is removed only when one exists.
                    if (index > -1) {
                        items.removeAt(index)
                        state.value = ItemRangeChange(-1, index, -1, 1, -1)
                    }
                }
            } else {
                // The page counter advances only after a response with data, so a request that
                // returns no data is followed by a request for the same page.
                page++
                val data = ArrayList<ListItem>()
                pojo.data?.records?.forEach {
                    // A story without mediaIds matches no media and gets a null thumbnail.
                    it.thumbnail = pojo.data?.media?.firstOrNull { media ->
                        it.mediaIds?.let { ids -> media.id == ImageUrlBuilder.resolveId(true, ids) } ?: false
                    }?.mediaPath
                    it.category = pojo.data?.categories?.firstOrNull { category ->
                        category.id == it.categoryId
                    }
                    // Only the first id in authorIds is matched; an empty or missing list leaves
                    // author null, and the safe call below then skips the image lookup.
                    it.author = pojo.data?.authors?.firstOrNull { author ->
                        it.authorIds?.let { ids -> ids.isNotEmpty() && author.id == ids[0] } ?: false
                    }
                    it.author?.authorImage = pojo.data?.media?.firstOrNull { media ->
                        it.author?.let { author -> media.id == author.mediaId } ?: false
                    }?.mediaPath
                    data.add(ListItem(FEED_STORY_VIEW, it))
                }
                withContext(Dispatchers.Main) {
                    // The loader row is replaced by the new page; on the first page the progress row is
                    var index = items.indexOfFirst { it.type == WIDGET_LOADER }
                    if (index > -1) {
                        // An empty page removes the loader without adding a new one, so the list
                        // then ends with no loader row.
                        if (data.isEmpty()) {
                            items.removeAt(index)
                            state.value = ItemRangeChange(-1, index, -1, 1, -1)
                        } else {
                            items.removeAt(index)
                            // A loader at index 10 and 16 stories put the stories at indexes 10 to
                            // 25 and append a new loader, giving ItemRangeChange(10, 10, 17, 1).
                            items.addAll(index, data)
                            items.add(ListItem(WIDGET_LOADER, null))
                            state.value = ItemRangeChange(index, index, data.size + 1, 1)
                        }
                    } else {
                        index = items.indexOfFirst { it.type == PROGRESS_VIEW }
                        // With no loader row, the progress row is dropped and the stories plus a
                        // new loader are appended to the end of items, while the progress row's
                        // old index is reported as the start.
                        items.removeAt(index)
                        items.addAll(data)
                        items.add(ListItem(WIDGET_LOADER, null))
                        state.value = ItemRangeChange(index, index, data.size + 1, 1)
                    }
                }
            }
        }
    }
