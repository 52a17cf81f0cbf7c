package com.ixvevel.indiatimes.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.activities.SettingsActivity;
import com.ixvevel.indiatimes.util.LoginSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The older app's settings: a logged-in user logs out through the sign-in SDK and lands on the home host. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginSettingsJobTest {

    @Test
    public void loggedInUserLogsOutFromSettings() {
        Application app = RuntimeEnvironment.getApplication();
        LoginSharedPreferences login = new LoginSharedPreferences(app);
        login.writeToPreferences("login_ssoid", "sso-1");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("loginActivity", false)).setup().get();
        assertEquals("version 3.2.4", ((TextView) settings.findViewById(R.id.tv_settings_app_version)).getText().toString());
        View logout = settings.findViewById(R.id.log_out);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertNotNull("logout opens the home host", home);
        assertEquals(FragmentsContainerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Successfully Logout", ShadowToast.getTextOfLatestToast());
        assertEquals("", login.getStringPrefrences("login_ssoid"));
        assertEquals("sso-1", login.getStringPrefrences("previous_login_ssoid"));
    }
}
