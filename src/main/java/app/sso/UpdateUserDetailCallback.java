/*
 * Passes the result of the profile update to an SsoCallback. On success the UserUpdateResult
 * travels in SsoDataObj.obj, and failures carry the message and code from the ApiError or
 * LoginResult. Each branch logs under SsoManager.logTag first.
 */
package app.sso;


import callbacks.UpdateUserCallback;

import logging.Logger2;

import models.ApiError;
import models.UserUpdateResult;

import sdk.LoginResult;

public final class UpdateUserDetailCallback implements UpdateUserCallback {
    public final SsoCallback callback;

    public UpdateUserDetailCallback(SsoCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onUserUpdated(UserUpdateResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write("updateUserDetail onSuccess");

        // Null fills the ticket id slot, so the result lands in obj.
        callback.onResult(new SsoDataObj(true, null, -1, null,result));
    }

    @Override
    public void onFailure(ApiError error) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("updateUserDetail onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));

        callback.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("updateUserDetail onSDKFailure. code: %s, message: %s", result.code, result.message));

        // A true onSdkFailure sets SDK failures apart from server ApiErrors.
        callback.onResult(new SsoDataObj(false, result.message, result.code, null, null, true));
    }
}
