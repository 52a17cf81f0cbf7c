/*
 * Converts the email login's success, server error and SDK failure into SsoDataObj results for one
 * SsoCallback, writing a tagged log line for each. On success nothing from the login is passed on
 * beyond the flag and code -1.
 */
package app.sso;


import callbacks.EmailLoginCallback;

import logging.Logger2;

import models.ApiError;

import sdk.LoginResult;

public final class LoginWithEmailCallback implements EmailLoginCallback {

    public final SsoCallback callback;

    public LoginWithEmailCallback(SsoCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onLoginSuccess() {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write("loginWithEmail login onSuccess");
        callback.onResult(new SsoDataObj(true, null, -1));
    }

    @Override
    public void onLoginFailure(ApiError error) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("loginWithEmail onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));

        // The ApiError's message and code are forwarded unchanged, and onSdkFailure stays false
        // through the three-argument constructor.
        callback.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("loginWithEmail onSDKFailure. code: %s, message: %s", result.code, result.message));

        callback.onResult(new SsoDataObj(false, result.message, result.code,null, null,true));
    }
}
