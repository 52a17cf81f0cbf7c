/*
 * Signs the user out and then starts a Facebook sign-in, both through TrackerHub's "nsso" service.
 * Results go to FbLoginCallback, which clears loading and posts the outcome. The loading flag set
 * at the start is cleared only in that callback.
 */
package indiatimes.android.viewModel.login;

import android.app.Application;
import android.content.Context;

import app.localstore.KeywordPrefStore2;

import login.BaseAuthViewModel;

import network.ApiHolder;

import app.init.TrackerHub;

import sso.SignOutCallback;
import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import app.sso.SsoManager;

public final class LoginPopUPViewModel extends BaseAuthViewModel {

    // Signs the current user out, then starts the Facebook login
    public final void signOutAndFbLogin() {
        // Set before either call, so loading covers both steps until FbLoginCallback.onResult
        // clears it.
        loading.setValue(Boolean.TRUE);
        Context applicationContext = getApplication().getApplicationContext();
        SsoCallback signOutResult = new SsoCallback() {
            @Override
            public final void onResult(SsoDataObj obj) {
                LoginPopUPViewModel model = LoginPopUPViewModel.this;
                FbLoginCallback fbLoginCallback = new FbLoginCallback(model);
                TrackerHub sdkProvider = TrackerHub.instance;
                // The view model's FbLoginCallback is wrapped in the SDK class of the same name,
                // hence the full package name.
                app.sso.FbLoginCallback sdkCallback = new app.sso.FbLoginCallback(fbLoginCallback);
                sdkProvider.getService("nsso", sdkCallback).nSSOfbLogin(sdkCallback);
            }
        };
        TrackerHub provider = TrackerHub.instance;
        SignOutCallback signOutCallback = new SignOutCallback(signOutResult);
        // The application context, not an activity, is passed to sign-out, with false as the
        // second argument.
        provider.getService("nsso", signOutCallback).nSSOsignOutUser(applicationContext, false, signOutCallback);
    }

    public LoginPopUPViewModel(Application application, KeywordPrefStore2 prefHelper, ApiHolder apiClient, SsoManager ssoManager) {
        super(application, prefHelper, apiClient, ssoManager);
    }
}
