/*
 * Receives the Facebook sign-in result for a LoginPopUPViewModel, clears its loading flag, then
 * posts request 1 on success or a mapped error message on failure.
 */
package indiatimes.android.viewModel.login;

import login.BaseAuthViewModel;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;

public final class FbLoginCallback implements SsoCallback {

    public final LoginPopUPViewModel model;

    public FbLoginCallback(LoginPopUPViewModel model) {
        this.model = model;
    }

    @Override
    public final void onResult(SsoDataObj obj) {
        // Cleared before branching so loading ends on both outcomes.
        model.loading.setValue(Boolean.FALSE);
        if (obj.isSuccess) {
            model.postRequest(1);
        } else {
            LoginPopUPViewModel loginPopUPViewModel = model;
            // The SDK code, message and failure flag are mapped to a message, with 0 as the second
            // argument.
            loginPopUPViewModel.postIfNotEmpty(1, model.mapErrorToMessage(obj.code, 0, obj.msg, obj.onSdkFailure));
        }
    }
}
