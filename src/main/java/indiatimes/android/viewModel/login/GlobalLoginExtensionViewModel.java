/*
 * Overrides loginWithNsso with the same steps as its parent. It asks TrackerHub's "nsso" service
 * to copy the global session into the app and sets the inherited loginSuccess to true when the
 * result succeeds.
 */
package indiatimes.android.viewModel.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.localstore.KeywordPrefStore2;

import network.ApiHolder;

import app.init.TrackerHub;

import app.sso.CopyGlobalSessionCallback;
import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import app.sso.SsoManager;

public final class GlobalLoginExtensionViewModel extends GlobalLoginViewModel {

    @Override
    public final void loginWithNsso() {
        SsoCallback callback = new SsoCallback() {
            @Override
            public final void onResult(SsoDataObj obj) {
                // Only success is handled, so a failed copy leaves loginSuccess unchanged.
                if (obj.isSuccess) {
                    GlobalLoginExtensionViewModel.this.loginSuccess.setValue(Boolean.TRUE);
                }
            }
        };
        TrackerHub provider = TrackerHub.instance;
        CopyGlobalSessionCallback sessionCallback = new CopyGlobalSessionCallback(callback);
        // The same CopyGlobalSessionCallback object is passed both to getService and to the copy
        // call.
        provider.getService("nsso", sessionCallback).nSSOcopyGlobalSessionToApp(sessionCallback);
    }

    public GlobalLoginExtensionViewModel(Application application, KeywordPrefStore2 prefHelper, ApiHolder apiClient, SsoManager ssoManager) {
        super(application, prefHelper, apiClient, ssoManager);
        new MutableLiveData<>();
    }
}
