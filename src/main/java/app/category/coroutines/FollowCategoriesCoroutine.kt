/*
 * Syncs the view model's follow choices with the server in two passes. Entries of topicNames are
 * followed first, then entries of categoryNames are unfollowed. Each entry is tracked, then
 * skipped if ContentRecordMapper already shows the wanted state; otherwise it is sent through
 * safeApiCall. A successful response with a body updates followedIds and rewrites the whole set to
 * preferences as one comma-joined string. A shared isAuthFailed flag stops both passes, and
 * followState is posted at the end.
 */
package app.category.coroutines

import auth.AuthenticationFailHandler
import mapper.ContentRecordMapper
import app.localstore.PrefKey
import network.safeApiCall
import com.google.gson.JsonObject
import indiatimes.android.model.pojo.network.BookAndUnBookMarkPojo
import indiatimes.android.model.pojo.network.ContentUserData
import indiatimes.android.viewModel.category.SeeAllCategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that persists followed/unfollowed categories to the server
 * and updates the local [ContentRecordMapper] (in-memory + disk).
 *
 * Runs on [Dispatchers.Default]; each network call goes through
 * [safeApiCall] on [Dispatchers.IO]. Once the server answers 401,
 * the remaining categories are skipped.
 */
class FollowCategoriesCoroutine(
    private val viewModel: SeeAllCategoryViewModel,
    private val userData: ContentUserData
) {

    suspend operator fun invoke() = withContext(Dispatchers.Default) {

        // Both forEach lambdas capture this flag. Because forEach cannot break, later entries are
        // still visited but return at once.
        var isAuthFailed = false

        // ── 1. Follow newly-selected categories ────────────────────────────

        viewModel.topicNames
            .forEach { (externalId, name) ->
                if (isAuthFailed) return@forEach

                // The event fires before the followed check, so an already-followed entry is still
                // tracked. After a 401, no further events are tracked.
                SeeAllCategoryViewModel.trackFollowEvent(viewModel, true, name)

                if (ContentRecordMapper.isFollowed(externalId)) return@forEach

                val response = safeApiCall(BookAndUnBookMarkPojo(0)) {
                    val token = userData.token
                    val obj = JsonObject().apply {
                        addProperty("category_id", externalId)
                        addProperty("locale_id", 1)
                    }
                    viewModel.apiClient.api.followCategory(token, obj)
                }

                // A success with null data leaves local state unchanged. Failures other than 401
                // are ignored and the loop moves on to the next entry.
                if (response.isSuccess()) {
                    if (response.data != null) {
                        // ensureLoaded runs before followedIds is touched. If followedIds is still
                        // null, the add is skipped and null is passed to putString.
                        ContentRecordMapper.ensureLoaded()
                        ContentRecordMapper.followedIds?.add(externalId)
                        // The full set is written each time, so ids 4 and 9 are stored as "4,9".
                        ContentRecordMapper.getPrefs().putString(
                            PrefKey.FOLLOWED_CATEGORIES_IDS,
                            ContentRecordMapper.followedIds?.joinToString(",")
                        )
                    }
                } else if (response.code == 401) {
                    isAuthFailed = true
                    AuthenticationFailHandler.clearSession()
                }
            }

        // ── 2. Unfollow deselected categories ──────────────────────────────

        viewModel.categoryNames
            .forEach { (externalId, name) ->
                if (isAuthFailed) return@forEach

                SeeAllCategoryViewModel.trackFollowEvent(viewModel, false, name)

                // Only categories that ContentRecordMapper currently shows as followed are sent to
                // the unfollow call.
                if (!ContentRecordMapper.isFollowed(externalId)) return@forEach

                val response = safeApiCall(BookAndUnBookMarkPojo(0)) {
                    val token = userData.token
                    val obj = JsonObject().apply {
                        addProperty("category_id", externalId)
                        addProperty("locale_id", 1)
                    }
                    viewModel.apiClient.api.unfollowCategory(token, obj)
                }

                if (response.isSuccess()) {
                    if (response.data != null) {
                        ContentRecordMapper.ensureLoaded()
                        ContentRecordMapper.followedIds?.remove(externalId)
                        ContentRecordMapper.getPrefs().putString(
                            PrefKey.FOLLOWED_CATEGORIES_IDS,
                            ContentRecordMapper.followedIds?.joinToString(",")
                        )
                    }
                } else if (response.code == 401) {
                    isAuthFailed = true
                    AuthenticationFailHandler.clearSession()
                }
            }

        // This is posted even after a 401 or failed calls. postValue is used because this block
        // runs on Dispatchers.Default, off the main thread.
        viewModel.followState.postValue(true)
    }
}
