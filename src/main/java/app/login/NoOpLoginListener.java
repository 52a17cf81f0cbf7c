/*
 * Implements LoginCallback with empty bodies, so it can be passed wherever a listener is required,
 * and every SDK failure, failure or user detail it receives is ignored.
 */
package app.login;

import models.ApiError;
import model.SessionResult;
import sdk.LoginResult;
import callbacks.LoginCallback;

public final class NoOpLoginListener implements LoginCallback {

    @Override
    public final void onSdkFailure(LoginResult loginResult) {

    }

    @Override
    public final void onFailure(ApiError error) {

    }

    @Override
    public final void onUserDetails(SessionResult result) {

    }
}
