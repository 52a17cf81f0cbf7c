/*
 * Covers the category screens: Home's categories "See all" leads to SeeAllCategoryFragment, which
 * opens the Science page. The tests check that the page shows its sub-category chip, keeps the
 * same rows after a round trip to a sub-category, and, for a signed-in user, that choosing a
 * category in Interests and saving it leaves it among that user's followed ids on the server.
 * openSciencePage is the shared path and returns the page's fragment for later checks.
 */
package indiatimes.android.view.fragment.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static indiatimes.android.view.fragment.HomeDriver.*;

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
import indiatimes.android.view.fragment.WithContentServer;

/** Job 7: Home's see-all lists the categories and one opens the category's page; Interests follows a category for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CategoryScreensTest extends WithContentServer {
    @Test
    public void homesSeeAllListsTheCategoriesAndOneOpensItsPageWithItsStories() throws Exception {
        HomeActivity home = openHome(server, null);
        // requireView limits the chip search to the category page itself.
        View page = openSciencePage(home).requireView();
        assertNotNull(shown(page, "Space"));
    }

    /** Home's categories See all, then Science: its page once its stories and sub-categories show. */
    private static CategoryDetailFragment openSciencePage(HomeActivity home) throws InterruptedException {
        RecyclerView feed = home.findViewById(R.id.recycler_view_feed);
        idleUntil(() -> {
            feed.scrollBy(0, 200);
            // The See all text exists only once its row is bound, so the feed is scrolled until
            // findViewById finds it.
            return home.findViewById(R.id.tv_see_all) != null;
        });
        home.findViewById(R.id.tv_see_all).performClick(); // the categories' See all, below the widgets' own
        idleUntil(() -> currentScreen(home) instanceof SeeAllCategoryFragment);
        click(home, "Science");

        idleUntil(() -> currentScreen(home) instanceof CategoryDetailFragment);
        waitFor(home, "Student-built satellite sends its first photographs");
        waitFor(home, "Space"); // the sub-categories' chip: its own request may answer after the stories'
        // The page is returned only after both waits above, so callers see it fully loaded.
        return (CategoryDetailFragment) currentScreen(home);
    }

    @Test
    public void aCategoryPageKeepsItsRowsWhenTheUserComesBackToIt() throws Exception {
        HomeActivity home = openHome(server, null);
        CategoryDetailFragment page = openSciencePage(home);
        // The row count is taken once the page has loaded, for comparison after coming back.
        int rows = steadyCount(() -> page.getViewModel().items.size(), 0);

        click(home, "Space");
        // The wait compares fragment instances, so it passes as soon as any other screen replaces
        // this page.
        idleUntil(() -> currentScreen(home) != page);
        home.getOnBackPressedDispatcher().onBackPressed();
        // Identity again: the same fragment instance must come back, so the rows it held can be
        // compared with those it shows now.
        idleUntil(() -> currentScreen(home) == page);
        waitFor(home, "Student-built satellite sends its first photographs");
        // Both the view model's list and the adapter's count must equal the earlier count; a
        // second load appended to the same list would make them differ.
        assertEquals(rows, page.getViewModel().items.size());
        assertEquals(rows, page.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void interestsFollowsTheChosenCategoryAtTheServer() throws Exception {
        // A ticket name of its own gives this test a separate server user, so follows made by
        // other tests cannot affect its check.
        String user = login(server, "category-reader");
        String token = new Gson().fromJson(user, ContentUserData.class).getToken();
        HomeActivity home = openHome(server, user);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.more_nav_graph);
        click(home, "Interests");
        idleUntil(() -> currentScreen(home) instanceof SeeAllCategoryFragment);

        click(home, "Culture");
        // Saving leaves the Interests screen, which the next wait uses as the sign that the follow
        // was sent.
        click(home, "Save");
        idleUntil(() -> !(currentScreen(home) instanceof SeeAllCategoryFragment));
        // The raw answer text must contain the id the test expects for Culture.
        assertEquals(true, get(server, "/app/v1/users/category/follower/ids", token).contains("104"));
    }
}
