/*
 * Maps the SDK's forgot-password verification result onto PasswordVerificationViewModel's
 * LiveData: loading goes off, then either isSuccess is set or an error message is posted.
 */
package login;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;

import indiatimes.android.viewModel.login.PasswordVerificationViewModel;

/**
 * Result of verifying the forgot-password OTP with the new password: on success the screen hears
 * isSuccess, otherwise the error is posted.
 */
public final class VerifyOtpCallback implements SsoCallback {
    public final PasswordVerificationViewModel viewModel;

    public VerifyOtpCallback(PasswordVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(SsoDataObj obj) {
        viewModel.loading.setValue(Boolean.FALSE);
        if (obj.isSuccess) {
            // Set only on success; a failure leaves isSuccess untouched and shows the mapped error
            // instead.
            viewModel.isSuccess.setValue(Boolean.TRUE);
        } else {
            viewModel.postIfNotEmpty(1, viewModel.mapErrorToMessage(obj.code, 0, obj.msg, obj.onSdkFailure));
        }
    }
}
