package indiatimes.android.view.activity;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.provider.FirebaseInitProvider;
import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import kotlin.jvm.functions.Function0;
import app.content.LoginLaunchLambda;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import indiatimes.android.view.fragment.HomeDriver;
import app.content.LoginLaunchNoFlagLambda;
import app.localstore.KeywordPrefStore2;
import app.init.TrackerHub;
import app.sso.SsoManager;
import app.util.ui.CommonUtilsKt;
import indiatimes.android.view.fragment.WithContentServer;

/**
 * Sign-in as the login popup opens it: sign up with e-mail, verify the mailed code, and the app is signed in to the
 * content server; a forgotten password is reset with a mailed code, after which only the new one signs in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest extends WithContentServer {
    private static LoginPopupActivity openPopup() {
        System.setProperty("content.server", server.baseUrl());
        // a new process has no sign-in SDK yet: the app's start makes and initializes it
        TrackerHub.instance = null;
        SsoManager.initialized = false;
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ixvevel.indiatimes.firebaseinitprovider");
        return Robolectric.buildActivity(LoginPopupActivity.class).setup().get();
    }

    /** The e-mail screens as the popup's button opens them, through its result launcher. */
    private static LoginContainerActivity openEmailScreens(LoginPopupActivity popup, Runnable button) {
        button.run();
        Intent intent = shadowOf(popup).getNextStartedActivityForResult().intent;
        assertEquals(LoginContainerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginContainerActivity.class, intent).setup().get();
    }

    /** The shown view whose text (or, for a field, hint) is this, last in the tree: the screen on top. */
    private static TextView find(Activity activity, String text) {
        TextView[] found = {null};
        walk(activity.getWindow().getDecorView(), text, found);
        assertNotNull("no view shows " + text, found[0]);
        return found[0];
    }

    private static void walk(View v, String text, TextView[] found) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence shown = t instanceof EditText ? hint((EditText) t) : t.getText();
            if (shown != null && text.contentEquals(shown) && (t instanceof EditText || t.isClickable())) found[0] = t;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), text, found);
    }

    /** Whether a progress spinner shows in the view. */
    private static boolean spinning(View v) {
        if (v instanceof ProgressBar) return v.isShown();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (spinning(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** A field's hint; a TextInputLayout takes it over from its field and shows it itself. */
    private static CharSequence hint(EditText field) {
        for (View v = field; v != null && field.getHint() == null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof TextInputLayout) return ((TextInputLayout) v).getHint();
        }
        return field.getHint();
    }

    private static void type(Activity activity, String hint, String text) {
        find(activity, hint).setText(text);
    }

    private static void click(Activity activity, String text) {
        find(activity, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The click of the node or of the nearest clickable node around it. */
    private static Function0<Boolean> composeClick(SemanticsNode n) {
        for (SemanticsNode p = n; p != null; p = p.getParent()) {
            AccessibilityAction<Function0<Boolean>> a = SemanticsConfigurationKt.getOrNull(p.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (a != null) return a.getAction();
        }
        throw new AssertionError("not clickable");
    }

    /** Keeps the last resumed activity: the screen the user sees after one is recreated. */
    private static final class ActivityLifecycleCallbacksAdapter implements android.app.Application.ActivityLifecycleCallbacks {
        private final Activity[] shown;

        ActivityLifecycleCallbacksAdapter(Activity[] shown) {
            this.shown = shown;
        }

        @Override public void onActivityResumed(Activity activity) { shown[0] = activity; }
        @Override public void onActivityCreated(Activity activity, android.os.Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    /** Signs up on the e-mail screens, then enters the mailed code: the screens close signed in. */
    private static void signUp(LoginContainerActivity screens, String name, String email) throws InterruptedException {
        type(screens, "Name", name);
        type(screens, "E-mail address", email);
        type(screens, "Password", "Secret@123");
        screens.findViewById(R.id.cb_reg_terms).performClick();
        screens.findViewById(R.id.cb_single_signon_terms).performClick();
        click(screens, "Sign up");
        idleUntil(() -> !ShadowLog.getLogsForTag("nsso").isEmpty());
        idleUntil(() -> screens.findViewById(R.id.otp_verification_tv_signup_title) != null);
        // Once the countdown has run out, the resend link sends a new code.
        int sent = ShadowLog.getLogsForTag("nsso").size();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        click(screens, "Resend code");
        idleUntil(() -> ShadowLog.getLogsForTag("nsso").size() > sent);
        type(screens, "Code", host.StartApp.mailedCode());
        click(screens, "Verify");
        idleUntil(screens::isFinishing);
    }

    @Test
    public void signUpVerifyTheCodeAndTheAppIsSignedIn() throws Exception {
        LoginPopupActivity popup = openPopup();
        LoginContainerActivity screens = openEmailScreens(popup, () -> new LoginLaunchNoFlagLambda(popup).invoke());
        KeywordPrefStore2 prefs = screens.getPrefHelper();
        assertFalse(CommonUtilsKt.hasContentUserData(prefs));

        signUp(screens, "Asha Rao", "asha@example.com");
        assertEquals(Activity.RESULT_OK, shadowOf(screens).getResultCode());
        assertTrue(CommonUtilsKt.hasContentUserData(prefs));

        // The popup hears the e-mail screens' answer and closes with it.
        shadowOf(popup).receiveResult(screens.getIntent(), Activity.RESULT_OK, null);
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
    }

    @Test
    public void aForgottenPasswordIsResetAndOnlyTheNewOneSignsIn() throws Exception {
        LoginPopupActivity popup = openPopup();
        LoginContainerActivity screens = openEmailScreens(popup, () -> new LoginLaunchNoFlagLambda(popup).invoke());
        signUp(screens, "Mina Das", "mina@example.com");

        LoginContainerActivity login = openEmailScreens(popup, () -> new LoginLaunchLambda(popup).invoke());
        type(login, "E-mail address", "mina@example.com");
        click(login, "Forgot password?");
        idleUntil(() -> login.findViewById(R.id.tv_forgot_password_title) != null);
        int mailed = ShadowLog.getLogsForTag("nsso").size();
        click(login, "Send code");
        idleUntil(() -> ShadowLog.getLogsForTag("nsso").size() > mailed && login.findViewById(R.id.fp_verification_tv_title) != null);
        type(login, "Code", host.StartApp.mailedCode());
        type(login, "New password", "Better@456");
        type(login, "Confirm new password", "Better@456");
        click(login, "Submit");

        // The new password is set: back on the sign-in screen, the old password is refused and the new one signs in.
        idleUntil(() -> login.findViewById(R.id.tv_title) != null && login.findViewById(R.id.fp_verification_tv_title) == null);
        ShadowToast.reset();
        type(login, "E-mail address", "mina@example.com");
        type(login, "Password", "Secret@123");
        click(login, "Sign in");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sso_wrong_password), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(spinning(login.getWindow().getDecorView()));
        type(login, "Password", "Better@456");
        click(login, "Sign in");
        idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /**
     * Signed in, More -> Settings -> Log out: the app's user data is gone and the row offers to log in. The device
     * keeps its global session, so onboarding offers to continue as that user, and tapping it signs the app in.
     */
    @Test
    public void logOutFromSettingsThenContinueAsTheDevicesUser() throws Exception {
        LoginPopupActivity popup = openPopup();
        LoginContainerActivity screens = openEmailScreens(popup, () -> new LoginLaunchNoFlagLambda(popup).invoke());
        KeywordPrefStore2 prefs = screens.getPrefHelper();
        signUp(screens, "Ravi Kumar", "ravi@example.com");
        assertTrue(CommonUtilsKt.hasContentUserData(prefs));

        HomeActivity home = HomeDriver.openHome(server, null);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.more_nav_graph);
        HomeDriver.click(home, "Settings");
        Activity[] shown = {home};
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter(shown));
        HomeDriver.click(home, "Log out");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CommonUtilsKt.hasContentUserData(prefs));
        HomeDriver.waitFor(shown[0], "Log in");
        assertEquals("Log in", ((TextView) shown[0].findViewById(R.id.tv_login)).getText().toString());

        // The device still has its global session: onboarding offers it, and taking it signs the app in again.
        OnBoardWithLanguageSelectionActivity onboarding = Robolectric.buildActivity(OnBoardWithLanguageSelectionActivity.class).setup().get();
        SemanticsNode[] button = {null};
        idleUntil(() -> (button[0] = HomeDriver.composeNode(onboarding.getWindow().getDecorView(), "Continue as RAVI KUMAR")) != null);
        composeClick(button[0]).invoke();
        idleUntil(() -> CommonUtilsKt.hasContentUserData(prefs));
        assertEquals(HomeActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }
}
