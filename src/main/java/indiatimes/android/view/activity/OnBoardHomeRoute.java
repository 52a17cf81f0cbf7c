package indiatimes.android.view.activity;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

/**
 * Leaves onboarding for home once the user is through: a language was chosen, or a sign-in
 * (the device's global session, the login popup, or the login screens, which answer RESULT_OK)
 * succeeded. Any other value or result keeps the onboarding screen.
 */
public final class OnBoardHomeRoute implements Observer, ActivityResultCallback<ActivityResult> {
    public final OnBoardWithLanguageSelectionActivity activity;

    public OnBoardHomeRoute(OnBoardWithLanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Boolean.TRUE.equals(value)) {
            activity.navigateToHome();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.navigateToHome();
        }
    }
}
