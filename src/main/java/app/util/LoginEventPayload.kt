/*
 * Logs the SDK message through Logger2.shared and does nothing else, so a failed login event shows
 * only in the logs.
 */
package app.util

import app.tracking.ErrorReporter
import logging.Logger2
import sdk.LoginResult

/** The error reporter of the audience service's login event: logs the failure. */
class LoginEventPayload : ErrorReporter {
    override fun onSdkFailure(result: LoginResult) {
        Logger2.shared.log("dmpEvent login event failed - SDK Error : " + result.message)
    }
}
