/*
 * Maps the SDK's sign-up verification result onto VerifyOtpViewModel. On success it chains into
 * postRequest instead of finishing there.
 */
package login;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;

import indiatimes.android.viewModel.login.VerifyOtpViewModel;

/**
 * Result of verifying the sign-up OTP: the sign-in SDK has signed the new user in, so the user is
 * signed in to the content server as an email login (the screen hears isVerified once that ends);
 * otherwise the error is posted.
 */
public final class VerifySignupResponseHandler implements SsoCallback {
    public final VerifyOtpViewModel viewModel;

    public VerifySignupResponseHandler(VerifyOtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(SsoDataObj obj) {
        if (obj.isSuccess) {
            // Loading is left on here, and only the failure branch clears it, since the request
            // started by postRequest is still running.
            viewModel.postRequest(2);
        } else {
            viewModel.loading.setValue(Boolean.FALSE);
            viewModel.postIfNotEmpty(1, viewModel.mapErrorToMessage(obj.code, 0, obj.msg, obj.onSdkFailure));
        }
    }
}
