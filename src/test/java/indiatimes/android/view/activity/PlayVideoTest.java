package indiatimes.android.view.activity;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.VideoTabTest.onVideoTab;
import static indiatimes.android.view.fragment.HomeDriver.openHome;
import static indiatimes.android.view.fragment.VideoTabTest.tap;
import static indiatimes.android.view.fragment.VideoTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.view.fragment.WithContentServer;

/**
 * A video tapped on the Videos tab opens the video screen: its title under the player, and the
 * player's own answer to its licence check, which the stand-in config service always refuses.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayVideoTest extends WithContentServer {
    @Test
    public void aTappedVideoOpensItsScreenAndThePlayerReportsTheRefusedKey() throws Exception {
        HomeActivity home = openHome(server, null);
        tap(onVideoTab(home, "Match highlights: a late winner"));
        Intent[] next = new Intent[1];
        idleUntil(() -> next[0] != null || (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(ContentVideoActivity.class.getName(), next[0].getComponent().getClassName());

        ContentVideoActivity video = Robolectric.buildActivity(ContentVideoActivity.class, next[0]).setup().get();
        View root = video.getWindow().getDecorView();
        idleUntil(() -> text(root, "The player key is missing.") != null);
        assertNotNull(text(root, "Match highlights: a late winner"));
    }
}
