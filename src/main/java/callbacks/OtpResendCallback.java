/*
 * A plain success for the resend, or an ApiError saying why it failed.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to a request to send an OTP again.
 */
public interface OtpResendCallback extends ErrorReporter {
    void onSuccess();

    void onFailure(ApiError error);
}
