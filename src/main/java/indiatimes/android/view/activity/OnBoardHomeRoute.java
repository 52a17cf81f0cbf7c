/*
 * Serves onboarding as both a LiveData observer and an activity-result callback; only the observer
 * path acts, by calling navigateToHome on the activity it was built with.
 */
package indiatimes.android.view.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

/**
 * Leaves onboarding for home once the user is through: a language was chosen, or a sign-in
 * (the device's global session or the login popup) succeeded. Any other value keeps the
 * onboarding screen.
 */
public final class OnBoardHomeRoute implements Observer, ActivityResultCallback<ActivityResult> {
    public final OnBoardWithLanguageSelectionActivity activity;

    public OnBoardHomeRoute(OnBoardWithLanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // Using Boolean.TRUE.equals means a null value needs no check and is simply ignored.
        if (Boolean.TRUE.equals(value)) {
            activity.navigateToHome();
        }
    }

    /** The login screens answer RESULT_OK with the user's data stored; onResume, which runs next, goes home. */
    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
