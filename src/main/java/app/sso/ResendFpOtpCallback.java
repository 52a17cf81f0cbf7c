/*
 * Turns each outcome of the forgot-password OTP resend into exactly one SsoDataObj for the wrapped
 * SsoCallback, logging the outcome under SsoManager's tag first; success, an API error and an SDK
 * failure each build that object differently.
 */
package app.sso;

import callbacks.OtpResendCallback;

import logging.Logger2;

import models.ApiError;

import sdk.LoginResult;

/**
 * Adapts the results of sending the forgot-password OTP again to SsoCallback.
 */
public final class ResendFpOtpCallback implements OtpResendCallback {

    public final SsoCallback callback;

    public ResendFpOtpCallback(SsoCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onSuccess() {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write("resendFPOtp onSuccess.");
        // There is no error here, so the message is null and -1 fills the code slot.
        callback.onResult(new SsoDataObj(true, null, -1));
    }

    @Override
    public void onFailure(ApiError error) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("resendFPOtp onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));
        callback.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("resendFPOtp onSDKFailure. code: %s, message: %s", result.code, result.message));
        // Unlike the API-error path, this uses the six-argument form, with null in the fourth and
        // fifth slots and true last.
        callback.onResult(new SsoDataObj(false, result.message, result.code, null, null, true));
    }
}
