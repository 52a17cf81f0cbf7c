package login;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import app.viewmodel.widget.ContentViewModel;

import indiatimes.android.viewModel.login.LoginWithEmailViewModel;

/**
 * Result of the email and password sign-in: on success the user is signed in to the content server
 * as an email login (loading stays on until that ends), otherwise loading stops and the error is
 * posted.
 */
public final class EmailLoginCallback implements SsoCallback {
    public final LoginWithEmailViewModel viewModel;

    public EmailLoginCallback(LoginWithEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(SsoDataObj obj) {
        if (obj.isSuccess) {
            viewModel.postRequest(2);
        } else {
            // The spinner's flag, which the sign-in button set (LoginViewModel's own loading hides it).
            ((ContentViewModel) viewModel).loading.setValue(Boolean.FALSE);
            viewModel.postIfNotEmpty(1, viewModel.mapErrorToMessage(obj.code, 0, obj.msg, obj.onSdkFailure));
        }
    }
}
