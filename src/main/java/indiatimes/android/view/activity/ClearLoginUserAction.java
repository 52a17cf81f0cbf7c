/*
 * Sign-out handler for the onboarding intro screen. It drops the login view model's session and
 * then sets that model's loginSuccess LiveData to false. OnBoardingContent attaches it as the
 * click action of the "Not <name>" text.
 */
package indiatimes.android.view.activity;

import indiatimes.android.viewModel.login.GlobalLoginViewModel;

public final class ClearLoginUserAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OnBoardingAppIntroActivity activity;

    @Override
    public final Object invoke() {
        OnBoardingAppIntroActivity activity = this.activity;
        int stability = OnBoardingAppIntroActivity.stability;
        GlobalLoginViewModel model = activity.getLoginViewModel();
        // Once the session is null, later reads of session.name, as in ContinueButtonContent, find
        // no user.
        model.session = null;
        model.loginSuccess.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }

    public ClearLoginUserAction(OnBoardingAppIntroActivity activity) {
        super(0);
        this.activity = activity;
    }
}
