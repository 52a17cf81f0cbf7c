/*
 * Taps the bookmark icon on a Home story card, logged out and logged in. Logged out, it checks
 * that the login popup is the next activity started. Logged in, it polls the server until the
 * story's id is among the user's bookmark ids, then opens More, then Bookmarks, and waits for the
 * story there.
 */
package indiatimes.android.view.fragment.bookmark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static indiatimes.android.view.fragment.HomeDriver.*;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.model.pojo.network.ContentUserData;
import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.activity.LoginPopupActivity;
import indiatimes.android.view.fragment.WithContentServer;

/** Job 13: the bookmark icon on a Home story asks a logged-out reader to log in, and for a signed-in reader saves the story, which More -> Bookmarks then lists. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookmarkListsTest extends WithContentServer {
    /** Taps the bookmark icon of the story card whose title is shown. */
    private static void bookmark(HomeActivity home, String title) throws InterruptedException {
        RecyclerView feed = home.findViewById(R.id.recycler_view_feed);
        idleUntil(() -> {
            feed.scrollBy(0, 200);
            return shown(feed, title) != null;
        });
        // The loop climbs from the title to the feed's direct child, the card, so the icon looked
        // up is this card's and not one from another row.
        View card = shown(feed, title);
        while (card.getParent() != feed) card = (View) card.getParent();
        card.findViewById(R.id.iv_bookmark).performClick();
        // Running the main looper lets the click's work, such as starting the popup or sending the
        // bookmark, finish before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedOutTheBookmarkIconOpensTheLoginPopup() throws Exception {
        HomeActivity home = openHome(server, null);
        bookmark(home, "Coastal towns agree on a shared plan for rising tides");
        // Robolectric records the started intent instead of opening the activity, so the class
        // name of its component tells which screen was asked for.
        assertEquals(LoginPopupActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBookmarkedStoryIsListedUnderBookmarks() throws Exception {
        // The ticket name gives this test its own user in the server, and login returns that
        // user's JSON; the token is parsed out to query the server directly.
        String user = login(server, "bookmark-reader");
        String token = new Gson().fromJson(user, ContentUserData.class).getToken();
        HomeActivity home = openHome(server, user);
        bookmark(home, "Coastal towns agree on a shared plan for rising tides");
        // The bookmark is sent asynchronously, so the test polls the ids list; a request that
        // throws counts as not yet, and the wait tries again.
        idleUntil(() -> {
            try {
                // contains searches the raw answer text for the id the test expects for this
                // story.
                return get(server, "/app/v1/users/content/bookmark/ids", token).contains("1001");
            } catch (Exception e) {
                return false;
            }
        });

        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.more_nav_graph);
        // Bookmarks is reached through the More tab selected just above.
        click(home, "Bookmarks");
        idleUntil(() -> currentScreen(home) instanceof BookmarkListFragment);
        waitFor(home, "Coastal towns agree on a shared plan for rising tides");
    }
}
