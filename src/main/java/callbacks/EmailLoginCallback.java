/*
 * Receives either a plain success or an ApiError describing why the email sign-in failed.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to a sign-in with email and password.
 */
public interface EmailLoginCallback extends ErrorReporter {
    void onLoginSuccess();

    void onLoginFailure(ApiError error);
}
