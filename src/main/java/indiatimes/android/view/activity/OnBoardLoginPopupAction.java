/*
 * Zero-argument callback that signs out and starts a Facebook login through the activity's popup
 * view model.
 */
package indiatimes.android.view.activity;

import indiatimes.android.viewModel.login.LoginPopUPViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OnBoardLoginPopupAction extends Lambda implements Function0 {
    public final OnBoardWithLanguageSelectionActivity activity;

    public OnBoardLoginPopupAction(OnBoardWithLanguageSelectionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ((LoginPopUPViewModel) this.activity.loginPopUpViewModel$delegate.getValue()).signOutAndFbLogin();
        return Unit.INSTANCE;
    }
}
