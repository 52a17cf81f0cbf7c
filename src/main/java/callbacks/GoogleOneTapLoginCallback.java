/*
 * Exactly one of its two methods reports the result: a started session or an ApiError.
 */
package callbacks;

import models.ApiError;

/**
 * Told how a Google one-tap sign-in ended; registered under "GoogleOneTapLoginCb".
 */
public interface GoogleOneTapLoginCallback {
    void onSessionStarted();

    void onLoginError(ApiError error);
}
