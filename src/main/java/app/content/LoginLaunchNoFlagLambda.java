/*
 * No-argument callback that starts LoginContainerActivity through the captured
 * LoginPopupActivity's result launcher, so the outcome is delivered back to the popup.
 */
package app.content;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import indiatimes.android.view.activity.LoginContainerActivity;
import indiatimes.android.view.activity.LoginPopupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginLaunchNoFlagLambda extends Lambda implements Function0 {

  public final LoginPopupActivity activity;

  public LoginLaunchNoFlagLambda(final LoginPopupActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override public final Object invoke() {
    final LoginPopupActivity it = activity;
    // Read at call time, so the activity must have registered the launcher before this runs.
    final ActivityResultLauncher<Intent> launcher = it.activityLauncher;
    final Intent intent = new Intent(it, LoginContainerActivity.class);
    // False here, while LoginLaunchLambda passes true for the same key.
    intent.putExtra("KEY_INTENT_FROM_LOGIN", false);
    launcher.launch(intent);
    return Unit.INSTANCE;
  }
}
