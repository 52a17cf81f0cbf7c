/*
 * No-argument callback that passes the captured SplashScreenActivity to
 * CommonUtilsKt.openPlayStore, then finishes it and returns Unit.
 */
package app.content;

import app.util.ui.CommonUtilsKt;
import indiatimes.android.view.activity.SplashScreenActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFinishLambda extends Lambda implements Function0 {
    public final SplashScreenActivity activity;

    public SplashFinishLambda(final SplashScreenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override public final Object invoke() {
        // openPlayStore gets the activity before finish runs on it.
        CommonUtilsKt.openPlayStore(activity);
        activity.finish();
        return Unit.INSTANCE;
    }
}
