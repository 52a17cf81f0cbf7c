/*
 * Holds e-mail login form state: two text inputs, a status code and a loading flag, each empty
 * live data until set. The class is open for extension.
 */
package indiatimes.android.viewModel.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.localstore.KeywordPrefStore2;

import login.BaseAuthViewModel;

import network.ApiHolder;

import app.sso.SsoManager;

public class LoginViewModel extends BaseAuthViewModel {

    public final MutableLiveData<String> emailInput;

    public final MutableLiveData<String> passwordInput;

    public final MutableLiveData<Integer> statusCode;

    /**
     * Hides the inherited loading field of the same name, so code typed as BaseAuthViewModel
     * reaches a different object.
     */
    public final MutableLiveData<Boolean> loading;

    public LoginViewModel(Application application, KeywordPrefStore2 prefHelper, ApiHolder apiClient, SsoManager ssoManager) {
        super(application, prefHelper, apiClient, ssoManager);
        this.emailInput = new MutableLiveData<>();
        this.passwordInput = new MutableLiveData<>();
        this.statusCode = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
    }
}
