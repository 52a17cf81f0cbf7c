/*
 * Shared result handler for resending an OTP. onResult is final, so subclasses can only change
 * which view model they pass.
 */
package login;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;

/**
 * Result of sending an OTP again (the sign-up OTP; ResendOtpCallback for the forgot-password
 * one): loading stops, and a failure is posted.
 */
public class ResendOtpResponseHandler implements SsoCallback {
    public final BaseAuthViewModel viewModel;

    public ResendOtpResponseHandler(BaseAuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(SsoDataObj obj) {
        // Loading is cleared on both outcomes; success posts nothing more.
        viewModel.loading.setValue(Boolean.FALSE);
        if (!obj.isSuccess) {
            viewModel.postIfNotEmpty(1, viewModel.mapErrorToMessage(obj.code, 0, obj.msg, obj.onSdkFailure));
        }
    }
}
