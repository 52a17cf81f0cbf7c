/*
 * No-argument callback that finishes the captured LoginPopupActivity and returns Unit; each call
 * just calls finish on that same activity.
 */
package app.content;

import indiatimes.android.view.activity.LoginPopupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginFinishLambda extends Lambda implements Function0 {

  public final LoginPopupActivity activity;

  public LoginFinishLambda(final LoginPopupActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override public final Object invoke() {
    activity.finish();
    return Unit.INSTANCE;
  }
}
