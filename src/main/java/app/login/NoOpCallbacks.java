package app.login;

import auth.LoginResult;
import callback.LoginCallback;
import session.ApiError;
import session.SessionResult;

/**
 * Implements every LoginCallback method as an empty body, so all login events are ignored.
 */
public final class NoOpCallbacks implements LoginCallback {

    @Override
    public void onStateChanged(ApiError newState) {
    }

    @Override
    public void onResponse(LoginResult response) {
    }

    @Override
    public void onError(SessionResult result) {
    }
}
