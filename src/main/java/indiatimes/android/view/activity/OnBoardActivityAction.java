/*
 * Zero-argument callback that sends the on-boarding activity to its home screen when invoked and
 * hands back Unit, as a Kotlin function type expects.
 */
package indiatimes.android.view.activity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OnBoardActivityAction extends Lambda implements Function0 {
    public final OnBoardWithLanguageSelectionActivity activity;

    public OnBoardActivityAction(OnBoardWithLanguageSelectionActivity activity) {
        // Arity zero is what the Kotlin Lambda base reports for this callback.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.navigateToHome();
        return Unit.INSTANCE;
    }
}
