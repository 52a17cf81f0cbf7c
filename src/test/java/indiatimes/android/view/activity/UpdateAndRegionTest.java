/*
 * Checks how the splash reacts to the config's forceUpdate entry and to a device in the EU. Each
 * test writes a copy of the stub content file with one forceUpdate entry swapped in, starts a
 * ContentServer on it, seeds a returning user and builds the splash; the tests then wait for the
 * update dialog or for the next started activity. The server and the content.server property are
 * per test and are torn down in stopContentServer.
 */
package indiatimes.android.view.activity;

import static indiatimes.android.view.fragment.HomeDriver.composeNode;
import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;


import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;
import contentserver.ContentServer;
import mapper.ContentRecordMapper;

/** The splash's update offer, driven by the config's forceUpdate entry, and the region-blocked screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateAndRegionTest {
    /**
     * Started in startWithForceUpdate; stays null if a test fails before that.
     */
    private ContentServer server;

    @After
    public void stopContentServer() {
        // Cleared first, so no later test in this JVM points at a server that has just stopped.
        System.clearProperty("content.server");
        if (server != null) server.stop();
    }

    /** The stand-in answers static box 20 with this forceUpdate entry; a returning user starts the app. */
    private SplashScreenActivity startWithForceUpdate(String forceUpdate) throws Exception {
        // Read as UTF-8 from the project's stub directory, relative to the working directory.
        String data = new String(Files.readAllBytes(Paths.get("stubs/content-server/content.json")), "UTF-8");
        String entry = "\"forceUpdate\": {\"forceUpdate\": false, \"type\": \"none\", \"version\": \"334\", \"message\": \"You are on the latest version.\"}";
        // The replace below only works if this exact text is in the file; the assertion stops a
        // silent no-op from letting the tests run against the unchanged entry.
        assertTrue(data.contains(entry));
        Path file = Files.createTempFile("content", ".json");
        // Only the forceUpdate entry differs from the stub; the temp copy leaves the original file
        // untouched.
        Files.write(file, data.replace(entry, "\"forceUpdate\": " + forceUpdate).getBytes("UTF-8"));
        // Port 0 is passed in and the address is read back through baseUrl.
        server = ContentServer.start(0, file);
        System.setProperty("content.server", server.baseUrl());
        // Clears the static config kept from an earlier test, so the splash asks the server again.
        ContentRecordMapper.dynamicWidgetData = null;
        Context app = RuntimeEnvironment.getApplication();
        // Creates the Firebase init provider by hand before the splash runs.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ixvevel.indiatimes.firebaseinitprovider");
        KeywordPrefStore2 prefs = new KeywordPrefStore2(app.getSharedPreferences("IndiaTimesPref", 0));
        prefs.putBoolean(PrefKey.LANGUAGE_SELECTED, true);
        // With both flags set the splash heads for Home, so the only thing that can hold it back
        // is the update check.
        prefs.putBoolean(PrefKey.ONBOARDING_VISITED, true);
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    private static AlertDialog offer() throws InterruptedException {
        // Waits until the latest dialog is an AlertDialog and is showing; any other dialog keeps
        // the loop going until it times out.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aForcedUpdateOnlyOffersTheStore() throws Exception {
        SplashScreenActivity splash = startWithForceUpdate(
                "{\"forceUpdate\": true, \"type\": \"force\", \"version\": \"335\", \"message\": \"Update to go on.\"}");

        AlertDialog dialog = offer();
        assertEquals("Update to go on.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The decline button is hidden, so the store is the only way on.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // While the offer is up, the splash starts nothing else.
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses the market scheme with the package after id=.
        assertTrue(store.getDataString().startsWith("market://details?id="));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSoftUpdateDeclinedIsRememberedAndTheStartGoesOn() throws Exception {
        SplashScreenActivity splash = startWithForceUpdate(
                "{\"forceUpdate\": false, \"type\": \"soft\", \"version\": \"336\", \"message\": \"A new version is out.\"}");

        offer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The declined version is stored as the string "336", read from the same preferences file
        // the app uses.
        assertEquals("336", RuntimeEnvironment.getApplication().getSharedPreferences("IndiaTimesPref", 0)
                .getString("SOFT_UPDATE_DENIED_VERSION", null));
        // Declining does not stop the start: the splash still goes on to Home.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeviceInTheEuOpensTheRegionScreenInsteadOfTheApp() throws Exception {
        // Set before the splash is built, so the country is already in place when the splash
        // checks it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
        SplashScreenActivity splash = startWithForceUpdate(
                "{\"forceUpdate\": false, \"type\": \"none\", \"version\": \"334\", \"message\": \"\"}");
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(EURegionErrorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The region screen is built from the splash's own intent, so it gets whatever extras the
        // splash put on it.
        EURegionErrorActivity blocked = Robolectric.buildActivity(EURegionErrorActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The region screen draws its message with Compose, so it is looked up among semantics
        // nodes, not text views.
        assertNotNull(composeNode(blocked.getWindow().getDecorView(), "This app is not available in your region."));
    }
}
