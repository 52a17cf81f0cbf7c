/*
 * Callback that continues a sign-in after the SDK step. It either launches ValidateUserCoroutine
 * or ends the loading state with an error.
 */
package login

import androidx.lifecycle.viewModelScope
import app.sso.SsoCallback
import app.sso.SsoDataObj
import kotlinx.coroutines.launch

/**
 * What BaseAuthViewModel.postRequest asks the app session with once the sign-in SDK has signed the
 * user in: with the session's ticket it signs the user in to the content server as the given
 * login type (ValidateUserCoroutine); without a session the login stops and its error is posted.
 */
class SsoSessionRequest(
    private val pageForAction: Int,
    private val coroutineScope: BaseAuthViewModel
) : SsoCallback {

    override fun onResult(result: SsoDataObj) {
        if (result.isSuccess) {
            // viewModelScope ties the coroutine to the view model, so it is cancelled when the
            // view model is cleared.
            coroutineScope.viewModelScope.launch {
                ValidateUserCoroutine(coroutineScope, result.ticketId, false, pageForAction, null)()
            }
        } else {
            // This uses postValue rather than setValue, so this branch works from any thread.
            coroutineScope.loading.postValue(false)
            coroutineScope.postIfNotEmpty(5, coroutineScope.mapErrorToMessage(result.code, 0, result.msg, result.onSdkFailure))
        }
    }
}
