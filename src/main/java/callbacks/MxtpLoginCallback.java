/*
 * Reports a started session, or the ApiError that ended the sign-in.
 */
package callbacks;

import models.ApiError;

/**
 * Told how an MXTP sign-in ended; registered under "MXTPLoginCb".
 */
public interface MxtpLoginCallback {
    void onSessionStarted();

    void onLoginError(ApiError error);
}
