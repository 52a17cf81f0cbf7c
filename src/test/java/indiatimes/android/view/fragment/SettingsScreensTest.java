package indiatimes.android.view.fragment;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.nextStarted;
import static indiatimes.android.view.fragment.HomeDriver.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvevel.indiatimes.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;
import indiatimes.android.view.activity.AppInfoActivity;
import indiatimes.android.view.activity.HomeActivity;
import mapper.ContentRecordMapper;

/** More -> Settings as Home opens it: app info, our apps, share and rate, and the language choice. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsScreensTest extends WithContentServer {
    /**
     * The fragment shown by the current tab, looked up through two levels of primary navigation
     * fragments.
     */
    private static Fragment currentTab(HomeActivity home) {
        return home.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** English chosen in onboarding; the splash loads the config and starts Home; More -> Settings. */
    private static HomeActivity openSettings() throws Exception {
        // Stored before Home starts, so every test begins from English whatever an earlier test
        // chose.
        new KeywordPrefStore2(RuntimeEnvironment.getApplication().getSharedPreferences("IndiaTimesPref", 0))
                .putString(PrefKey.LANGUAGE, "en");
        HomeActivity home = openHome(server, null);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.more_nav_graph);
        // The row only exists once the More tab's screen has been laid out.
        idleUntil(() -> home.findViewById(R.id.select_settings_view) != null);
        home.findViewById(R.id.select_settings_view).performClick();
        idleUntil(() -> currentTab(home) instanceof SettingsFragment);
        return home;
    }

    /**
     * Unlike HomeDriver.shown, this ignores visibility and compares the text with toString.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theRowsOpenAppInfoOurAppsTheShareSheetAndTheStore() throws Exception {
        HomeActivity home = openSettings();

        home.findViewById(R.id.app_info_view).performClick();
        Intent info = nextStarted(home);
        assertEquals(AppInfoActivity.class.getName(), info.getComponent().getClassName());
        Activity infoPage = Robolectric.buildActivity(AppInfoActivity.class, info).setup().get();
        // The app info screen shows its version line as plain text.
        assertTrue(shows(infoPage.getWindow().getDecorView(), "Version 3.2.9"));

        home.findViewById(R.id.share_app_view).performClick();
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));

        home.findViewById(R.id.love_indiatimes_view).performClick();
        // The rate row opens the store entry for the app's package.
        assertEquals("market://details?id=com.ixvevel.indiatimes", nextStarted(home).getDataString());

        home.findViewById(R.id.select_our_apps).performClick();
        idleUntil(() -> currentTab(home) instanceof OurAppsFragment);
    }

    @Test
    public void choosingHindiStoresItRestartsHomeAndTheNextRequestsAskForHindi() throws Exception {
        HomeActivity home = openSettings();

        home.findViewById(R.id.locale).performClick();
        // Runs the click's work so that the language dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the list is the entry that stores "hi", as the next assertion checks.
        choices.performItemClick(choices.getChildAt(1), 1, choices.getItemIdAtPosition(1));

        assertEquals("hi", RuntimeEnvironment.getApplication().getSharedPreferences("IndiaTimesPref", 0).getString("LANGUAGE", null));
        // The choice restarts Home: a new HomeActivity intent is started and the old one finishes.
        Intent restart = nextStarted(home);
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(home.isFinishing());

        PrintStream out = System.out;
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        // With content.server.log set, the captured output is where the requests are looked for.
        System.setProperty("content.server.log", "true");
        // Redirects System.out into a buffer; the finally block always puts the old stream back
        // and clears the property, even when the wait times out.
        System.setOut(new PrintStream(requests, true));
        try {
            HomeActivity again = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
            assertNotNull(again);
            idleUntil(() -> requests.toString().contains("locale_id="));
        } finally {
            System.setOut(out);
            System.clearProperty("content.server.log");
        }
        // After Hindi is chosen, the requests carry locale_id=2; on failure the message prints
        // everything captured.
        assertTrue(requests.toString(), requests.toString().contains("locale_id=2"));
    }

    /** The language is kept in memory too (static); the next test's process starts without it. */
    @After
    public void forgetTheLanguageInMemory() {
        ContentRecordMapper.language = null;
        // Puts the key's current value back to its default, alongside the mapper's language.
        PrefKey.LANGUAGE.value = PrefKey.LANGUAGE.defaultValue;
    }
}
