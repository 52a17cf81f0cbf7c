/*
 * One-argument callback that accepts an int, ignores it, and then sends the activity to its home
 * screen.
 */
package indiatimes.android.view.activity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class OnBoardIntActivityAction extends Lambda implements Function1 {
    public final OnBoardWithLanguageSelectionActivity activity;

    public OnBoardIntActivityAction(OnBoardWithLanguageSelectionActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        this.activity.navigateToHome();
        return Unit.INSTANCE;
    }
}
