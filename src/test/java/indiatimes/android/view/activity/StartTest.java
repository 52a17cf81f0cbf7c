/*
 * Checks the first launch path through SplashScreenActivity, OnBoardWithLanguageSelectionActivity
 * and the Application's startup. Each test starts from Robolectric's empty shared preferences,
 * seeds any flags itself, builds the splash and reads back the next started Intent or the stored
 * preferences. Because the Application loads lazily, each test touches
 * RuntimeEnvironment.getApplication first, so the Application's own setup runs before anything
 * else is checked.
 */
package indiatimes.android.view.activity;

import static indiatimes.android.view.fragment.HomeDriver.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Set;

import app.init.TrackerHub;
import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;
import indiatimes.android.view.fragment.WithContentServer;

/** The program's start as the manifest wires it: the Application, the splash and the onboarding screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest extends WithContentServer {
    @Test
    public void freshInstallGoesFromTheSplashToOnboarding() throws Exception {
        // With lazy loading on, this first access creates the Application, so its startup runs
        // before the splash is built.
        RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // Idles the main looper until the splash starts something; fails with "timed out" if
        // nothing starts within the driver's 400 rounds.
        Intent next = nextStarted(splash);

        assertNotNull(next);
        assertEquals(OnBoardWithLanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void choosingHindiStoresTheLanguageAndTheChoice() {
        Context app = RuntimeEnvironment.getApplication();
        OnBoardWithLanguageSelectionActivity onboarding =
                Robolectric.buildActivity(OnBoardWithLanguageSelectionActivity.class).setup().get();

        new LanguageSelectionLambda(onboarding).invoke("hi");
        // Runs whatever the choice posted to the main looper, so the preferences are written
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the store the app writes, under its raw key names; LANGUAGE_SELECTED must come
        // back as the string "true", because getString on a boolean entry would throw
        // ClassCastException.
        SharedPreferences prefs = app.getSharedPreferences("IndiaTimesPref", 0);
        assertEquals("hi", prefs.getString("LANGUAGE", null));
        assertEquals("true", prefs.getString("LANGUAGE_SELECTED", null));
    }

    @Test
    public void aVisitedOnboardingSendsTheSplashHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Both flags mark a returning user, so the splash skips onboarding.
        KeywordPrefStore2 prefs = new KeywordPrefStore2(app.getSharedPreferences("IndiaTimesPref", 0));
        prefs.putBoolean(PrefKey.LANGUAGE_SELECTED, true);
        prefs.putBoolean(PrefKey.ONBOARDING_VISITED, true);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        Intent next = nextStarted(splash);

        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theStartSetsUpTheAudienceDataAndSignInServices() throws Exception {
        TrackerHub.instance = null; // a new process has none
        RuntimeEnvironment.getApplication();

        // Polls up to 200 times at 10 ms (about 2 s), so the test also passes when the hub is set
        // some time after getApplication returns.
        for (int i = 0; i < 200 && TrackerHub.getInstance() == null; i++) {
            Thread.sleep(10);
        }

        assertNotNull(TrackerHub.getInstance());
        // Set.of compares the exact key set regardless of order, so an extra or missing service
        // fails the test.
        assertEquals(Set.of("tildmp", "nsso"), TrackerHub.getInstance().services.keySet());
    }
}
