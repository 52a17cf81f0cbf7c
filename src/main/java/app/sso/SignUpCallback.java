/*
 * Feeds each outcome of the sign-up call back to a SignUpResultHandler, held as an SsoCallback, as
 * one SsoDataObj after tagging and writing a log line. Server errors keep their code and message,
 * and SDK failures also set onSdkFailure.
 */
package app.sso;

import login.SignUpResultHandler;

import callbacks.SignUpUserCallback;

import logging.Logger2;

import models.ApiError;

import sdk.LoginResult;

public final class SignUpCallback implements SignUpUserCallback {

    public final SsoCallback callback;

    public SignUpCallback(SignUpResultHandler cb) {
        this.callback = cb;
    }

    @Override
    public void onFailure(ApiError error) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("signUpUser onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));

        callback.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("signUpUser onSDKFailure. code: %s, message: %s", result.code, result.message));

        callback.onResult(new SsoDataObj(false, result.message, result.code,null,null,true));
    }

    @Override
    public void onSuccess() {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write("signUpUser onSuccess.");

        // Success carries code -1 and a null message, so isSuccess, not the code, tells the
        // outcome.
        callback.onResult(new SsoDataObj(true, null, -1));
    }
}
