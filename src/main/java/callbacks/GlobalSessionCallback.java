/*
 * Delivers either the device-wide NssoSession or an ApiError explaining why the request failed.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;
import models.NssoSession;

/**
 * Answer to a request for the device's global sign-in session.
 */
public interface GlobalSessionCallback extends ErrorReporter {
    void onGlobalSession(NssoSession session);

    void onFailure(ApiError error);
}
