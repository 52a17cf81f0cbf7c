/*
 * Turns each of the three sign-out outcomes into one SsoDataObj for the wrapped SsoCallback, after
 * logging a line under SsoManager's tag. Success carries no message and code -1. An API failure
 * carries the error's message and code. An SDK failure uses the six-argument form and is the only
 * path whose last argument is true.
 */
package sso;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import app.sso.SsoManager;

import callbacks.SignOutUserCallback;

import logging.Logger2;

import models.ApiError;

import sdk.LoginResult;

/**
 * Adapts the sign-out results of the "nsso" service to SsoCallback, in the same form as the other
 * SDK adapters of app.sso.
 */
public final class SignOutCallback implements SignOutUserCallback {
    public final SsoCallback callback;

    public SignOutCallback(SsoCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onSuccess() {
        // The tag is set before every write, so each line goes out under it.
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write("signOutUser onSuccess");
        callback.onResult(new SsoDataObj(true, null, -1));
    }

    @Override
    public void onFailure(ApiError error) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("signOutUser onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));
        callback.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("signOutUser onSDKFailure. code: %s, message: %s", result.code, result.message));
        callback.onResult(new SsoDataObj(false, result.message, result.code, null, null, true));
    }
}
