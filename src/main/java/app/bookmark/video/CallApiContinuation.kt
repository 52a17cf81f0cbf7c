/*
 * Loads one page of the user's bookmarked stories into the view model's items list and publishes
 * the result through its loading, empty and state values. The stored token is sent with the
 * current page number. A 401 reply hands control to renewToken, whose callback may start a fresh
 * callApi(false). On success each record is joined with the response's media, categories and
 * authors, and video records are dropped. A WIDGET_LOADER row stays at the end while more pages
 * may follow, and cursor records which branch ran.
 */
package app.bookmark.video

import image.ImageUrlBuilder
import app.util.ui.getContentUserData
import androidx.lifecycle.viewModelScope
import adapter.ItemRangeChange
import adapter.ListItem
import section.SectionType
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.bookmark.BookmarkStoryListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.safeApiCall
import auth.AuthenticationFailHandler

suspend fun BookmarkStoryListViewModel.callApi(refresh: Boolean) {
        val userData = getContentUserData(prefHelper)
        val token = userData?.token
        // Without a token no request is made, and empty is set only when typeFooter is not -1.
        if (token == null) {
            cursor = typeFooter
            loading.value = false
            if (cursor != -1) {
                empty.value = true
            }
            return
        }
        // ContentDetail(0) is the result safeApiCall falls back to, and the page counter is the
        // only query parameter.
        val detail = safeApiCall(ContentDetail(0)) {
            val map = HashMap<String, Any>()
            map["page"] = page
            apiHolder.api.getBookmarkList(token, map)
        }

        // The login callback may let processing continue when no valid token is available
        var proceed = true
        // proceed is read once, right after renewToken returns, so setting it inside the callback
        // only takes effect if the callback has already run by then.
        if (detail.statusCode == 401) {
            proceed = false
            renewToken(object : (Boolean) -> Unit {
                override fun invoke(loggedIn: Boolean) {
                    if (loggedIn) {
                        val userData1 = getContentUserData(prefHelper)
                        val token1 = userData1?.token
                        if (token1 != null && token1.isNotBlank()) {
                            // The retry passes false, so it clears items and rebuilds them from
                            // the current page.
                            viewModelScope.launch {
                                callApi(false)
                            }
                        } else {
                            proceed = true
                        }
                    } else {
                        loading.value = false
                        AuthenticationFailHandler.clearSession()
                    }
                }
            })
        }
        if (!proceed) {
            return
        }
        cursor = typeFooter
        // When refresh is false the list is rebuilt from scratch. When it is true, new rows are
        // appended after the existing ones.
        if (!refresh) {
            items.clear()
        }
        if (detail.isSuccess) {
            val data = detail.getData()
            // A null records list marks the last page: paging stops and the trailing loader row is
            // removed if present.
            if (data?.records == null) {
                cursor = typeHeader
                endReached = true
                val indexToRemove =
                    items.indexOfFirst { item -> item.type == SectionType.WIDGET_LOADER }
                if (indexToRemove > -1) {
                    items.removeAt(indexToRemove)
                }
            } else {
                page++
                if (refresh) {
                    // The loader row at the end of an appended list is taken out before new rows
                    // go in, and is re-added after them.
                    val indexToRemove =
                        items.indexOfFirst { item -> item.type == SectionType.WIDGET_LOADER }
                    items.removeAt(indexToRemove)
                }
                val localList = data.records
                val iterator = localList.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val mediaIds = item.mediaIds
                    val mediaList = data.media
                    // The thumbnail comes from the first media entry whose id matches the id built
                    // from mediaIds, and only when its path is not blank.
                    val filterList = mediaList?.filter {
                        mediaIds != null &&
                                it.id == ImageUrlBuilder.toMediaId(true, mediaIds)
                    }
                    val media = filterList?.getOrNull(0)
                    if (media != null) {
                        val mediaPath = media.mediaPath
                        if (mediaPath != null && mediaPath
                                .isNotBlank()
                        ) {
                            item.thumbnail = media.mediaPath
                        }
                    }
                    item.category =
                        data.categories.firstOrNull { f -> f.id == item.categoryId }
                    item.author =
                        data.authors.firstOrNull { f ->
                            val authorIds = item.authorIds
                            // Only the first author id is matched, and a null or empty list leaves
                            // author null.
                            !authorIds.isNullOrEmpty() && f.id == authorIds[0]
                        }
                    item.author?.authorImage =
                        data.media?.firstOrNull { f -> item.author != null && f.id == item.author!!.mediaId }?.mediaPath

                    // Records whose content type starts with "video" in any case, such as
                    // "Video/mp4", are skipped. A null content type gives null, which is not true,
                    // so that record is kept.
                    if (item.contentType?.contentType?.startsWith("video", ignoreCase = true) != true) {
                        items.add(

                            ListItem(
                                SectionType.FEED_STORY_VIEW,
                                item
                            )

                        )
                    }
                }
                if (!endReached && items.isNotEmpty()) {
                    items.add(ListItem(SectionType.WIDGET_LOADER, null))
                }
                // If every record was filtered out, the error is shown on Dispatchers.Main.
                if (items.isEmpty()) {
                    withContext(Dispatchers.Main) { showError(detail, true) }
                }
            }
        } else if (detail.isNotNetwork) {
            cursor = typeLoader
            showError(detail, true)
        } else {
            // Other failures resolve their message without touching items beyond the earlier
            // clear.
            detail.resolveErrorMessage()
            cursor = typeStory

        }
        // The ItemRangeChange is published after loading is reset, so observers redraw the list
        // once for this call.
        loading.value = false
        state.value = ItemRangeChange()
    }
