/*
 * Subclass that adds nothing; it only narrows the constructor to PasswordVerificationViewModel,
 * which it passes on as the BaseAuthViewModel.
 */
package login;

import indiatimes.android.viewModel.login.PasswordVerificationViewModel;

/**
 * Result of sending the forgot-password OTP again, handled as ResendOtpResponseHandler does.
 */
public final class ResendOtpCallback extends ResendOtpResponseHandler {
    public ResendOtpCallback(PasswordVerificationViewModel viewModel) {
        super(viewModel);
    }
}
