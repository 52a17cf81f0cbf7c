/*
 * Reports the user-details lookup to an SsoCallback, putting the SessionResult into SsoDataObj.obj
 * on success. Unlike the other callbacks here, success uses code 0, the ApiError path reports code
 * -1, and the SDK path uses the three-argument constructor, so onSdkFailure stays false.
 */
package app.sso;

import callbacks.LoginCallback;

import logging.Logger2;

import models.ApiError;
import model.SessionResult;

import sdk.LoginResult;

public final class UserDetailsCallback implements LoginCallback {
    public final SsoCallback callback;

    public UserDetailsCallback(SsoCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onUserDetails(SessionResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        // A null result is logged as null rather than dereferenced, and it is still passed on as a
        // success.
        Logger2.logger.write("nSSOgetUserDetails onSuccess " + (result != null ? result.toString() : null));

        callback.onResult(new SsoDataObj(true, null, 0, null,result));
    }

    @Override
    public void onFailure(ApiError error) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("resendSignupOtp onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));

        callback.onResult(new SsoDataObj(false, error.errorMessage, -1));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("resendSignupOtp onSDKFailure. code: %s, message: %s", result.code, result.message));

        callback.onResult(new SsoDataObj(false, result.message, result.code));
    }
}
