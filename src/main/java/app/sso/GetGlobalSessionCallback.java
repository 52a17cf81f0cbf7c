/*
 * Bridges the global-session lookup to an SsoCallback. A found NssoSession is returned inside
 * SsoDataObj.obj, and both failure paths return no object. Each branch tags the logger with
 * SsoManager.logTag before it writes.
 */
package app.sso;


import callbacks.GlobalSessionCallback;

import logging.Logger2;

import models.ApiError;
import models.NssoSession;

import sdk.LoginResult;

public final class GetGlobalSessionCallback implements GlobalSessionCallback {

    public final SsoCallback callback;

    public GetGlobalSessionCallback(SsoCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onGlobalSession(NssoSession session) {
        Logger2.logger.tag(SsoManager.logTag);
        // The status is appended straight after "onSuccess" with no separator. A null session
        // would throw here, before the callback runs.
        Logger2.logger.write("nSSOgetGlobalSession onSuccess" + session.status);

        // The fifth argument is obj; the ticket id stays null and the code is -1.
        callback.onResult(new SsoDataObj(true, null, -1, null,session));
    }

    @Override
    public void onFailure(ApiError error) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("nSSOgetGlobalSession onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));

        callback.onResult(new SsoDataObj(false, error.errorMessage, error.errorCode));
    }

    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.logger.tag(SsoManager.logTag);
        Logger2.logger.write(String.format("nSSOgetGlobalSession onSDKFailure. code: %s, message: %s", result.code, result.message));

        callback.onResult(new SsoDataObj(false, result.message, result.code,null, null,true));
    }
}
