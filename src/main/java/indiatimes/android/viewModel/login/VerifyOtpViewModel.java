/*
 * Holds one-time-code verification state: an isVerified flag and a message as live data, plus the
 * e-mail as a plain string.
 */
package indiatimes.android.viewModel.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.localstore.KeywordPrefStore2;

import login.BaseAuthViewModel;

import network.ApiHolder;

import app.sso.SsoManager;

public final class VerifyOtpViewModel extends BaseAuthViewModel {

    public final MutableLiveData<Boolean> isVerified;

    public final MutableLiveData<String> message;

    /**
     * A plain field, so setting it notifies no observer.
     */
    public String email;

    public VerifyOtpViewModel(Application application, KeywordPrefStore2 prefHelper, ApiHolder apiClient, SsoManager ssoManager) {
        super(application, prefHelper, apiClient, ssoManager);
        this.isVerified = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
    }
}
