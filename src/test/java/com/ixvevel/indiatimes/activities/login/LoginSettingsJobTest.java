/*
 * Runs the settings and sign-in screens the way a user would, by clicking on visible text, and
 * checks the results in shared preferences, started intents and toasts. Login state is set up by
 * writing the same preference keys the app reads, so each test controls whether a user is signed
 * in.
 */
package com.ixvevel.indiatimes.activities.login;

import static indiatimes.android.view.fragment.HomeDriver.click;
import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.nextStarted;
import static indiatimes.android.view.fragment.HomeDriver.shown;
import static indiatimes.android.view.fragment.HomeDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.CustomWebViewActivity;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.activities.SettingsActivity;
import com.ixvevel.indiatimes.util.LoginSharedPreferences;
import com.ixvevel.indiatimes.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import indiatimes.android.view.fragment.WithContentServer;

/** The older app's settings (the text size, About us, a logged-in user logging out through the sign-in SDK to the home host), and its sign-in against the content stand-in: the device's session signs in, and the interests picked then come back on the next visit. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginSettingsJobTest extends WithContentServer {

    @Test
    public void settingsSetTheTextSizeOpenAboutUsAndLogOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an activity the manifest does not declare fails
        // instead of passing silently.
        shadowOf(app).checkActivities(true);
        LoginSharedPreferences login = new LoginSharedPreferences(app);
        // Writing login_ssoid before settings starts lets logout be checked: it must clear this
        // key and keep the old value.
        login.writeToPreferences("login_ssoid", "sso-1");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("loginActivity", false)).setup().get();
        // The version line appearing shows the settings list has been built.
        waitFor(settings, "version 3.2.4");

        click(settings, "Text size");
        View large = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Large");
        ((View) large.getParent()).performClick();
        // A default of 1 means the check fails unless a value was actually saved.
        assertEquals(10, SharedPreference.getIntPrefrences(app, "SETTINGS_DEFAULT_TEXTSIZE", 1));

        click(settings, "About us");
        // About us opens the in-app web page, checked first by class and then by building that
        // page and waiting for its title.
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), page.getComponent().getClassName());
        waitFor(Robolectric.buildActivity(CustomWebViewActivity.class, page).setup().get(), "About us");

        click(settings, "Log out");
        // Logout work is posted, so the looper is idled before the started intent and the toast
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertNotNull("logout opens the home host", home);
        assertEquals(FragmentsContainerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Successfully Logout", ShadowToast.getTextOfLatestToast());
        // The session id is cleared to an empty string and its last value kept under
        // previous_login_ssoid.
        assertEquals("", login.getStringPrefrences("login_ssoid"));
        assertEquals("sso-1", login.getStringPrefrences("previous_login_ssoid"));
    }

    @Test
    public void signInWithTheDeviceSessionAndPickInterestsThatComeBackNextVisit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        click(login, "Log in with Facebook"); // nobody has signed in on this device
        // The failure toast arrives asynchronously, so the test idles until it shows.
        idleUntil(() -> "Login failure".equals(ShadowToast.getTextOfLatestToast()));

        // A sign-up to the current app left the device's session with the sign-in SDK.
        app.getSharedPreferences("nsso_local_session", 0).edit().putString("global_user", "asha@example.com")
                .putString("user:asha@example.com", "{\"name\":\"Asha Rao\",\"verified\":true,\"ticket\":\"t-1\"}").commit();
        // The session was written with commit(), which is synchronous, so this second attempt
        // already sees it and signs in.
        click(login, "Log in with Facebook");
        Intent first = nextStarted(login);
        // The first screen after this sign-in is the interests picker.
        assertEquals(UserRecommendationActivity.class.getName(), first.getComponent().getClassName());
        UserRecommendationActivity interests = Robolectric.buildActivity(UserRecommendationActivity.class, first).setup().get();
        // Give it a try, a tick on Science and Done must end on the profile screen.
        click(interests, "Give it a try");
        click(interests, "Science");
        click(interests, "Done");
        assertEquals(UserProfileActivity.class.getName(), nextStarted(interests).getComponent().getClassName());

        // Started without an intent, the picker has to reload the saved choice; Technology showing
        // means its list is in.
        UserRecommendationActivity again = Robolectric.buildActivity(UserRecommendationActivity.class).setup().get();
        waitFor(again, "Technology");
        // The checkbox lives in the label's parent row and is found there by its id selection_img.
        View science = (View) shown(again.getWindow().getDecorView(), "Science").getParent();
        assertTrue("Science is saved", ((CheckBox) science.findViewById(R.id.selection_img)).isChecked());
    }
}
