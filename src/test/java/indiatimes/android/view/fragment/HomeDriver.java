/*
 * Test helpers that bring up Home the way a returning reader reaches it and then wait on or click
 * what shows. openHome resets static state, seeds the preferences, builds the splash and turns the
 * splash's next started Intent into a HomeActivity. Every wait goes through a loop that advances
 * the main looper 50 ms and sleeps 10 ms real time, so both looper tasks and background threads
 * can progress; it fails after 400 rounds. Lookups walk the view tree for TextViews, or a Compose
 * root's semantics tree, and match texts exactly.
 */
package indiatimes.android.view.fragment;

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

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;
import contentserver.ContentServer;
import indiatimes.android.model.pojo.network.ContentUserData;
import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.activity.SplashScreenActivity;
import mapper.ContentRecordMapper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.lang.reflect.Field;

/** Drives Home as its reader does, for the tests of the screens that Home opens: start, sign-in, clicks by text. */
public final class HomeDriver {
    /**
     * Only static helpers; no instances.
     */
    private HomeDriver() {
    }

    /** Past onboarding, the splash loads the config and starts Home, with the reader (a login answer) signed in or none. */
    public static HomeActivity openHome(ContentServer server, String user) throws Exception {
        return openHome(server.baseUrl(), user, null);
    }

    /** The same at this content server (up or down), with the splash started by a link from outside or none. */
    public static HomeActivity openHome(String contentServer, String user, Intent link) throws Exception {
        System.setProperty("content.server", contentServer);
        // A new process has no config in memory and no receivers of the last test's screens.
        ContentRecordMapper.dynamicWidgetData = null;
        // Reads the manager's static singleton field by name; setting it to null makes the next
        // lookup build a new manager without the old registrations. A renamed field would throw
        // NoSuchFieldException here.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ixvevel.indiatimes.firebaseinitprovider");
        KeywordPrefStore2 prefs = new KeywordPrefStore2(app.getSharedPreferences("IndiaTimesPref", 0));
        prefs.putBoolean(PrefKey.LANGUAGE_SELECTED, true);
        prefs.putBoolean(PrefKey.ONBOARDING_VISITED, true);
        if (user != null) {
            // The login answer is parsed into ContentUserData and stored under CONTENT_USER_DATA,
            // so the app starts with this reader signed in.
            prefs.putObject(PrefKey.CONTENT_USER_DATA, new Gson().fromJson(user, ContentUserData.class), ContentUserData.class);
        }
        // The link becomes the splash's starting intent; null builds it without one.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, link).setup().get();
        // Home is built from the exact intent the splash started, so its extras reach Home.
        return Robolectric.buildActivity(HomeActivity.class, nextStarted(splash)).setup().get();
    }

    /** Runs the main looper until the activity starts another one (the splash waits on its config request). */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // Once an intent has been captured, the short-circuit stops any further
        // getNextStartedActivity call, since each call takes the entry it returns out of the
        // queue.
        idleUntil(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs a reader in at the content stand-in, as the login screens do, and returns its answer. */
    public static String login(ContentServer server, String ticket) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app/v1/users/user/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("ticket_id=" + ticket).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // Returns only the answer's data member, written back out as JSON text, in the form
            // openHome's user parameter expects.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data").toString();
        }
    }

    /** A users/ answer of the content stand-in for the reader with this token. */
    public static String get(ContentServer server, String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // The users/ paths take the reader's token in this header.
        c.setRequestProperty("Api-Access-Token", token);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Up to 400 rounds of 50 ms looper time (20 s simulated, at least 4 s real) before the final
     * check fails with "timed out".
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A list's size once it is above min and has held still for about a second: its sections and pages come in one after another. */
    public static int steadyCount(IntSupplier count, int min) throws InterruptedException {
        // seen[0] holds the last count and seen[1] how many polls in a row it has stayed the same.
        int[] seen = {0, 0};
        idleUntil(() -> {
            int n = count.getAsInt();
            // Any change resets the run, e.g. counts 4, 6, 6, 6 give runs 0, 0, 1, 2.
            seen[1] = n == seen[0] ? seen[1] + 1 : 0;
            seen[0] = n;
            // 20 unchanged polls of 50 ms looper time each come to about a second; a count at or
            // below min never counts as done.
            return n > min && seen[1] >= 20;
        });
        return seen[0];
    }

    /** The shown text view with this text under the view, or null. */
    public static TextView shown(View view, String text) {
        // isShown requires the view and all its ancestors to be visible; the match is on the full
        // text.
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
        // Collects every shown text, separated by " | ", only to explain a failed wait.
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Waits until the text shows on the activity's screen. */
    public static void waitFor(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // The same bounded loop as idleUntil, but the failure message below lists what the screen
        // did show.
        for (int i = 0; i < 400 && shown(root, text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        StringBuilder screen = new StringBuilder();
        texts(root, screen);
        assertNotNull("no \"" + text + "\" on screen: " + screen, shown(root, text));
    }

    public static void click(Activity activity, String text) throws InterruptedException {
        waitFor(activity, text);
        View view = shown(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** The Compose node under the view that shows this text, or null. */
    public static SemanticsNode composeNode(View v, String text) {
        // A Compose root is searched through its unmerged semantics tree, so the node that holds
        // the text is found rather than a merged parent.
        if (v instanceof ViewRootForTest) return composeNode(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SemanticsNode found = composeNode(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode composeNode(SemanticsNode n, String text) {
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        // Only a node with exactly one text entry matches, and only on the whole string; a node
        // holding two texts never matches.
        if (shown != null && shown.size() == 1 && text.equals(shown.get(0).getText())) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode found = composeNode(c, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen the current tab shows. */
    public static Fragment currentScreen(HomeActivity home) {
        // Two levels: the activity's primary navigation fragment, then the primary one of that
        // fragment's child manager; null at the first level throws NullPointerException.
        return home.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
