/*
 * Toggles a content item's bookmark on the server and keeps a shared local collection of
 * bookmarked ids, which is saved as a comma-joined preference string, in step with the server's
 * replies. addToBookMark picks add or remove from whether the id is already stored, calls the
 * matching API and changes the local collection only when the call succeeds. syncBookMark merges
 * the server's id list into the same collection and then broadcasts a refresh. Both methods return
 * early when no user data is stored, and on a 401 both call renewToken and run again after a
 * successful renewal.
 */
package indiatimes.android.viewModel.bookmark

import app.util.ui.getContentUserData
import app.util.ui.hasContentUserData
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import auth.AuthenticationFailHandler
import com.google.gson.JsonObject
import com.ixvevel.indiatimes.R
import indiatimes.android.application.IndiaTimesApplication
import indiatimes.android.model.pojo.network.BookAndUnBookMarkPojo
import indiatimes.android.model.pojo.network.ContentBookMarkIdsPojo
import indiatimes.android.model.pojo.network.ContentInterface
import indiatimes.android.model.pojo.network.ContentUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import mapper.ContentRecordMapper
import network.ApiHolder
import app.localstore.KeywordPrefStore2
import app.localstore.PrefKey
import network.safeApiCall
import core.BaseApiViewModel

open class BookmarkViewModel(prefHelper: KeywordPrefStore2, apiClient: ApiHolder) : BaseApiViewModel(prefHelper, apiClient) {
    fun addToBookMark(ci: ContentInterface?) {
        if (!hasContentUserData(prefHelper)) {
            Logger2.logger.d("user not logged in")
            return
        }
        if (ci == null) {
            return
        }
        val contentId = ci.id
        // The direction is fixed here, before the request. Success therefore applies the action
        // that was sent, even if the collection changed while the call was pending.
        val isAdd = !ContentRecordMapper.getBookmarkIds().contains(contentId)
        viewModelScope.launch {
            val pojo = safeApiCall(BookAndUnBookMarkPojo()) {
                if (isAdd) {
                    val data = JsonObject()
                    data.addProperty("content_id", contentId)
                    apiClient.api.bookMark(getContentUserData(prefHelper)?.token, data)
                } else {
                    val data = JsonObject()
                    data.addProperty("content_id", contentId)
                    apiClient.api.unBookmark(getContentUserData(prefHelper)?.token, data)
                }
            }
            Logger2.logger.d("is success -> " + pojo.isSuccess)
            if (pojo.isSuccess) {
                if (isAdd) {
                    val title = ci.slug
                    val posterUrl = ci.image
                    val sectionName = ci.contentCategory?.name
                    // The analytics event is sent only when the slug is non-null. A missing
                    // category name is sent as an empty string.
                    if (title != null) {
                        val map = HashMap<String, String>()
                        map["Content Name"] = title
                        map["Content Category"] = sectionName ?: ""
                        AnalyticsTracker.trackEvent("Bookmark", map)
                    }
                    ContentRecordMapper.getBookmarkIds().add(contentId)
                    // The whole collection is written back, not just the new id. For ids 5 and 9
                    // the stored value is something like "5,9".
                    ContentRecordMapper.getPrefs().putString(PrefKey.BOOK_MARK_IDS, TextUtils.join(",", ContentRecordMapper.getBookmarkIds()))
                } else {
                    ContentRecordMapper.getBookmarkIds().remove(contentId)
                    ContentRecordMapper.getPrefs().putString(PrefKey.BOOK_MARK_IDS, TextUtils.join(",", ContentRecordMapper.getBookmarkIds()))
                }
            } else if (pojo.code == 401) {
                // Session expired: re-authenticate, then retry if a token is available
                renewToken { loggedIn ->
                    if (loggedIn) {
                        // The token is read again from the store after renewal. addToBookMark
                        // retries only when that token is non-blank, so a renewal that leaves no
                        // token cannot make the retry repeat.
                        val obj = KeywordPrefStore2.getObject(PrefKey.CONTENT_USER_DATA, ContentUserData::class.java)
                        val token = obj?.token
                        if (!token.isNullOrBlank()) {
                            addToBookMark(ci)
                        } else {
                            // Listeners are told to refresh their bookmark state, because the
                            // toggle did not take effect, and the generic error message is posted.
                            LocalBroadcastManager.getInstance(IndiaTimesApplication.getInstance()).sendBroadcast(Intent("action.Refresh.Bookmark"))
                            postCount(1, R.string.something_went_wrong)
                        }
                    } else {
                        AuthenticationFailHandler.clearSession()
                    }
                }
            } else {
                LocalBroadcastManager.getInstance(IndiaTimesApplication.getInstance()).sendBroadcast(Intent("action.Refresh.Bookmark"))
                // The first item is message text and the second is a resource id. Text is shown
                // when it is non-blank; otherwise the id is shown only if it is positive. When
                // neither applies, no message is posted, though the refresh broadcast has still
                // gone out.
                val pair = pojo.resolveErrorMessage()
                val transError = pair.first
                val errorCodeId = pair.second
                if (!transError.isNullOrBlank()) {
                    postText(1, transError)
                } else if (errorCodeId > 0) {
                    postCount(1, errorCodeId)
                }
            }
        }
    }

    fun syncBookMark() {
        if (!hasContentUserData(prefHelper)) {
            Logger2.logger.d("user not logged in")
            return
        }
        // This runs on Dispatchers.Default, unlike addToBookMark, which uses the scope's default
        // dispatcher.
        viewModelScope.launch(Dispatchers.Default) {
            val pojo = safeApiCall(ContentBookMarkIdsPojo()) {
                apiClient.api.getBookmarkIds(getContentUserData(prefHelper)?.token)
            }
            Logger2.logger.d("is success -> " + pojo.isSuccess)
            if (pojo.isSuccess) {
                val bookmarkIds = pojo.data
                if (bookmarkIds != null) {
                    // addAll only merges, so an id that is stored locally but missing from the
                    // server list stays stored.
                    ContentRecordMapper.getBookmarkIds().addAll(bookmarkIds)
                    ContentRecordMapper.getPrefs().putString(PrefKey.BOOK_MARK_IDS, TextUtils.join(",", ContentRecordMapper.getBookmarkIds()))
                }
                // The refresh is broadcast on every success, even when data is null and nothing
                // was merged.
                LocalBroadcastManager.getInstance(IndiaTimesApplication.getInstance()).sendBroadcast(Intent("action.Refresh.Bookmark"))
            } else if (pojo.code == 401) {
                // Session expired: re-authenticate and sync again on the main thread
                renewToken { loggedIn ->
                    viewModelScope.launch(Dispatchers.Main) {
                        if (loggedIn) {
                            syncBookMark()
                        } else {
                            AuthenticationFailHandler.clearSession()
                        }
                    }
                }
            }
        }
    }
}
