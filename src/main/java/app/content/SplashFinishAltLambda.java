/*
 * No-argument callback that calls CommonUtilsKt.openPlayStore with the captured
 * SplashScreenActivity and then finishes that activity, returning Unit.
 */
package app.content;

import app.util.ui.CommonUtilsKt;
import indiatimes.android.view.activity.SplashScreenActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFinishAltLambda extends Lambda implements Function0 {

    public final SplashScreenActivity activity;

    public SplashFinishAltLambda(final SplashScreenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override public final Object invoke() {
        // Called before finish, while the activity is still running.
        CommonUtilsKt.openPlayStore(activity);
        activity.finish();
        return Unit.INSTANCE;
    }
}
