/*
 * Delivers the user's details as a SessionResult, or an ApiError when the request fails.
 */
package callbacks;

import app.tracking.ErrorReporter;

import model.SessionResult;
import models.ApiError;

/**
 * Answer to a request for the signed-in user's details.
 */
public interface LoginCallback extends ErrorReporter {
    void onUserDetails(SessionResult result);

    void onFailure(ApiError error);
}
