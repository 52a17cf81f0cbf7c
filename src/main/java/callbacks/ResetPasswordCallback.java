/*
 * A success carries no data, so the OTP itself never comes through this callback; a failure
 * carries an ApiError.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to a forgot-password request; on success the SDK has sent the OTP for the new password. Registered under "GetForgotPassOtpCb".
 */
public interface ResetPasswordCallback extends ErrorReporter {
    void onSuccess();

    void onFailure(ApiError error);
}
