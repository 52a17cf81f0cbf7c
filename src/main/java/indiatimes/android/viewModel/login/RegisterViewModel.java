package indiatimes.android.viewModel.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.localstore.KeywordPrefStore2;

import login.BaseAuthViewModel;

import network.ApiHolder;

import app.sso.SsoManager;

/**
 * Holds registration input, errors, loading and result state.
 */
public final class RegisterViewModel extends BaseAuthViewModel {

    public final MutableLiveData<String> name;

    public final MutableLiveData<String> email;

    public final MutableLiveData<String> errorMessage;

    public final MutableLiveData<Integer> errorCode;

    public final MutableLiveData<Boolean> isLoading;

    public final MutableLiveData<Boolean> isRegistered;

    public RegisterViewModel(Application application, KeywordPrefStore2 prefHelper, ApiHolder apiClient, SsoManager ssoManager) {
        super(application, prefHelper, apiClient, ssoManager);
        this.name = new MutableLiveData<>();
        this.email = new MutableLiveData<>();
        // This live data and the one at the end are not stored, so nothing can observe them.
        new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.errorCode = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.isRegistered = new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
