/*
 * Logs in a content user with an optional ticket id and reports through the callback whether a
 * token was obtained. The request runs on IO through DetailRequestBlock. When it succeeds with a
 * non-blank token, the user data is saved under CONTENT_USER_DATA and the callback gets true;
 * otherwise it gets false.
 */
package app.viewmodel.widget

import coroutine.DetailRequestBlock
import indiatimes.android.model.pojo.network.ContentUserData
import indiatimes.android.model.pojo.network.ContentUserProfile
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.localstore.PrefKey
import logging.Logger2

class ValidateUserCoroutine(
    private val viewModel: RenewTokenViewModel,
    private val ticketId: String?,
    private val callback: (Boolean) -> Unit
) {

    suspend fun run() {
        Logger2.appLogger.log { tag(viewModel.tag).append("ticketId: ").append(ticketId) }

        val params = HashMap<String, String>()
        // A null ticketId leaves out the ticket_id key, while mobile_login is always sent.
        ticketId?.let { params["ticket_id"] = it }
        params["mobile_login"] = "true"

        val contentUserProfile = withContext(Dispatchers.IO,
            DetailRequestBlock(
                { viewModel.apiClient.api.loginContentUser(params) },
                ContentUserProfile()
            )
        )

        if(contentUserProfile.isSuccess && !contentUserProfile.data?.token.isNullOrBlank()) {

            withContext(Dispatchers.IO) {

                if (contentUserProfile.data?.token.isNullOrBlank().not()) {
                    // The non-null assertion holds because a non-blank token implies data is
                    // present. The data is saved before the true callback is posted.
                    viewModel.prefHelper.putObject(PrefKey.CONTENT_USER_DATA, contentUserProfile.data!!, ContentUserData::class.java)
                    RenewTokenViewModel.callOnMainThread(viewModel, true, callback)
                } else {
                    RenewTokenViewModel.callOnMainThread(viewModel, false, callback)
                }
            }
        } else {
            // A failed request or a successful response without a token reports false
            RenewTokenViewModel.callOnMainThread(viewModel, false, callback)
        }
    }
}
