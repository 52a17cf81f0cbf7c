/*
 * Callback for the forgot-password OTP check; it also inherits ErrorReporter's members.
 */
package listeners;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to verifying a forgot-password OTP together with the new password.
 */
public interface FpOtpEmailListener extends ErrorReporter {
    void onSuccess();

    void onFailure(ApiError error);
}
