/*
 * Holds registration form state as live data: name, e-mail, password, a password error code,
 * loading and registered flags, and two terms-acceptance flags. Each starts with no value, so a
 * Boolean read before any set is null, not false.
 */
package indiatimes.android.viewModel.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.localstore.KeywordPrefStore2;

import login.BaseAuthViewModel;

import network.ApiHolder;

import app.sso.SsoManager;

public final class RegisterViewModel extends BaseAuthViewModel {

    public final MutableLiveData<String> name;

    public final MutableLiveData<String> email;

    public final MutableLiveData<String> password;

    /**
     * Integer-typed, so it carries a code rather than display text.
     */
    public final MutableLiveData<Integer> passwordError;

    public final MutableLiveData<Boolean> isLoading;

    public final MutableLiveData<Boolean> isRegistered;

    /** The two check boxes of the form: the terms of this app and those of the shared sign-in. */
    public final MutableLiveData<Boolean> termsAccepted;

    /**
     * A separate object from termsAccepted, so each flag is set and read on its own.
     */
    public final MutableLiveData<Boolean> ssoTermsAccepted;

    public RegisterViewModel(Application application, KeywordPrefStore2 prefHelper, ApiHolder apiClient, SsoManager ssoManager) {
        super(application, prefHelper, apiClient, ssoManager);
        this.name = new MutableLiveData<>();
        this.email = new MutableLiveData<>();
        this.termsAccepted = new MutableLiveData<>();
        this.password = new MutableLiveData<>();
        this.passwordError = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.isRegistered = new MutableLiveData<>();
        this.ssoTermsAccepted = new MutableLiveData<>();
    }
}
