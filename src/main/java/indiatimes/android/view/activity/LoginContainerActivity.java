/*
 * Builds its only view in code, a frame with a fixed id, and adds the first e-mail screen to it on
 * a fresh start only. After that the fragment manager owns the screens, and any call to
 * onFragmentAttached empties the back stack so that just the first screen is left.
 */
package indiatimes.android.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.content.BaseActivity;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.fragment.login.LoginWithEmailFragment;
import indiatimes.android.view.fragment.login.SignUpWithEmailFragment;
import indiatimes.android.view.fragment.callback.FragmentCommunicationCallback;

/**
 * Holds the e-mail sign-in screens that the login popup and onboarding open (with the
 * KEY_INTENT_FROM_LOGIN extra). It starts on LoginWithEmailFragment ("Log in with email", onboarding's
 * "Continue with email": the extra is true) or on SignUpWithEmailFragment ("Sign up with email": the
 * extra is false); once the user is signed in,
 * that screen sets RESULT_OK and finishes this activity, which the opener's result launcher reads.
 */
public final class LoginContainerActivity extends BaseActivity implements FragmentCommunicationCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager put its saved screens back into the same container
        // after the activity is recreated.
        container.setId(R.id.login_container);
        setContentView(container);
        // On recreation the manager restores the screen itself, so adding one here as well would
        // stack a second copy.
        if (savedInstanceState == null) {
            // A missing extra counts as true, so the sign-in screen is the default.
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), getIntent().getBooleanExtra("KEY_INTENT_FROM_LOGIN", true)
                            ? new LoginWithEmailFragment() : new SignUpWithEmailFragment())
                    .commit();
        }
    }

    /**
     * A screen that is done hands back here: the new-password screen once the password is set. The
     * screens go back to the first one, sign-in, where the user signs in with the new password.
     */
    @Override
    public void onFragmentAttached(Fragment fragment, boolean attached) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
