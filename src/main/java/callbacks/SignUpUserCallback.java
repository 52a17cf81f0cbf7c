/*
 * A success carries no data, and the OTP is not passed here; a failure carries an ApiError.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to a sign-up request; on success the SDK has sent the verification OTP.
 */
public interface SignUpUserCallback extends ErrorReporter {
    void onSuccess();

    void onFailure(ApiError error);
}
