/*
 * A Function0 for a retry button: invoke recreates the held activity, so it goes through creation
 * again, and returns Unit as Kotlin callers expect.
 */
package app.content;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The retry button of the splash's alert (ResultDispatcher kind 5): the splash screen is created
 * again, so its start runs from the beginning.
 */
public final class SplashRetryAction implements Function0<Unit> {
    public final Activity activity;

    public SplashRetryAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.recreate();
        return Unit.INSTANCE;
    }
}
