/*
 * Receives either a plain success or an ApiError describing the failed Facebook sign-in.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to a sign-in with a Facebook account.
 */
public interface FacebookLoginCallback extends ErrorReporter {
    void onLoginSuccess();

    void onLoginFailure(ApiError error);
}
