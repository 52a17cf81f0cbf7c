package indiatimes.android.view.activity;

import static indiatimes.android.view.fragment.HomeDriver.get;
import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.login;
import static indiatimes.android.view.fragment.VideoTabTest.onVideoTab;
import static indiatimes.android.view.fragment.HomeDriver.openHome;
import static indiatimes.android.view.fragment.VideoTabTest.tap;
import static indiatimes.android.view.fragment.VideoTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.model.pojo.network.ContentUserData;
import indiatimes.android.view.fragment.WithContentServer;

/**
 * A video tapped on the Videos tab opens the video screen: its title under the player, and the
 * player's own answer to its licence check, which the stand-in config service always refuses; for
 * a signed-in reader the header's bookmark flips at a tap and is saved, and a row of More videos
 * opens that video on the same screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayVideoTest extends WithContentServer {
    @Test
    public void aTappedVideoOpensItsScreenItsBookmarkAndItsMoreVideos() throws Exception {
        // login returns the user as JSON; it is given to openHome and parsed again below for its
        // token.
        String user = login(server, "video-reader");
        HomeActivity home = openHome(server, user);
        tap(onVideoTab(home, "Match highlights: a late winner"));
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so once an intent is caught it is
        // kept in next[0] and never polled again.
        idleUntil(() -> next[0] != null || (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(ContentVideoActivity.class.getName(), next[0].getComponent().getClassName());

        // Robolectric does not start the new activity by itself; it is built from the caught
        // intent so it gets the same extras.
        ContentVideoActivity video = Robolectric.buildActivity(ContentVideoActivity.class, next[0]).setup().get();
        View root = video.getWindow().getDecorView();
        idleUntil(() -> text(root, "The player key is missing.") != null);
        assertNotNull(text(root, "Match highlights: a late winner"));

        View bookmark = root.findViewById(R.id.video_header_bookmark);
        bookmark.performClick();
        // The shadow records which resource the drawable came from; after one tap it must be the
        // "on" bookmark.
        assertEquals(R.drawable.bookmark_toggle_on, shadowOf(((ImageView) bookmark).getDrawable()).getCreatedFromResId());
        String token = new Gson().fromJson(user, ContentUserData.class).getToken();
        idleUntil(() -> {
            try {
                // The server's bookmark id list is polled until it contains 2011; a failed request
                // counts as not yet saved and the polling goes on.
                return get(server, "/app/v1/users/content/bookmark/ids", token).contains("2011");
            } catch (Exception e) {
                return false;
            }
        });

        String row = "Marathon route preview from the start line";
        idleUntil(() -> text(root, row) != null);
        tap(text(root, row));
        // getText returns a CharSequence, so it is compared with contentEquals; the header shows
        // the tapped row's title once the new video loads.
        idleUntil(() -> row.contentEquals(((TextView) root.findViewById(R.id.video_header_title)).getText()));
    }
}
