/*
 * Chains two SDK callbacks. The outer one waits for initialization; the inner one receives the
 * global session and hands it to GlobalLoginViewModel.
 */
package login;

import app.init.TrackerHub;
import app.sso.GetGlobalSessionCallback;
import app.sso.SsoCallback;
import app.sso.SsoDataObj;

import indiatimes.android.viewModel.login.GlobalLoginViewModel;

import models.NssoSession;

/**
 * What the onboarding screens hand to SsoManager.initialize: once the sign-in SDK is up, it asks
 * for the device's global session. When there is one, the view model keeps it (its name is the one
 * the "continue as" button shows) and copies it to the app (loginWithNsso), which tells the screen
 * through loginSuccess that the user can continue. A failed init, or no global session, leaves the
 * screen as it is.
 */
public final class GlobalLoginCallback implements SsoCallback {
    public final GlobalLoginViewModel viewModel;

    public GlobalLoginCallback(GlobalLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(SsoDataObj obj) {
        // Nothing is requested until the SDK reports a successful init.
        if (!obj.isSuccess) {
            return;
        }
        SsoCallback sessionResult = new SsoCallback() {
            @Override
            public final void onResult(SsoDataObj result) {
                if (result.isSuccess) {
                    // On success result.obj must be an NssoSession, or the cast throws. It is
                    // stored before loginWithNsso runs.
                    viewModel.session = (NssoSession) result.obj;
                    viewModel.loginWithNsso();
                }
            }
        };
        GetGlobalSessionCallback sessionCallback = new GetGlobalSessionCallback(sessionResult);
        // The same wrapper object is both passed to getService and used as the session request's
        // callback.
        TrackerHub.instance.getService("nsso", sessionCallback).nSSOgetGlobalSession(sessionCallback);
    }
}
