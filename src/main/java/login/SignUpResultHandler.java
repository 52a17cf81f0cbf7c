/*
 * Turns the SDK's sign-up result into RegisterViewModel state: loading goes off first, then either
 * isRegistered is set or an error message is posted.
 */
package login;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;

import indiatimes.android.viewModel.login.RegisterViewModel;

/**
 * Result of the sign-up request for the register screen: on success the user goes on to verify the
 * OTP (isRegistered), otherwise the error is posted.
 */
public final class SignUpResultHandler implements SsoCallback {
    public final RegisterViewModel viewModel;

    public SignUpResultHandler(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(SsoDataObj obj) {
        // Cleared before either branch, so the screen never waits on a finished request. setValue
        // needs the main thread.
        viewModel.loading.setValue(Boolean.FALSE);
        if (obj.isSuccess) {
            viewModel.isRegistered.setValue(Boolean.TRUE);
        } else {
            viewModel.postIfNotEmpty(1, viewModel.mapErrorToMessage(obj.code, 0, obj.msg, obj.onSdkFailure));
        }
    }
}
