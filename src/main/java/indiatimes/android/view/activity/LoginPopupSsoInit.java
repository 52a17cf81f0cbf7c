/*
 * Only logs the outcome of starting the SDK, under SsoManager's log tag; it keeps no state and
 * nothing else reacts to the result.
 */
package indiatimes.android.view.activity;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import app.sso.SsoManager;
import logging.Logger2;

/**
 * The login popup's start of the sign-in SDK: the popup only needs the SDK up before its buttons
 * are used, so the outcome is logged and nothing else.
 */
public final class LoginPopupSsoInit implements SsoCallback {
    @Override
    public void onResult(SsoDataObj result) {
        Logger2.AppLogger appLogger = Logger2.instance;
        appLogger.start(SsoManager.logTag);
        // The success flag and the message both go into the line, whatever the outcome.
        appLogger.log("login popup: sign-in SDK ready: " + result.isSuccess + ", " + result.msg);
    }
}
