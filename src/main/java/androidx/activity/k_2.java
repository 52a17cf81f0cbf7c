package androidx.activity;

import app.tracking.ErrorReporter;
import logging.Logger2;
import sdk.LoginResult;

public final class k_2 implements ErrorReporter {
    /** As the error reporter of the audience service's session end: logs the failure. */
    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.shared.log("dmpcompleteSession failed - SDK Error : " + result.message);
    }
}
