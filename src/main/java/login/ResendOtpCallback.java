package login;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;

import indiatimes.android.viewModel.login.PasswordVerificationViewModel;

/**
 * Result of sending the forgot-password OTP again: loading stops, and a failure is posted.
 */
public final class ResendOtpCallback implements SsoCallback {
    public final PasswordVerificationViewModel viewModel;

    public ResendOtpCallback(PasswordVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(SsoDataObj obj) {
        viewModel.loading.setValue(Boolean.FALSE);
        if (!obj.isSuccess) {
            viewModel.postIfNotEmpty(1, viewModel.mapErrorToMessage(obj.code, 0, obj.msg, obj.onSdkFailure));
        }
    }
}
