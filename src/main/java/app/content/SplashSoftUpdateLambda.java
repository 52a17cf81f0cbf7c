/*
 * No-argument callback for declining a soft update. It records the current update message as the
 * denied version, then lets the splash activity continue routing from its intent.
 */
package app.content;

import app.localstore.PrefKey;
import indiatimes.android.view.activity.SplashScreenActivity;
import indiatimes.android.viewModel.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashSoftUpdateLambda extends Lambda implements Function0 {

  public final SplashScreenActivity activity;

  public SplashSoftUpdateLambda(final SplashScreenActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override public final Object invoke() {
    final SplashScreenActivity it = activity;
    final int defaultIndex = SplashScreenActivity.DEFAULT_INDEX;
    // Stored before routing, so the denial is saved under SOFT_UPDATE_DENIED_VERSION before the
    // splash moves on.
    it.getViewModel().prefHelper
        .putString(PrefKey.SOFT_UPDATE_DENIED_VERSION, it.getViewModel().getForceUpdateMessage());
    activity.routeFromIntent();
    return Unit.INSTANCE;
  }
}
