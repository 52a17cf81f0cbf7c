/*
 * No-argument callback that asks the captured LoginPopupActivity's view model to run
 * signOutAndFbLogin, then returns Unit.
 */
package app.content;

import indiatimes.android.view.activity.LoginPopupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModelLambda extends Lambda implements Function0 {

  public final LoginPopupActivity activity;

  public LoginViewModelLambda(final LoginPopupActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override public final Object invoke() {
    final LoginPopupActivity it = activity;
    final int defaultFlags = LoginPopupActivity.stable;
    // getViewModel is called at invocation time, so whichever view model the activity holds then
    // is used.
    it.getViewModel().signOutAndFbLogin();
    return Unit.INSTANCE;
  }
}
