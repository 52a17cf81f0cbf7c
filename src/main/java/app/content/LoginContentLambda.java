/*
 * A two-argument Compose lambda that renders LoginPopupActivity.loginPopupContent again with the
 * Composer it receives, reusing the captured activity and flags.
 */
package app.content;

import androidx.compose.runtime.Composer;
import indiatimes.android.view.activity.LoginPopupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginContentLambda extends Lambda implements Function2 {

  public final LoginPopupActivity activity;
  public final int flags;

  public LoginContentLambda(final LoginPopupActivity activity, int flags) {
    super(2);
    this.activity = activity;
    this.flags = flags;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // Sets the lowest bit before passing the flags on; for example, 0 becomes 1 and 6 becomes 7,
    // while 1 stays 1.
    LoginPopupActivity.loginPopupContent(activity, composer, this.flags | 1);
    return Unit.INSTANCE;
  }
}
