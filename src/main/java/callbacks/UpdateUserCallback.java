/*
 * A success delivers the UserUpdateResult of the changed profile; a failure delivers an ApiError
 * instead.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;
import models.UserUpdateResult;

/**
 * Answer to a profile update; registered under "UpdateUserCb".
 */
public interface UpdateUserCallback extends ErrorReporter {
    void onUserUpdated(UserUpdateResult result);

    void onFailure(ApiError error);
}
