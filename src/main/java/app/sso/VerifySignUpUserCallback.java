/*
 * Reports the sign-up verification outcome to presenter as one SsoDataObj. Each callback writes a
 * log line under SsoManager.logTag and calls onResult once. Success, API error (ApiError) and SDK
 * error (LoginResult) each map to a different set of constructor arguments.
 */
package app.sso;

import textutil.LogFormat;

import logging.Logger2;

import models.ApiError;

import login.VerifySignupResponseHandler;

import sdk.LoginResult;

import listeners.SignUpUserListener;

public final class VerifySignUpUserCallback implements SignUpUserListener {
  public final SsoCallback presenter;

  /**
   * The handler is stored as an SsoCallback, so it must be assignable to that type. Only onResult
   * is used on it.
   */
  public VerifySignUpUserCallback(VerifySignupResponseHandler presenter) {
    this.presenter = presenter;
  }

  @Override // listeners.SignUpUserListener
  public final void onSuccess() {
    Logger2.AppLogger appLogger = Logger2.instance;
    appLogger.start(SsoManager.logTag);
    appLogger.log("verifySignUpUser onSuccess.");
    // For success, the message is null and the code is -1. The sixth argument false and the final
    // 112 match what onFailure sends.
    this.presenter.onResult(new SsoDataObj(true, null, -1, null, null, false, 112));
  }

  @Override // listeners.SignUpUserListener
  public final void onFailure(ApiError error) {
    Logger2.AppLogger appLogger = Logger2.instance;
    appLogger.log(LogFormat.buildMessage(appLogger, SsoManager.logTag, "verifySignUpUser onFailure. errorCode: ").append(error.errorCode).append(", error: ").append(error.errorMessage).toString());
    this.presenter.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode, null, null, false, 112));
  }

  @Override // listeners.SignUpUserListener
  public final void onSdkFailure(LoginResult result) {
    Logger2.AppLogger appLogger = Logger2.instance;
    appLogger.log(LogFormat.buildMessage(appLogger, SsoManager.logTag, "verifySignUpUser onSDKFailure. code: ").append(result.code).append(", message: ").append(result.message).toString());
    // The SDK failure path sets the sixth argument to true and the last to 112's alternative 48,
    // which marks LoginResult errors apart from ApiError ones.
    this.presenter.onResult(new SsoDataObj(false, result.message, result.code, null, null, true, 48));
  }
}
