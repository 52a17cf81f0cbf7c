/*
 * Delivers either the AppSession that was found or an ApiError; the type also extends
 * ErrorReporter.
 */
package callbacks;

import app.tracking.ErrorReporter;

import models.ApiError;
import models.AppSession;

/**
 * Answer to a request for the app's current sign-in session.
 */
public interface GetAppSessionCallback extends ErrorReporter {
    void onAppSession(AppSession session);

    void onFailure(ApiError error);
}
