package indiatimes.android.view.fragment;

import static org.junit.Assert.assertNotNull;
import static indiatimes.android.view.fragment.HomeDriver.*;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.model.pojo.network.ContentUserData;
import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.fragment.bookmark.BookmarkListFragment;
import indiatimes.android.view.fragment.category.SeeAllCategoryFragment;

/** Job 15: the More tab shows the profile: the signed-in reader's name, and the rows that open bookmarks and interests. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileTest extends WithContentServer {
    @Test
    public void theMoreTabShowsTheReaderAndItsRowsOpenBookmarksAndInterests() throws Exception {
        String user = login(server, "profile-reader");
        String name = new Gson().fromJson(user, ContentUserData.class).getName();
        HomeActivity home = openHome(server, user);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.more_nav_graph);
        idleUntil(() -> currentScreen(home) instanceof ProfileFragment);
        waitFor(home, name);

        click(home, "Bookmarks");
        idleUntil(() -> currentScreen(home) instanceof BookmarkListFragment);
        // Back has to return to the profile before the Interests row can be clicked.
        home.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> currentScreen(home) instanceof ProfileFragment);
        click(home, "Interests");
        idleUntil(() -> currentScreen(home) instanceof SeeAllCategoryFragment);
        // The text is searched under the interests screen's own view, not the whole window.
        assertNotNull(shown(currentScreen(home).requireView(), "Choose your interests"));
    }
}
