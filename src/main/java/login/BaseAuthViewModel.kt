/*
 * Backs the sign-in screens. It exposes its login and alert live data under several names, turns
 * SSO status codes into a string resource or a message, and starts an SSO session request. After
 * sign-in it loads the user's bookmark and follower ids into ContentRecordMapper. Each id load
 * runs its API call on the IO dispatcher through DetailRequestBlock, so a failed call comes back
 * as the empty ContentBookMarkIdsPojo it was given rather than as an exception. Sign-up and login
 * outcomes are sent as analytics events.
 */
package login

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import auth.AuthProviderNames
import app.localstore.KeywordPrefStore2 as KeywordPrefStore
import app.localstore.PrefKey
import app.sso.SsoManager
import app.viewmodel.widget.ContentViewModel
import com.ixvevel.indiatimes.R
import coroutine.DetailRequestBlock
import indiatimes.android.model.pojo.network.ContentBookMarkIdsPojo
import network.ApiHolder
import mapper.ContentRecordMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

open class BaseAuthViewModel constructor(
    val application: Application, prefHelper: KeywordPrefStore,
     val apiClient: ApiHolder,  @JvmField val ssoManager: SsoManager
) : ContentViewModel(prefHelper) {
    val logTag = "BaseLoginViewModel"
     /**
      * This is one live data object that loginEvent and loginEvents also point to, so a value
      * posted under any of the three names reaches the observers of all three.
      */
     val loginStatus = MutableLiveData<Boolean>()

    // The same live data under the names the onboarding screens read: the user signed in to the
    // content server (loginEvent, loginEvents), the alerts (loginState) and the loader (showLoader).
    @JvmField val loginEvent = loginStatus
    @JvmField val loginEvents = loginStatus
    @JvmField val loginState = state
    @JvmField val showLoader = loading
    // The alerts once more, under the name the sign-in screens observe (events).
    @JvmField val events = state
    // The application under the name the sign-in bindings read (viewModel.context).
    @JvmField val context: Application = application

    // An alert with a string resource and no text, as the sign-in bindings post their form errors.
    fun showMessage(type: Int, resId: Int) = postCount(type, resId)

    // errorCode: 0 means none, 1 is the email input
    fun mapErrorToMessage(
        statusCode: Int,
        errorCode: Int = 0,
        errorMsg: String? = null,
        isMobLogin: Boolean = false
    ): Pair<Int?, String?> {
        // resId starts at 0, not null, so callers get 0 when no case matched.
        var resId: Int? = 0
        var msg: String? = null
        // Mobile logins and status codes of 0 or below skip the mapping and return (0, null).
        if (statusCode > 0 && !isMobLogin) {
            if (statusCode == 4001) {
                resId = R.string.no_internet_connection
            } else if (statusCode == 402) {
                resId = R.string.please_enter_valid_mobile
            } else if (statusCode == 403) {
                resId = R.string.sso_invalid_email
            } else if (statusCode == 410) {
                // A 410 gives the invalid-email text only when errorCode is 1; any other errorCode
                // returns (0, null).
                if (errorCode != 0) {
                    when (errorCode) {
                        1 -> resId = R.string.sso_invalid_email
                        else -> {}
                    }
                }
            } else if (statusCode == 417) {
                resId = R.string.sso_invalid_password
            } else if (statusCode == 424) {
                resId = R.string.sso_invalid_otp
            } else if (statusCode == 414) {
                resId = R.string.sso_wrong_otp
            } else if (statusCode == 416) {
                resId = R.string.sso_limit_exceeded
            } else if (statusCode == 415) {
                resId = R.string.sso_expired_otp
            } else if (statusCode == 429) {
                resId = R.string.sso_already_registered_user
            } else if (statusCode == 418) {
                resId = R.string.password_is_same_as_previous
            } else if (statusCode == 425 || statusCode == 419) {
                // Only a 425 with errorMsg exactly "EXPIRED_PASSWORD" gives the expired-password
                // text. A 419, or a 425 with any other message, gives the wrong-password text.
                resId = if (statusCode == 425 && "EXPIRED_PASSWORD" == errorMsg) {
                    R.string.sso_expired_password
                } else {
                    R.string.sso_wrong_password
                }
            } else if (statusCode == 430) {
                resId = R.string.password_mismatch
            } else if (statusCode == 420) {
                resId = R.string.sso_invalid_name
            } else if (statusCode == 421) {
                resId = R.string.invalid_gender
            } else if (statusCode == 431) {
                resId = R.string.invalid_dob
            } else if (statusCode == 436) {
                resId = R.string.first_name_blank
            } else if (statusCode == 4002) {
                resId = R.string.sso_request_failed
            } else if (statusCode == 4007) {
                resId = R.string.sso_server_error
            } else if (statusCode == 4003) {
                resId = R.string.sso_network_error
            } else if (statusCode == 4000) {
                resId = R.string.sso_sdk_not_initialized
            } else {
                // An unlisted code keeps resId at 0 and passes errorMsg through, so 500 with "x"
                // returns (0, "x").
                msg = errorMsg
            }
        }
        return Pair(resId, msg)
    }

    fun postRequest(pageForAction: Int) {
        SsoManager.getAppSession(
            SsoSessionRequest(
            pageForAction = pageForAction,
            coroutineScope = this
        )
        )
    }

    suspend fun fetchBookmarkIds(userId: String) {
        val fetchBookmark = ContentBookMarkIdsPojo()
        val bookmarkApiCall = login.FetchBookmarkIdsCoroutine(this, userId)
        // The new pojo is the fallback DetailRequestBlock returns when the call throws or has no
        // body, so the check below sees that pojo and never an exception.
        val bookmarkResult = withContext(Dispatchers.IO) { DetailRequestBlock(bookmarkApiCall::invoke, fetchBookmark).run() }
        val bookmarkList = bookmarkResult.data
        if (bookmarkResult.isSuccess() && bookmarkList != null) {
            // Bookmarks are merged, not replaced: the server ids are added to those
            // ContentRecordMapper already holds, and the combined collection is saved as one
            // comma-separated string under BOOK_MARK_IDS.
            val localBookmarkList = ContentRecordMapper.getBookmarkIds()
            localBookmarkList.addAll(bookmarkList)
            ContentRecordMapper.getPrefs().putString(PrefKey.BOOK_MARK_IDS, TextUtils.join(",", localBookmarkList))
        }
    }

    suspend fun fetchFollowerIds(userId: String) {
        val fetchBookmark = ContentBookMarkIdsPojo()
        val authorFollowerApiCall = login.FetchAuthorFollowerIdsCoroutine(this, userId)
        val followersResult = withContext(Dispatchers.IO) { DetailRequestBlock(authorFollowerApiCall::invoke, fetchBookmark).run() }
        // Follower ids are replaced. On success the stored ids are reset and cleared before the
        // server list is added, and a null list leaves them empty. A failed call leaves them
        // untouched.
        if (followersResult.isSuccess()) {
            val followerList = followersResult.data
            ContentRecordMapper.resetFollowerIds()
            ContentRecordMapper.getFollowerIds()?.clear()
            if (followerList != null) {
                ContentRecordMapper.getFollowerIds()?.addAll(followerList)
            }
        }
    }

    suspend fun fetchAuthorIds(userId: String) {
        val fetchBookmark = ContentBookMarkIdsPojo()
        val authorApiCall = login.CategoryFollowerIdsCoroutine(this, userId)
        val authorResult = withContext(Dispatchers.IO) { DetailRequestBlock(authorApiCall::invoke, fetchBookmark).run() }
        // The same replace-on-success rule applies here: the result of
        // CategoryFollowerIdsCoroutine goes into the author ids.
        if (authorResult.isSuccess()) {
            val authorList = authorResult.data
            ContentRecordMapper.resetAuthorIds()
            ContentRecordMapper.getAuthorIds()?.clear()
            if (authorList != null) {
                ContentRecordMapper.getAuthorIds()?.addAll(authorList)
            }
        }
    }

    // authProvider 0 means no provider was used
    fun trackLoginEvent(isSignUp: Boolean, authProvider: Int, isSuccessful: Boolean) {
        val map = HashMap<String, String?>()
        // A sign-up is sent as "Sign Up" with a Register_Option key, and a login as "Login" with a
        // Method_Used key. Both carry a Status of success or failure, and the provider key is left
        // out when authProvider is 0.
        if (isSignUp) {
            if (authProvider != 0) map["Register_Option"] = AuthProviderNames.nameOf(authProvider)
            map["Status"] = if (isSuccessful) "success" else "failure"
            AnalyticsTracker.trackCleverTapEvent("Sign Up", map)
        } else {
            if (authProvider != 0) map["Method_Used"] = AuthProviderNames.nameOf(authProvider)
            map["Status"] = if (isSuccessful) "success" else "failure"
            AnalyticsTracker.trackCleverTapEvent("Login", map)
        }
        // Preferences are synced after every event, whichever branch ran.
        AnalyticsTracker.syncPreferences(prefHelper)
    }

    /**
     * The login types (FACEBOOK = 1, EMAIL = 2, GOOGLE = 3; 0 is none) in the order of the login
     * sources they map to: loginTypes[ordinal] is the case that ValidateUserCoroutine turns into a
     * login source.
     */
    object WhenMappings {
        @JvmField
        val loginTypes = intArrayOf(1, 2, 3)
    }
}
