/*
 * A plain success when the OTP request succeeds, otherwise an ApiError.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to a request for a sign-in OTP.
 */
public interface OtpRequestCallback extends ErrorReporter {
    void onSuccess();

    void onFailure(ApiError error);
}
