package indiatimes.android.view.activity;

import lambda.LambdaBase;

import functions.ZeroArgFunction;

import core.Unit;

/**
 * Action that only sends the user to the home screen.
 */
public final class OnBoardActivityAction extends LambdaBase implements ZeroArgFunction {
    public final OnBoardWithLanguageSelectionActivity activity;

    public OnBoardActivityAction(OnBoardWithLanguageSelectionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.navigateToHome();
        return Unit.INSTANCE;
    }
}
