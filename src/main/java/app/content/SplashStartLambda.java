/*
 * No-argument callback that calls init on the captured SplashScreenActivity's view model and
 * returns Unit.
 */
package app.content;

import indiatimes.android.view.activity.SplashScreenActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashStartLambda extends Lambda implements Function0 {

  public final SplashScreenActivity activity;

  public SplashStartLambda(final SplashScreenActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override public final Object invoke() {
    final SplashScreenActivity it = activity;
    final int defaultIndex = SplashScreenActivity.DEFAULT_INDEX;
    // The view model is fetched at call time, so the activity must be able to supply it when this
    // runs.
    it.getViewModel().init();
    return Unit.INSTANCE;
  }
}
