/*
 * Only writes the SDK's message to the shared log; nothing reaches the user and no retry happens
 * here.
 */
package app.util

import app.tracking.ErrorReporter
import logging.Logger2
import sdk.LoginResult

/** The error reporter of the audience service's date-of-birth event: logs the failure. */
class DobEventPayload : ErrorReporter {
    override fun onSdkFailure(result: LoginResult) {
        Logger2.shared.log("dmpEvent dob event failed - SDK Error : " + result.message)
    }
}
