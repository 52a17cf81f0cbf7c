/*
 * Loads one page of the user's bookmarked content into the view model's list and keeps only the
 * video rows. load() first needs a stored token, then runs the request on the IO dispatcher
 * through a DetailRequestBlock built from a BookmarkListFetcher and a placeholder ContentDetail.
 * On a 401 it hands a LoginResultHandler to renewToken, and a successful login starts a fresh
 * loader. A successful page fills each row's thumbnail, category and video and then adds a
 * trailing loader row. Every path that does not return early ends by clearing the loading flag and
 * posting a new list state.
 */
package app.bookmark.video

import androidx.lifecycle.viewModelScope
import coroutine.DetailRequestBlock
import auth.AuthenticationFailHandler
import section.SectionType
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentMedia
import indiatimes.android.model.pojo.network.ContentUserData
import indiatimes.android.viewModel.bookmark.BookmarkVideoListViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.ui.getContentUserData
import adapter.ListItem
import adapter.ItemRangeChange as ListState
import retrofit2.Response

internal class BookmarkListLoader(
            private val viewModel: BookmarkVideoListViewModel,
            private val refresh: Boolean
    ) {

        suspend fun load() {
                val userData = getContentUserData(viewModel.prefHelper)
                // A missing user record or token ends loading without a request; the empty flag is
                // set unless typeFooter equals -1.
                if (userData?.token == null) {
                        viewModel.cursor = viewModel.typeFooter
                        viewModel.loading.setValue(false)
                        if (viewModel.cursor != -1) {
                                viewModel.empty.setValue(true)
                        }
                        return
                }

                val placeholder = ContentDetail()
                val detail = withContext(
                    Dispatchers.IO,
                    DetailRequestBlock(
                        BookmarkListFetcher(viewModel, userData),
                        placeholder
                    )
                )

                // The flag starts true and only a 401 sets it false. The early return is skipped
                // only if the handler has set it back to true by the time renewToken returns.
                Ref.BooleanRef().also { hasLogged ->
                        hasLogged.element = true

                        // On 401 the login prompt decides whether loading goes on
                        if (detail.code == 401) {
                                hasLogged.element = false
                                viewModel.renewToken(
                                    LoginResultHandler(viewModel, hasLogged)
                                )
                        }

                        if (!hasLogged.element) return
                }

                viewModel.cursor = viewModel.typeFooter

                // With refresh false the list is rebuilt from this page; with refresh true the new
                // rows are appended after the existing ones.
                if (!refresh) {
                        viewModel.items.clear()
                }

                if (detail.isSuccess) {
                        val item = detail.data
                        // Null records end paging: endReached is set, and the first loader row is
                        // removed if one exists.
                        if (item?.records == null) {
                                // No records: mark the end and drop the loader row
                                viewModel.cursor = viewModel.typeHeader
                                viewModel.endReached = true
                                val index = viewModel.items.indexOfFirst {
                                        it.type == SectionType.WIDGET_LOADER
                                }
                                if (index > -1) {
                                        viewModel.items.removeAt(index)
                                }
                        } else {
                                // The page is incremented before any rows are added, so the
                                // fetcher's next call asks for the following page.
                                viewModel.page++
                                if (refresh) {
                                        val index = viewModel.items.indexOfFirst {
                                                it.type == SectionType.WIDGET_LOADER
                                        }
                                        // Removes the old trailing loader row so the new rows
                                        // follow the earlier ones and a fresh loader row can go at
                                        // the end.
                                        viewModel.items.removeAt(index)
                                }

                                // A featured media item is the first one whose id equals the id
                                // parsed from the row's mediaIds; a row with no mediaIds gets
                                // none.
                                item.records.forEach { row ->
                                        val featured: ContentMedia? = item.media
                                                ?.filter { media ->
                                                        row.mediaIds?.let { media.id == ImageUrlBuilder.parseId(true, it) } == true
                                                }
                                                ?.let { it.getOrNull(0) }

                                        // The thumbnail is replaced only by a non-null, non-blank
                                        // path; an empty mediaPath leaves the row's thumbnail
                                        // unchanged.
                                        if (featured?.mediaPath?.let { it.isBlank() } == false) {
                                                row.thumbnail = featured.mediaPath
                                        }

                                        val category = item.categories
                                                .filter { category -> category.id == row.categoryId }
                                        // The row takes the first category with a matching id, or
                                        // null if none matches.
                                        row.category = category.getOrNull(0)

                                        // Only rows whose content type equals "video", ignoring
                                        // case, are kept; "Video" passes, while any other type is
                                        // fetched but dropped.
                                        if (row.contentType?.contentType?.let { it.equals("video", ignoreCase = true) } == true) {
                                                row.contentVideo = item.videos?.get(row.id)
                                                viewModel.items.add(
                                                    ListItem(SectionType.VIDEO_ITEM_VIEW_TYPE_2, row)
                                                )
                                        }
                                }

                                // The loader row is added only while more pages may follow and the
                                // list has at least one row.
                                if (!viewModel.endReached && viewModel.items.isNotEmpty()) {
                                        viewModel.items.add(
                                            ListItem(SectionType.WIDGET_LOADER, null)
                                        )
                                }

                                // An empty list after a successful page is reported through
                                // showError on the main thread.
                                if (viewModel.items.isEmpty()) {
                                        withContext(Dispatchers.Main) {
                                                DetailUpdater(viewModel, detail).update()
                                        }
                                }
                        }
                } else if (detail.isNotNetwork) {
                        // A network failure keeps the existing rows and reports the error with the
                        // flag false.
                        viewModel.cursor = viewModel.typeLoader
                        viewModel.showError(detail, false)
                } else {
                        detail.message
                        viewModel.cursor = viewModel.typeStory
                }

                viewModel.loading.setValue(false)
                viewModel.state.setValue(ListState())
        }

        /**
         * Reacts to the login prompt: with a login and a non-blank token it starts a new
         * non-refresh load, which rebuilds the list. With a login but no usable token it sets the
         * shared flag to true, so a caller still waiting lets the first load go on. Without a
         * login it clears loading and the session.
         */
        private class LoginResultHandler(
            private val viewModel: BookmarkVideoListViewModel,
            private val hasLogged: Ref.BooleanRef
        ) : Function1<Boolean, Unit> {

                override fun invoke(loggedIn: Boolean) {
                        if (loggedIn) {
                                val userData = getContentUserData(viewModel.prefHelper)
                                if (userData?.token?.let { it.isBlank() } == false) {
                                        viewModel.viewModelScope.launch {
                                                BookmarkListLoader(viewModel, false).load()
                                        }
                                } else {
                                        hasLogged.element = true
                                }
                        } else {
                                viewModel.loading.setValue(false)
                                AuthenticationFailHandler.clearSession()
                        }
                }
        }

        /**
         * Reports the detail through showError with the flag true; load() calls it only on the
         * main dispatcher.
         */
        private class DetailUpdater(
            private val viewModel: BookmarkVideoListViewModel,
            private val detail: ContentDetail
        ) {
                fun update() {
                        viewModel.showError(detail, true)
                }
        }

        /**
         * Sends the token and a map whose only entry is "page". The page is read when invoke runs,
         * not when the fetcher is built.
         */
        private class BookmarkListFetcher(
            private val viewModel: BookmarkVideoListViewModel,
            private val userData: ContentUserData
        ) : suspend () -> Response<ContentDetail> {
                override suspend fun invoke(): Response<ContentDetail> = viewModel.apiHolder.api.getBookmarkList(
                    userData.token,
                    hashMapOf<String, Any>().also { params ->
                            params["page"] = viewModel.page
                    }
                )
        }
}
