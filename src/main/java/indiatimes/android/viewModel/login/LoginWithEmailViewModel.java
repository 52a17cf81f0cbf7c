/*
 * Adds one more live-data field, errorCode, created empty alongside those inherited from
 * LoginViewModel.
 */
package indiatimes.android.viewModel.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.localstore.KeywordPrefStore2;

import network.ApiHolder;

import app.sso.SsoManager;

public final class LoginWithEmailViewModel extends LoginViewModel {

    /**
     * A separate object from the inherited statusCode.
     */
    public final MutableLiveData<Integer> errorCode;

    public LoginWithEmailViewModel(Application application, KeywordPrefStore2 prefHelper, ApiHolder apiClient, SsoManager ssoManager) {
        super(application, prefHelper, apiClient, ssoManager);
        this.errorCode = new MutableLiveData<>();
    }
}
