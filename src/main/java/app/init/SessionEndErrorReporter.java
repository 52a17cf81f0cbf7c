/*
 * Only logs. The message is appended to a fixed prefix, so a null message is logged as the word
 * null.
 */
package app.init;

import app.tracking.ErrorReporter;
import logging.Logger2;
import sdk.LoginResult;

/** The error reporter of the audience service's session end: logs the failure. */
public final class SessionEndErrorReporter implements ErrorReporter {

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.shared.log("dmpcompleteSession failed - SDK Error : " + result.message);
    }
}
