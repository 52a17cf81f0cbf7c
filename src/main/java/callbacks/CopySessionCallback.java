/*
 * Copying the session has two outcomes: onSuccess with no data, or onFailure with an ApiError.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;

/**
 * Answer to copying the device's global sign-in session into the app's own session.
 */
public interface CopySessionCallback extends ErrorReporter {
    void onSuccess();

    void onFailure(ApiError error);
}
