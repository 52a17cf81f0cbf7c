/*
 * Checks that an author's name on a Home story card opens AuthorDetailFragment and that its tabs
 * fill with that author's stories from the data file. It scrolls the feed until the byline shows,
 * clicks it, then waits for the bio and switches tabs through the HomeDriver helpers.
 */
package indiatimes.android.view.fragment.author;

import static indiatimes.android.view.fragment.HomeDriver.*;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.fragment.WithContentServer;

/** Job 12: an author's name on a Home story card opens that author's page with their stories in its tabs (all, most read, most shared from the first page). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AuthorPageTest extends WithContentServer {
    @Test
    public void anAuthorNameOnAStoryCardOpensThatAuthorsPageAndStories() throws Exception {
        HomeActivity home = openHome(server, null);
        RecyclerView feed = home.findViewById(R.id.recycler_view_feed);
        // Each round scrolls 200 pixels before it checks, so the feed moves on even when the name
        // is not bound yet.
        idleUntil(() -> {
            feed.scrollBy(0, 200);
            return shown(feed, "Tomas Okafor") != null;
        });
        click(home, "Tomas Okafor");

        idleUntil(() -> currentScreen(home) instanceof AuthorDetailFragment);
        // The bio comes from the author detail answer, so seeing it shows the page loaded its own
        // data and not just the card's.
        waitFor(home, "Tomas covers phones, apps and privacy, and tests gadgets until they break.");
        waitFor(home, "Hands-on: swapping a phone battery at home");
        // Switching tabs must replace the list, so the wait expects a story that this tab ranks.
        click(home, "Most Read");
        waitFor(home, "Phones with replaceable batteries make a comeback");
        // Most Shared starts at the first page: the author's most shared story.
        click(home, "Most Shared");
        waitFor(home, "A plain guide to app permissions");
    }
}
