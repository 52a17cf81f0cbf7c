/*
 * Exercises the Explore tab from Home: trending keywords from the server, a keyword's results
 * pager with its stories and videos tabs, and a typed search that Explore then lists as a recent
 * search. Private helpers collect the shown TextViews of the window in tree order and match their
 * text exactly. tap climbs to the nearest clickable ancestor. currentTab reads the shown screen
 * through two levels of primary navigation fragments. Each step waits with idleUntil for a screen
 * or a text from the data before it acts.
 */
package indiatimes.android.view.fragment.explore;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;
import indiatimes.android.view.fragment.WithContentServer;

/** The Explore tab as Home opens it: its trending keywords, a keyword's stories and videos, and a typed search kept as a recent one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExploreSearchTest extends WithContentServer {
    /** Past onboarding, the splash loads the config and starts Home; Home opens on its Explore tab. */
    private static HomeActivity openExplore() throws Exception {
        // Home opens logged out; the Explore tab is then selected through the bottom navigation.
        HomeActivity home = openHome(server, null);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.explore_nav_graph);
        // The tab switch runs on the main looper, so the caller gets Home only once
        // ExploreFragment is current.
        idleUntil(() -> currentTab(home) instanceof ExploreFragment);
        return home;
    }

    private static Fragment currentTab(HomeActivity home) {
        // The activity's primary fragment holds the tabs; its child manager's primary fragment is
        // the screen shown, which may be a pager opened from Explore.
        return home.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static List<TextView> shown(View view, List<TextView> out) {
        // isShown also requires every ancestor to be visible, so text in hidden parts of the
        // window is never collected; the walk is depth-first.
        if (view instanceof TextView && view.isShown()) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static TextView find(HomeActivity home, String text) {
        for (TextView view : shown(home.getWindow().getDecorView(), new ArrayList<>())) {
            // The whole text must equal the wanted one, case included; the first such view in tree
            // order is returned.
            if (view.getText().toString().equals(text)) return view;
        }
        return null;
    }

    /** Clicks the view, or the nearest one around it that listens for clicks. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // performClick is called on the view that holds the listener, which may be an ancestor of
        // the view passed in.
        view.performClick();
    }

    @Test
    public void aTrendingKeywordShowsItsTextAndOpensItsStories() throws Exception {
        HomeActivity home = openExplore();
        // The keywords come from the server after the tab opens, so the test waits for one before
        // it checks.
        idleUntil(() -> find(home, "marathon") != null);
        // No shown text may be exactly "1".
        assertNull(find(home, "1"));

        find(home, "marathon").performClick();
        idleUntil(() -> find(home, "City marathon adds a shaded route and more water stations") != null);
        assertTrue(currentTab(home) instanceof ExploreResultPagerFragment);
        // The results pager's toolbar carries the keyword that was tapped.
        assertEquals("marathon", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());

        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the second tab must load a video result, so the wait expects a video title for
        // the same keyword.
        idleUntil(() -> find(home, "Marathon route preview from the start line") != null);
    }

    @Test
    public void aTypedSearchShowsItsStoriesAndIsListedAsARecentSearch() throws Exception {
        HomeActivity home = openExplore();
        idleUntil(() -> find(home, "Search stories and videos") != null);
        // tap climbs from this text to the clickable view around it, which opens the results
        // pager.
        tap(find(home, "Search stories and videos"));
        idleUntil(() -> currentTab(home) instanceof ExploreResultPagerFragment);

        EditText box = home.findViewById(R.id.et_search_box);
        box.setText("moon");
        // onEditorAction with IME_ACTION_SEARCH sends the search as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> find(home, "What the new moon-mapping mission will look for") != null);

        home.getOnBackPressedDispatcher().onBackPressed();
        // Back must return to Explore itself, so the recent search is read from a freshly opened
        // pager.
        idleUntil(() -> currentTab(home) instanceof ExploreFragment);
        tap(find(home, "Search stories and videos"));
        // The history rows may be added after the pager shows, so the wait also needs the
        // container and at least one child.
        idleUntil(() -> currentTab(home) instanceof ExploreResultPagerFragment && home.findViewById(R.id.ll_history_items) != null
                && ((ViewGroup) home.findViewById(R.id.ll_history_items)).getChildCount() > 0);
        // Only one search was made, so the first row must be it.
        TextView recent = (TextView) ((ViewGroup) home.findViewById(R.id.ll_history_items)).getChildAt(0);
        assertEquals("moon", recent.getText().toString());
        // On reopening, the search box shows the history and not the earlier results.
        assertFalse(home.findViewById(R.id.search_result_container).isShown());
        // The recent entry must also be among the shown texts.
        assertNotNull(find(home, "moon"));
    }
}
