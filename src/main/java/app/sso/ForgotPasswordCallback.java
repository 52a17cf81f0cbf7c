/*
 * Relays the outcome of the password-reset request to an SsoCallback as an SsoDataObj, logging
 * each case under SsoManager.logTag before notifying. Nothing beyond success, message and code is
 * returned, because onSuccess receives no data.
 */
package app.sso;


import callbacks.ResetPasswordCallback;

import logging.Logger2;

import models.ApiError;

import sdk.LoginResult;

public final class ForgotPasswordCallback implements ResetPasswordCallback {

    public final SsoCallback callback;

    public ForgotPasswordCallback(SsoCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onSuccess() {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write("forgotEmailPassword onSuccess");
        // Code -1 marks a success that has no server code.
        callback.onResult(new SsoDataObj(true, null, -1));
    }

    @Override
    public void onFailure(ApiError error) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("forgotEmailPassword onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));

        callback.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("forgotEmailPassword onSDKFailure. code: %s, message: %s", result.code, result.message));

        // A true onSdkFailure sets this path apart from onFailure, which leaves the flag false
        // through the three-argument constructor.
        callback.onResult(new SsoDataObj(false, result.message, result.code, null, null, true));
    }
}
