package login;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;

import indiatimes.android.viewModel.login.VerifyOtpViewModel;

/**
 * Result of sending the sign-up OTP again: loading stops, and a failure is posted.
 */
public final class ResendOtpResponseHandler implements SsoCallback {
    public final VerifyOtpViewModel viewModel;

    public ResendOtpResponseHandler(VerifyOtpViewModel viewModel) {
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
