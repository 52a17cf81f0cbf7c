/*
 * No-argument callback that opens LoginContainerActivity from the captured LoginPopupActivity
 * through that activity's ActivityResultLauncher, so the result comes back to the popup.
 */
package app.content;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import indiatimes.android.view.activity.LoginContainerActivity;
import indiatimes.android.view.activity.LoginPopupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginLaunchLambda extends Lambda implements Function0 {

    public final LoginPopupActivity activity;

    public LoginLaunchLambda(final LoginPopupActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override public final Object invoke() {
        final LoginPopupActivity it = activity;
        // Read at call time, so the launcher must already be registered on the activity when this
        // runs.
        final ActivityResultLauncher<Intent> launcher = it.activityLauncher;
        final Intent intent = new Intent(it, LoginContainerActivity.class);
        // True here; LoginLaunchNoFlagLambda sends false, and that is the only difference.
        intent.putExtra("KEY_INTENT_FROM_LOGIN", true);
        launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
