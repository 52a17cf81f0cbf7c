/*
 * Drives Home's Videos tab under Robolectric against the server that WithContentServer starts,
 * checking which screen each tap leads to. The helpers find text by walking the view tree
 * depth-first over visible views only, and reach the screen shown with two
 * getPrimaryNavigationFragment steps. onVideoTab selects the tab, waits for VideosFragment, then
 * scrolls until a title is bound. The test runs in a fixed order: each "See all" page is left with
 * a back press before the next section is looked up.
 */
package indiatimes.android.view.fragment;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.view.activity.HomeActivity;

/** The Videos tab from Home: its sections, "See all" of the latest videos and of the shows, and a show's page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoTabTest extends WithContentServer {
    /** The shown text view with exactly this text, or null. */
    public static TextView text(View view, String text) {
        // A view that is GONE or INVISIBLE cuts off its whole subtree, so text hidden inside it is
        // never returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters of the CharSequence, so a styled text still
        // matches; the match is exact and case-sensitive.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            // Children are searched in index order, depth-first, and the first match wins, so with
            // duplicate texts the earliest one in the tree is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view: its nearest ancestor with a click listener takes the click. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    public static Fragment currentTab(HomeActivity home) {
        // The activity's primary fragment holds the tab screens; its own child manager's primary
        // fragment is the screen actually shown, which the waits compare with VideosFragment and
        // the other fragment classes.
        return home.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the Videos tab and scrolls its list until the text shows. */
    public static TextView onVideoTab(HomeActivity home, String text) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.video_nav_graph);
        // Selecting the menu item only starts the navigation, which runs on the main looper, so
        // the list is looked up only after the tab's fragment is current.
        idleUntil(() -> currentTab(home) instanceof VideosFragment);
        View list = home.findViewById(R.id.videos_recyclerview);
        idleUntil(() -> {
            // Each round scrolls half a list height when the text is missing, then checks again,
            // so the rows bound by that scroll are searched before the next step.
            if (text(list, text) == null) list.scrollBy(0, list.getHeight() / 2);
            return text(list, text) != null;
        });
        // The search is repeated rather than kept from the wait, because each wait round searches
        // afresh and keeps no view.
        return text(list, text);
    }

    @Test
    public void theVideoTabShowsItsSectionsAndItsSeeAllAndShowPagesOpen() throws Exception {
        // Opens Home with null for the user, as the logged-out bookmark test does.
        HomeActivity home = HomeDriver.openHome(server, null);
        // The decor view spans the whole window, so the later searches also see pages opened over
        // the tab.
        View root = home.getWindow().getDecorView();
        // The trending row has no "See all" of its own (only the latest videos and the shows have one).
        assertFalse(((View) onVideoTab(home, "Trending").getParent()).findViewById(R.id.tv_view_all).isShown());
        // The shows' row header lies further down, so this call scrolls on from the trending row;
        // the title's parent is the header that holds its tv_view_all.
        TextView shows = onVideoTab(home, "Browse shows");

        // The shows' "See all" opens the page of all shows.
        ((View) shows.getParent()).findViewById(R.id.tv_view_all).performClick();
        // The fragment can be current before its list has loaded, so the wait also needs a show
        // title from the data.
        idleUntil(() -> currentTab(home) instanceof BrowseSeeAllFragment && text(root, "Night Sky Notes") != null);
        home.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> currentTab(home) instanceof VideosFragment);

        // The latest videos' "See all" opens the latest videos page.
        TextView latest = onVideoTab(home, "Latest videos");
        ((View) latest.getParent()).findViewById(R.id.tv_view_all).performClick();
        // The page must also show a story title, so the wait passes only once the list has loaded.
        idleUntil(() -> currentTab(home) instanceof LatestVideosFragment
                && text(root, "Hands-on: swapping a phone battery at home") != null);
        // No wait follows this back press: the next onVideoTab selects the tab again and waits for
        // VideosFragment itself.
        home.getOnBackPressedDispatcher().onBackPressed();

        // A show opens its page with its videos.
        tap(onVideoTab(home, "4 videos"));
        // text() is case-sensitive, so "4 Videos" matches the show page's count and not the "4
        // videos" card that was tapped.
        idleUntil(() -> currentTab(home) instanceof ShowDetailFragment && text(root, "4 Videos") != null);
        // The search is limited to the current fragment's view, so the episode title must be on
        // the show page itself.
        assertNotNull(text(currentTab(home).requireView(), "Kitchen Basics"));
    }
}
