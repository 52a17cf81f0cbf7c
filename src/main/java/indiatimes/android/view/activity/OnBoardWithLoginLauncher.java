/*
 * Zero-argument action that starts LoginContainerActivity through the activity's result launcher,
 * with the boolean extra KEY_INTENT_FROM_LOGIN set to true.
 */
package indiatimes.android.view.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OnBoardWithLoginLauncher extends Lambda implements Function0 {
    public final OnBoardWithLanguageSelectionActivity activity;

    public OnBoardWithLoginLauncher(OnBoardWithLanguageSelectionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The launcher is read from the activity on each call, so it must be registered before
        // this runs. Any result goes to the callback the activity registered with that launcher.
        ActivityResultLauncher<Intent> launcher = this.activity.activityResultLauncher;
        Intent intent = new Intent(this.activity, LoginContainerActivity.class);
        intent.putExtra("KEY_INTENT_FROM_LOGIN", true);
        launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
