/*
 * Click handler for the onboarding continue button. It branches on the loggedIn state at the
 * moment of the click. A signed-in user triggers a request through the login view model. Anyone
 * else is marked as having seen onboarding and is sent to HomeActivity.
 */
package indiatimes.android.view.activity;

import android.content.Intent;

import indiatimes.android.viewModel.login.GlobalLoginViewModel;

import androidx.compose.runtime.State;

public final class ContinueClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final State<Boolean> $loggedIn;
    public final OnBoardingAppIntroActivity activity;

    @Override
    public final Object invoke() {
        if (this.$loggedIn.getValue().booleanValue()) {
            OnBoardingAppIntroActivity activity = this.activity;
            int stability = OnBoardingAppIntroActivity.stability;
            GlobalLoginViewModel model = activity.getLoginViewModel();
            // Posting loading as true on the main thread turns on the spinner that
            // OnBoardingContent draws from that LiveData, before the request is sent.
            app.viewmodel.widget.ContentViewModel.postOnMain(model.loading, Boolean.TRUE);
            model.postRequest(0);
        } else {
            // The visited flag is stored before leaving. finish() then removes this screen, so
            // Back from home does not return to the intro.
            this.activity.getPrefHelper().putBoolean(app.localstore.PrefKey.ONBOARDING_VISITED, Boolean.TRUE);
            this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
            this.activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ContinueClickAction(State<Boolean> loggedIn, OnBoardingAppIntroActivity activity) {
        super(0);
        this.$loggedIn = loggedIn;
        this.activity = activity;
    }
}
