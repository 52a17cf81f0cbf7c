/*
 * Logs a user in through the content login endpoint and, when the response carries a token, stores
 * and loads the account's data. That path runs on the IO dispatcher: it saves the user data to
 * preferences, builds a profile map, then fetches bookmark, follower and author ids concurrently
 * and waits for all three before tracking the login and posting loading and status values. Any
 * other response tracks a failed login and posts an error chosen from the response text, a
 * resource id, or a generic fallback.
 */
package login

import app.localstore.PrefKey
import app.util.ui.isNotBlank
import com.ixvevel.indiatimes.R
import enums.EnumOrdinal
import util.LayoutInflaterUtil
import textutil.LogFormat
import indiatimes.android.model.pojo.network.ContentUserData
import indiatimes.android.model.pojo.network.ContentUserProfile
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import logging.Logger2
import network.safeApiCall

internal class ValidateUserCoroutine(
    private val viewModel: BaseAuthViewModel,
    private val ticketId: String?,
    private val mobileLogin: Boolean,
    private val loginType: Int,
    private val referrer: String?,
) {

    suspend operator fun invoke() {
        Logger2.debug(
            LogFormat.tagged(Logger2, viewModel.logTag, "ticketId: ")
                .append(if (ticketId != null) "***" else null)
                .toString()
        )
        // The ticket header is added only when ticketId is non-null; mobile_login is sent as
        // "true" whatever mobileLogin holds, which only feeds event tracking.
        val headers = hashMapOf<String, String>().apply {
            ticketId?.let { put("ticket_id", it) }
            put("mobile_login", "true")
        }

        val photologueUserProfile = safeApiCall(ContentUserProfile(0)) {
            viewModel.apiClient.api.loginContentUser(headers)
        }
        // The value is true when the login yielded no usable token (a failed call or a null or
        // blank token); the token path ends in false, so the error block below runs only without a
        // token.
        val isSuccess = if (photologueUserProfile.isSuccess() && photologueUserProfile.getData()?.getToken().isNullOrBlank().not()) {
            withContext(Dispatchers.IO) {
                val photologueData = photologueUserProfile.getData()!!.apply {
                    this.setDob(referrer)
                    // Maps the login type to the stored login source name
                    val loginTypeCase = if (loginType == 0) -1 else BaseAuthViewModel.WhenMappings.loginTypes[EnumOrdinal.ordinal(loginType)]
                    val loginSourceType = when (loginTypeCase) {
                        1 -> 2
                        2 -> 3
                        3 -> 4
                        else -> 0
                    }
                    this.setLoginSourceType(if (loginSourceType != 0) LayoutInflaterUtil.nameOf(loginSourceType) else null)
                }

                viewModel.prefHelper.putObject(PrefKey.CONTENT_USER_DATA, photologueData, ContentUserData::class.java)
                pushProfile(photologueUserProfile.getData())

                // The three fetches start together as children of this scope, reusing the token
                // already checked as non-blank; each await rethrows its fetch's failure, so
                // tracking and status posting run only after all three succeed.
                val step1Async = async { viewModel.fetchBookmarkIds(photologueUserProfile.getData()!!.getToken()!!) }
                val step2Async = async { viewModel.fetchFollowerIds(photologueUserProfile.getData()!!.getToken()!!) }
                val step3Async = async { viewModel.fetchAuthorIds(photologueUserProfile.getData()!!.getToken()!!) }

                step1Async.await()
                step2Async.await()
                step3Async.await()

                viewModel.trackLoginEvent(mobileLogin, loginType, true)

                withContext(Dispatchers.Main) {
                    viewModel.loading.postValue(false)
                    viewModel.loginStatus.postValue(true)
                }
            }
            false
        } else {
            true
        }

        if (isSuccess) {
            viewModel.trackLoginEvent(mobileLogin, loginType, false)
            viewModel.loading.postValue(false)

            // Response text wins over a positive resource id; otherwise the generic string is
            // posted, always with code 5.
            val (errorMessage, errorId) = photologueUserProfile.resolveErrorMessage()
            if (errorMessage.isNullOrBlank().not()) {
                viewModel.postText(5, errorMessage!!)
            } else if (errorId > 0) {
                viewModel.postCount(5, errorId)
            } else {
                viewModel.postCount(5, R.string.something_went_wrong)
            }
        }
    }

    private fun pushProfile(data1: ContentUserData?) {
        // Profile fields are collected only for a non-null user whose id is positive.
        if (data1 != null && data1.getId() > 0) {
            val map = HashMap<String, Any?>()
            if (isNotBlank(data1.getName())) {
                map["Name"] = data1.getName()!!
            }
            map["Identity"] = data1.getId()
            if (!data1.getEmail().isNullOrBlank()) {
                val email = data1.getEmail()
                val primaryEmail = data1.getEmail()
                if (!primaryEmail.isNullOrBlank() && email != null && email.contains(primaryEmail, ignoreCase = true)) {
                    map["Email"] = data1.getEmail()
                }
            }
            if (!data1.getMobile().isNullOrBlank()) {
                // A number without a leading plus gains +91, so 9876543210 becomes +919876543210.
                map["Phone"] = if (data1.getMobile()!!.startsWith("+")) data1.getMobile() else "+91${data1.getMobile()}"
            }
            if (!data1.getGender().isNullOrBlank()) {
                // Only values starting with m or M map to "M"; any other non-blank value maps to
                // "F".
                map["Gender"] = if (data1.getGender()!!.startsWith("m", ignoreCase = true)) "M" else "F"
            }
            if (isNotBlank(data1.getDob())) {
                // Dates starting 0001-01-01 are skipped; for 1990-05-12T00:00:00 only 1990-05-12
                // is parsed.
                if (!data1.getDob()!!.startsWith("0001-01-01")) {
                    val parts = data1.getDob()!!.split("T")
                    if (parts.isNotEmpty()) {
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                        try {
                            val date = format.parse(parts[0])
                            map["DOB"] = date
                        } catch (e: ParseException) {
                            Logger2.debug("profile: ${data1.getDob()}")
                            e.printStackTrace()
                        }
                    }
                }
            }
            Logger2.debug("pushProfile=> $map")
        }
    }
}
