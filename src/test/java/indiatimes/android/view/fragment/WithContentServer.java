/*
 * Base for Robolectric test classes that drive the app against a local ContentServer. Before a
 * class, it starts one server on a free port with the data file and puts its base URL in the
 * content.server system property. After each test, it closes every activity still alive. After the
 * class, it clears the property and stops the server. Subclasses share the static server field and
 * pass it to their openHome and login calls.
 */
package indiatimes.android.view.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.nio.file.Paths;
import java.util.EnumSet;

import contentserver.ContentServer;

/** Test classes that drive the app against the content stand-in: one server with the shipped content per class. */
public abstract class WithContentServer {
    /**
     * Set once per class in startContentServer and read by every test of the subclass.
     */
    protected static ContentServer server;

    @BeforeClass
    public static void startContentServer() throws Exception {
        // Port 0 lets the server take any free port; baseUrl then reports the port it actually
        // took.
        server = ContentServer.start(0, Paths.get("stubs/content-server/content.json"));
        // Set only after start, so the URL carries the real port.
        System.setProperty("content.server", server.baseUrl());
    }

    /**
     * Closes the test's screens at its end, as a device closes them: their requests that answer
     * later are cancelled with them, and their windows lay out no more. The test classes share one
     * JVM and one main looper; a late answer that laid out an earlier test's list ran while the next
     * test set up its application, and failed there (Glide's new request manager checked a
     * permission before that application was made).
     */
    @After
    public void closeTheScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The range runs from CREATED up to RESTARTED in the enum's order, so activities already
        // destroyed are left alone.
        for (Stage stage : EnumSet.range(Stage.CREATED, Stage.RESTARTED)) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                // Only a resumed activity is paused first, so every destroy follows a pause, as on
                // a device.
                if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(screen);
                instrumentation.callActivityOnDestroy(screen);
                View window = screen.getWindow().peekDecorView();
                // Removing the decor view stops later layout passes on it; the checks skip windows
                // that never got a decor view or were never attached.
                if (window != null && window.isAttachedToWindow()) screen.getWindowManager().removeViewImmediate(window);
            }
        }
        shadowOf(Looper.getMainLooper()).idle(); // what the closing posts runs while this test's application is up
    }

    @AfterClass
    public static void stopContentServer() {
        // Cleared before the stop, so the property never names a server that has already stopped.
        System.clearProperty("content.server");
        server.stop();
    }
}
