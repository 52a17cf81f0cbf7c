/*
 * Reports a mobile-number sign-in as a plain success, or as a failure with an ApiError.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to a sign-in with a mobile number.
 */
public interface MobileLoginCallback extends ErrorReporter {
    void onSuccess();

    void onFailure(ApiError error);
}
