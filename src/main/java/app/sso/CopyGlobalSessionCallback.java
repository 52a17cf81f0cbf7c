/*
 * Turns each of the three outcomes of the global-session copy call into one SsoDataObj and hands
 * it to the wrapped SsoCallback, after tagging the logger with SsoManager.logTag and writing a
 * line. Success carries code -1 and no message, and an ApiError passes its own message and code
 * through.
 */
package app.sso;

import callbacks.CopySessionCallback;

import logging.Logger2;

import models.ApiError;

import sdk.LoginResult;

public final class CopyGlobalSessionCallback implements CopySessionCallback {
    public final SsoCallback callback;

    public CopyGlobalSessionCallback(SsoCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onSuccess() {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write("copyGlobalSession onSuccess");
        callback.onResult(new SsoDataObj(true, null, -1));
    }

    @Override
    public void onFailure(ApiError error) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("copyGlobalSession onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));

        callback.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("copyGlobalSession onSDKFailure. code: %s, message: %s", result.code, result.message));

        // SDK-level failures set the sixth argument, onSdkFailure, to true, which tells them apart
        // from onFailure results; the ticket id and obj stay null.
        callback.onResult(new SsoDataObj(false, result.message, result.code, null, null, true));
    }
}
