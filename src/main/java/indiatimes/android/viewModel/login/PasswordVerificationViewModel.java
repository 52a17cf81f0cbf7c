/*
 * Holds the password-check screen state: a plain password string plus live data for loading,
 * success, hint, message, e-mail, error code and retry count. Three raw-typed *View fields alias
 * errorCode, retryCount and isSuccess, so observers of either name see the same values.
 */
package indiatimes.android.viewModel.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.widget.ContentViewModel;

import com.ixvevel.indiatimes.R;

import app.localstore.KeywordPrefStore2;

import login.BaseAuthViewModel;

import network.ApiHolder;

import app.sso.SsoManager;

public final class PasswordVerificationViewModel extends BaseAuthViewModel {

    /**
     * A plain field, not live data, so changes to it notify no observer.
     */
    public String password;

    public final MutableLiveData<Boolean> isLoading;

    public final MutableLiveData<Boolean> isSuccess;

    public final MutableLiveData<String> passwordHint;

    public final MutableLiveData<String> message;

    public final MutableLiveData<String> email;

    public final MutableLiveData<Integer> errorCode;

    public final MutableLiveData<Integer> retryCount;

    public final MutableLiveData errorCodeView;

    public final MutableLiveData retryCountView;

    public final MutableLiveData isSuccessView;

    public PasswordVerificationViewModel(Application application, KeywordPrefStore2 prefHelper, ApiHolder apiClient, SsoManager ssoManager) {
        super(application, prefHelper, apiClient, ssoManager);
        this.isLoading = new MutableLiveData<>();
        this.isSuccess = new MutableLiveData<>();
        this.passwordHint = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        this.email = new MutableLiveData<>();
        this.errorCode = new MutableLiveData<>();
        this.retryCount = new MutableLiveData<>();
        this.errorCodeView = errorCode;
        this.retryCountView = retryCount;
        this.isSuccessView = isSuccess;
        // Runs after super(...) so the inherited title exists, and uses the same string resource
        // as ForgotPasswordViewModel.
        ContentViewModel.postOnMain(title, R.string.forgot_password);
    }
}
