/*
 * Forwards the outcomes of the mobile login to an SsoCallback as SsoDataObj values. Unlike the
 * other callbacks here, it uses the two-argument Logger2 write, which takes the tag directly
 * instead of a separate tag call.
 */
package app.sso;

import callbacks.MobileLoginCallback;


import logging.Logger2;

import models.ApiError;

import sdk.LoginResult;

public final class LoginWithMobileCallback implements MobileLoginCallback {

    public final SsoCallback callback;

    public LoginWithMobileCallback(SsoCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onSuccess() {
        Logger2.logger.write(SsoManager.logTag, "loginWithMobile login onSuccess");

        callback.onResult(new SsoDataObj(true, null, -1));
    }

    @Override
    public void onFailure(ApiError error) {
        Logger2.logger.write(SsoManager.logTag, String.format("loginWithMobile onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));

        callback.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.write(SsoManager.logTag, String.format("loginWithMobile onSDKFailure. code: %s, message: %s", result.code, result.message));

        // Only the SDK path sets onSdkFailure. Success uses code -1, and server failures pass on
        // the ApiError code.
        callback.onResult(new SsoDataObj(false, result.message, result.code, null, null, true));
    }
}
