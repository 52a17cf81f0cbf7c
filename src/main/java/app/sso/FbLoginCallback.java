/*
 * Maps each result of the Facebook login call to an SsoDataObj for the wrapped SsoCallback, after
 * tagging and writing a log line. Success reports code -1 with a null message, and a server
 * ApiError keeps its own message and code.
 */
package app.sso;

import callbacks.FacebookLoginCallback;


import logging.Logger2;

import models.ApiError;

import sdk.LoginResult;

public final class FbLoginCallback implements FacebookLoginCallback {
    public final SsoCallback callback;

    public FbLoginCallback(SsoCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onLoginSuccess() {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write("FB login onSuccess");
        callback.onResult(new SsoDataObj(true, null, -1));
    }

    @Override
    public void onLoginFailure(ApiError error) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("FB login onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));

        callback.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("FB login onSDKFailure. code: %s, message: %s", result.code, result.message));

        // Only this path marks onSdkFailure true, using the six-argument constructor with a null
        // ticket id and obj.
        callback.onResult(new SsoDataObj(false, result.message, result.code, null, null, true));
    }
}
