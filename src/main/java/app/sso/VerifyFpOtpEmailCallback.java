/*
 * Reports how the FP OTP email verification ended, as one SsoDataObj handed to presenter.onResult.
 * Each of the three listener callbacks logs under SsoManager.logTag and then calls onResult
 * exactly once.
 */
package app.sso;

import textutil.LogFormat;

import logging.Logger2;

import models.ApiError;

import login.VerifyOtpCallback;

import sdk.LoginResult;

import listeners.FpOtpEmailListener;

public final class VerifyFpOtpEmailCallback implements FpOtpEmailListener {
  public final SsoCallback presenter;

  public VerifyFpOtpEmailCallback(VerifyOtpCallback presenter) {
    this.presenter = presenter;
  }

  @Override // listeners.FpOtpEmailListener
  public final void onSuccess() {
    Logger2.AppLogger appLogger = Logger2.instance;
    // start(logTag) is called only here; the two failure paths pass the tag to
    // LogFormat.buildMessage instead.
    appLogger.start(SsoManager.logTag);
    appLogger.log("verifyFPOtpEmail onSuccess");
    // On success there is no message and the code is -1. The sixth argument is false and the last
    // is 112, the same as the API failure below, so only the first three fields differ between
    // them.
    this.presenter.onResult(new SsoDataObj(true, null, -1, null, null, false, 112));
  }

  @Override // listeners.FpOtpEmailListener
  public final void onFailure(ApiError error) {
    Logger2.AppLogger appLogger = Logger2.instance;
    appLogger.log(LogFormat.buildMessage(appLogger, SsoManager.logTag, "verifyFPOtpEmail onFailure. errorCode: ").append(error.errorCode).append(", error: ").append(error.errorMessage).toString());
    this.presenter.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode, null, null, false, 112));
  }

  @Override // listeners.FpOtpEmailListener
  public final void onSdkFailure(LoginResult result) {
    Logger2.AppLogger appLogger = Logger2.instance;
    appLogger.log(LogFormat.buildMessage(appLogger, SsoManager.logTag, "verifyFPOtpEmail onSDKFailure. code: ").append(result.code).append(", message: ").append(result.message).toString());
    // This is the only path that sets the sixth argument to true and passes 48 instead of 112.
    // That keeps SDK-level failures apart from the API errors reported by onFailure.
    this.presenter.onResult(new SsoDataObj(false, result.message, result.code, null, null, true, 48));
  }
}
