package indiatimes.android.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixvevel.indiatimes.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;
import contentserver.ContentServer;
import indiatimes.android.model.pojo.network.ContentUserData;
import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.activity.SplashScreenActivity;
import mapper.ContentRecordMapper;
import indiatimes.android.view.fragment.bookmark.BookmarkListFragment;
import indiatimes.android.view.fragment.category.SeeAllCategoryFragment;

/** Job 15: the More tab shows the profile: the signed-in reader's name, and the rows that open bookmarks and interests. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileTest {
    private static ContentServer server;

    @BeforeClass
    public static void startContentServer() throws Exception {
        server = ContentServer.start(0, Paths.get("stubs/content-server/content.json"));
    }

    @AfterClass
    public static void stopContentServer() {
        System.clearProperty("content.server");
        server.stop();
    }

    private static HomeActivity openHome(String user) throws Exception {
        System.setProperty("content.server", server.baseUrl());
        ContentRecordMapper.dynamicWidgetData = null;
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ixvevel.indiatimes.firebaseinitprovider");
        KeywordPrefStore2 prefs = new KeywordPrefStore2(app.getSharedPreferences("IndiaTimesPref", 0));
        prefs.putBoolean(PrefKey.LANGUAGE_SELECTED, true);
        prefs.putBoolean(PrefKey.ONBOARDING_VISITED, true);
        if (user != null) {
            prefs.putObject(PrefKey.CONTENT_USER_DATA, new Gson().fromJson(user, ContentUserData.class), ContentUserData.class);
        }
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> next[0] != null || (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /** Signs a reader in at the content stand-in, as the login screens do, and returns its answer. */
    private static String login(String ticket) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app/v1/users/user/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("ticket_id=" + ticket).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data").toString();
        }
    }

    private static String get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Api-Access-Token", token);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The shown text view with this text under the view, or null. */
    private static TextView shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Waits until the text shows on the activity's screen. */
    private static void waitFor(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 400 && shown(root, text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        StringBuilder screen = new StringBuilder();
        texts(root, screen);
        assertNotNull("no \"" + text + "\" on screen: " + screen, shown(root, text));
    }

    private static void click(Activity activity, String text) throws InterruptedException {
        waitFor(activity, text);
        View view = shown(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static Fragment currentScreen(HomeActivity home) {
        return home.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theMoreTabShowsTheReaderAndItsRowsOpenBookmarksAndInterests() throws Exception {
        String user = login("profile-reader");
        String name = new Gson().fromJson(user, ContentUserData.class).getName();
        HomeActivity home = openHome(user);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.more_nav_graph);
        idleUntil(() -> currentScreen(home) instanceof ProfileFragment);
        waitFor(home, name);

        click(home, "Bookmarks");
        idleUntil(() -> currentScreen(home) instanceof BookmarkListFragment);
        home.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> currentScreen(home) instanceof ProfileFragment);
        click(home, "Interests");
        idleUntil(() -> currentScreen(home) instanceof SeeAllCategoryFragment);
        assertNotNull(shown(currentScreen(home).requireView(), "Choose your interests"));
    }
}
