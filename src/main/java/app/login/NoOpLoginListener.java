package app.login;

import model.ApiError;
import model.SessionResult;
import auth.LoginResult;
import callbacks.LoginCallback;

/**
 * Callback that ignores every login outcome, for callers that need a LoginCallback but no result.
 */
public final class NoOpLoginListener implements LoginCallback {

    @Override
    public final void onLoginSuccess(LoginResult loginResult) {

    }

    @Override
    public final void onLoginError(ApiError error) {

    }

    @Override
    public final void onSessionError(SessionResult result) {

    }
}
