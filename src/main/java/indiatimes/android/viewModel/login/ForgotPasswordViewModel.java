/*
 * Backs the forgot-password screen by adding a message field and an otpSent field to the shared
 * auth view model, and sets the inherited title to the forgot-password string when built.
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

public final class ForgotPasswordViewModel extends BaseAuthViewModel {

    public final MutableLiveData<String> message;

    /** The e-mail address the code was sent to, once the sign-in service has sent it. */
    public final MutableLiveData<String> otpSent = new MutableLiveData<>();

    public ForgotPasswordViewModel(Application application, KeywordPrefStore2 prefHelper, ApiHolder apiClient, SsoManager ssoManager) {
        super(application, prefHelper, apiClient, ssoManager);
        this.message = new MutableLiveData<>();
        // Runs after super(...) so the inherited title field already exists.
        ContentViewModel.postOnMain(title, R.string.forgot_password);
    }
}
