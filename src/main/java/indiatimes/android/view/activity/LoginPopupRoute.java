/*
 * One object is both the observer of the view model's login event and the callback of the launcher
 * that opens the e-mail screens. Both paths end in close, which acts on the popup the object was
 * built with.
 */
package indiatimes.android.view.activity;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

/**
 * Closes the login popup once the user is signed in, either here (the view model's login event
 * turns true) or on the e-mail screens of LoginContainerActivity (which answer RESULT_OK). The
 * popup then answers RESULT_OK to whoever opened it.
 */
public final class LoginPopupRoute implements Observer, ActivityResultCallback<ActivityResult> {
    public final LoginPopupActivity activity;

    public LoginPopupRoute(LoginPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // Null, false or any value that is not a Boolean leaves the popup open.
        if (Boolean.TRUE.equals(value)) {
            close();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            close();
        }
    }

    private void close() {
        // The result is set before finish so that the opener receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
