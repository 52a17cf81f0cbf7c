/*
 * Copies the device-wide sign-in session into the app through TrackerHub's "nsso" service and
 * reports success on loginSuccess. The constructor assigns that same object to loginSuccessResult
 * and globalUserInfo, so one setValue reaches observers of all three names.
 */
package indiatimes.android.viewModel.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.localstore.KeywordPrefStore2;

import login.BaseAuthViewModel;

import network.ApiHolder;

import app.init.TrackerHub;

import models.NssoSession;

import app.sso.CopyGlobalSessionCallback;
import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import app.sso.SsoManager;

public class GlobalLoginViewModel extends BaseAuthViewModel {

    public final MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();

    /**
     * Raw-typed alias of loginSuccess, assigned in the constructor.
     */
    public final MutableLiveData loginSuccessResult;

    /**
     * Also the same object as loginSuccess: true once the device's global session has been copied
     * to the app, so the screen offers to continue as that user.
     */
    public final MutableLiveData<Boolean> globalUserInfo;

    /**
     * No code here assigns it, so it stays null until set from outside.
     */
    public NssoSession session;

    public GlobalLoginViewModel(Application application, KeywordPrefStore2 prefHelper, ApiHolder apiClient, SsoManager ssoManager) {
        super(application, prefHelper, apiClient, ssoManager);
        this.loginSuccessResult = loginSuccess;
        this.globalUserInfo = loginSuccess;
    }

    /**
     * Overridable. The result callback is wrapped in CopyGlobalSessionCallback, which goes both to
     * getService and to nSSOcopyGlobalSessionToApp. Only a successful result sets loginSuccess to
     * true.
     */
    public void loginWithNsso() {
        SsoCallback callback = new SsoCallback() {
            @Override
            public final void onResult(SsoDataObj obj) {
                if (obj.isSuccess) {
                    GlobalLoginViewModel.this.loginSuccess.setValue(Boolean.TRUE);
                }
            }
        };
        TrackerHub provider = TrackerHub.instance;
        CopyGlobalSessionCallback sessionCallback = new CopyGlobalSessionCallback(callback);
        provider.getService("nsso", sessionCallback).nSSOcopyGlobalSessionToApp(sessionCallback);
    }
}
