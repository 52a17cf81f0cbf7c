/*
 * Loads an author's details for a screen that may already have a header author restored from
 * SavedStateHandle. fetchAuthorDetail makes the request off the main thread and sets the author's
 * image from the matching media entry. It then switches to the main thread to update author and
 * the inherited loading and error LiveData, along with authorLoaded. refresh re-runs the same
 * fetch.
 */
package indiatimes.android.viewModel.author

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import indiatimes.android.model.pojo.network.ContentAuthor
import indiatimes.android.model.pojo.network.ContentAuthorDetailPojo
import indiatimes.android.viewModel.bookmark.BookmarkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.localstore.KeywordPrefStore2 as KeywordPrefStore
import network.safeApiCall
import network.ApiHolder

class AuthorDetailViewModel(
    prefHelper: KeywordPrefStore,
    apiClient: ApiHolder,
    savedStateHandle: SavedStateHandle
) : BookmarkViewModel(prefHelper, apiClient) {

    /**
     * Falls back to 0 when no id was passed in, and that value is still sent in the request.
     */
    var authorId: Int = savedStateHandle.get<Int>("KEY_INTENT_CONTENT_AUTHOR_ID") ?: 0
    var author: ContentAuthor? = savedStateHandle.get<ContentAuthor>("authorHeaderData")
    /**
     * Starts as true when a header author was restored, so the screen can show it before any
     * request finishes.
     */
    val authorLoaded: MutableLiveData<Boolean> = MutableLiveData(author != null)

    fun fetchAuthorDetail() {
        // The spinner appears only when there is nothing cached to show.
        loading.setValue(author == null)
        error.setValue(false)

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // falls back to an empty pojo when the request fails
                val authorRepsonce = safeApiCall(ContentAuthorDetailPojo(0)) {
                    val map = HashMap<String, Any>()
                    map["locale_id"] = 1
                    apiClient.api.getContentAuthorDetail(authorId, map)
                }
                val item = authorRepsonce.getAuthor()
                // the author's image is the url of the media entry matching the author's media id
                item?.let {
                    it.setAuthorImage(
                        authorRepsonce.getAuthor()?.getMedia()?.filter {
                            authorRepsonce.getAuthor()?.getMediaId() ==
                                    it.getId()
                        }?.getOrNull(0)?.getMediaPath()
                    )
                }
                // LiveData setValue must be called on the main thread.
                withContext(Dispatchers.Main) {
                    loading.setValue(false)
                    if (authorRepsonce.isSuccess() && authorRepsonce.getAuthor() != null) {
                        author = authorRepsonce.getAuthor()
                        authorLoaded.setValue(true)
                    } else {
                        // When the request fails but an author is already held, the error stays
                        // hidden and the cached author remains on screen.
                        if (author ==
                            null
                        ) {
                            showError(authorRepsonce, false)
                        }
                    }
                }
            }
        }
    }

    override fun refresh() {
        fetchAuthorDetail()
    }
}
