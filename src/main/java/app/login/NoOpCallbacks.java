/*
 * Implements LoginCallback with empty bodies, so failure, SDK failure and user-detail callbacks
 * are accepted and ignored without any side effect.
 */
package app.login;

import sdk.LoginResult;
import callbacks.LoginCallback;
import models.ApiError;
import model.SessionResult;

public final class NoOpCallbacks implements LoginCallback {

    @Override
    public void onFailure(ApiError newState) {
    }

    @Override
    public void onSdkFailure(LoginResult response) {
    }

    @Override
    public void onUserDetails(SessionResult result) {
    }
}
