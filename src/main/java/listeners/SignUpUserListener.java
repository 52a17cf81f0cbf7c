/*
 * Sign-up OTP check callback: onSuccess, or onFailure carrying the ApiError, plus the
 * ErrorReporter members.
 */
package listeners;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to verifying a sign-up OTP.
 */
public interface SignUpUserListener extends ErrorReporter {
    void onSuccess();

    void onFailure(ApiError error);
}
