/*
 * Click handler that either starts a login request or leaves on-boarding, depending on a boolean
 * state.
 */
package indiatimes.android.view.activity;

import indiatimes.android.viewModel.login.GlobalLoginViewModel;

import androidx.compose.runtime.State;

import app.viewmodel.widget.ContentViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnBoardLoginClickHandler extends Lambda implements Function0 {
    public final OnBoardWithLanguageSelectionActivity activity;
    public final State<Boolean> loggedIn;

    public OnBoardLoginClickHandler(State<Boolean> loggedIn, OnBoardWithLanguageSelectionActivity activity) {
        super(0);
        this.loggedIn = loggedIn;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The state is read at each click, so the branch follows its value at that moment, not at
        // construction.
        boolean booleanValue = this.loggedIn.getValue().booleanValue();
        OnBoardWithLanguageSelectionActivity activity = this.activity;
        // When true, the loader flag is posted as shown on the main thread before request 0 is
        // sent to the login view model; when false, the user goes straight home.
        if (booleanValue) {
            GlobalLoginViewModel globalLoginViewModel = activity.getGlobalLoginViewModel();
            ContentViewModel.postOnMain(globalLoginViewModel.showLoader, Boolean.TRUE);
            globalLoginViewModel.postRequest(0);
        } else {
            activity.navigateToHome();
        }

        return Unit.INSTANCE;
    }
}
