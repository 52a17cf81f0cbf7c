/*
 * A success carries no data; a failure carries an ApiError, and the interface also extends
 * ErrorReporter.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to signing the user out (the app's session, or also the device's global one).
 */
public interface SignOutUserCallback extends ErrorReporter {
    void onSuccess();

    void onFailure(ApiError error);
}
