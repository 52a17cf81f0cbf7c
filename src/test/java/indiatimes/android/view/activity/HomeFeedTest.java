package indiatimes.android.view.activity;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.openHome;
import static indiatimes.android.view.fragment.HomeDriver.steadyCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import adapter.ListItem;
import app.category.FeedAdapter;
import app.story.SectionHeaderViewHolder;
import ui.holder.GridItemHolder;
import explore2.PopularShowsAdapter;
import indiatimes.android.view.fragment.FeedFragment;
import indiatimes.android.view.fragment.VideosFragment;
import section.SectionType;
import indiatimes.android.view.fragment.WithContentServer;

/** Home as the splash opens it: the feed from the content stand-in, its next pages, the tabs and the error state. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeFeedTest extends WithContentServer {
    /**
     * Counts feed items of one section type; count == 1 is used below as the sign that a widget
     * has arrived exactly once.
     */
    private static int count(FeedAdapter adapter, SectionType type) {
        int n = 0;
        for (ListItem item : adapter.getItems()) {
            if (item.getSectionType() == type) n++;
        }
        return n;
    }

    /**
     * The activity's primary navigation fragment is the navigation host; its own primary child is
     * the tab fragment on screen.
     */
    private static Fragment currentTab(HomeActivity home) {
        return home.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theFeedShowsItsWidgetsAndLoadsTheNextPageAtItsEnd() throws Exception {
        HomeActivity home = openHome(server.baseUrl(), null, null);
        RecyclerView list = home.findViewById(R.id.recycler_view_feed);
        FeedAdapter adapter = (FeedAdapter) list.getAdapter();
        // Trending must appear exactly once and top categories at least once before paging starts,
        // so the first page is in place.
        idleUntil(() -> count(adapter, SectionType.HOME_TRENDING_STORIES) == 1 && count(adapter, SectionType.HOME_PAGE_TOP_CATEGORIES) > 0);

        // Each time the loader row at the end scrolls into view, the next page of the latest stories goes in before it.
        for (int pages = 1; pages <= 2; pages++) {
            // Each page adds 10 latest-article items: after page 1 there are 10, after page 2
            // there are 20.
            int stories = 10 * pages;
            idleUntil(() -> {
                // Scrolling by a screen height on every poll keeps pushing the loader row into
                // view until the count reaches the target.
                list.scrollBy(0, list.getHeight());
                return count(adapter, SectionType.HOME_PAGE_LATEST_ARTICLES) >= stories;
            });
            assertEquals(stories, count(adapter, SectionType.HOME_PAGE_LATEST_ARTICLES));
            // After every page the loader row stays last, with WIDGET_LOADING as its payload.
            assertEquals(SectionType.WIDGET_LOADING, adapter.getItems().get(adapter.getItemCount() - 1).getPayload());
        }
    }

    /** The items of the first pager or list under the view: pages or rows, 0 with none. */
    private static int shownItems(View view) {
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) return ((ViewPager) view).getAdapter().getCount();
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) return ((RecyclerView) view).getAdapter().getItemCount();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int n = shownItems(((ViewGroup) view).getChildAt(i));
            if (n > 0) return n;
        }
        return 0;
    }

    @Test
    public void homeShowsItsWidgetsFilledFromTheContentServerWithTheirImages() throws Exception {
        HomeActivity home = openHome(server.baseUrl(), null, null);
        RecyclerView list = home.findViewById(R.id.recycler_view_feed);
        FeedAdapter adapter = (FeedAdapter) list.getAdapter();
        SectionType[] widgets = {SectionType.CONTENT_MAIN_MENU, SectionType.CONTENT_LATEST_VIDEOS, SectionType.VIDEO_POPULAR_SHOWS,
                SectionType.DIGITAL_COVERS, SectionType.HOME_PAGE_EXPERT_TO_FOLLOW, SectionType.HOME_FEATURED_STORIES};
        // A one-slot holder, so the lambda after the loop can read the last row; that row belongs
        // to HOME_FEATURED_STORIES, the last entry in widgets.
        View[] row = new View[1];
        for (SectionType widget : widgets) {
            idleUntil(() -> count(adapter, widget) == 1);
            // Since the widget is present exactly once, indexOf of its first item gives its only
            // position.
            int position = adapter.getItems().indexOf(adapter.getItems().stream().filter(item -> item.getSectionType() == widget).findFirst().get());
            list.scrollToPosition(position);
            // scrollToPosition only asks for a layout, so the holder exists only after idling.
            idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            row[0] = list.findViewHolderForAdapterPosition(position).itemView;
            assertTrue(widget + " shows no items", shownItems(row[0]) > 0);
            if (widget == SectionType.CONTENT_LATEST_VIDEOS) {
                // A tapped latest video opens its video screen with its id.
                RecyclerView videos = ((SectionHeaderViewHolder) list.findViewHolderForAdapterPosition(position)).recyclerView;
                idleUntil(() -> videos.findViewHolderForAdapterPosition(0) != null);
                videos.findViewHolderForAdapterPosition(0).itemView.performClick();
                Intent open = shadowOf(home).getNextStartedActivity();
                assertEquals(ContentVideoActivity.class.getName(), open.getComponent().getClassName());
                // The expected id is the first record of the first adapter item's video data,
                // which is the item just tapped.
                int id = ((PopularShowsAdapter) videos.getAdapter()).getItems().get(0).getVideoData().getRecords().get(0).getContentId();
                assertEquals(id, open.getIntExtra("KEY_INTENT_CONTENT_ID", 0));
            }
        }
        // The featured story's picture comes from the content stand-in.
        idleUntil(() -> ((ImageView) row[0].findViewById(R.id.iv_story_image)).getDrawable() != null);
    }

    @Test
    public void aTabShowsItsHostBackKeepsTheFeedAndReselectingScrollsToTheTop() throws Exception {
        HomeActivity home = openHome(server.baseUrl(), null, null);
        BottomNavigationView bar = home.findViewById(R.id.nav_view);
        Fragment feed = currentTab(home);
        RecyclerView list = home.findViewById(R.id.recycler_view_feed);
        // The item count is taken while the feed is showing, so the later equality shows that
        // coming back kept the feed's items rather than loading a different set.
        int rows = steadyCount(() -> list.getAdapter().getItemCount(), 5);

        bar.setSelectedItemId(R.id.video_nav_graph);
        idleUntil(() -> currentTab(home) instanceof VideosFragment);
        home.getOnBackPressedDispatcher().onBackPressed();
        // Back from the Videos tab must restore the very same feed fragment instance, not a new
        // one.
        idleUntil(() -> currentTab(home) == feed);
        assertEquals(R.id.feed_nav_graph, bar.getSelectedItemId());
        assertEquals(rows, ((FeedFragment) feed).binding.recyclerView.getAdapter().getItemCount());

        RecyclerView feedList = ((FeedFragment) feed).binding.recyclerView;
        // Scrolling to the last row takes row 0 off screen, which the next wait confirms.
        feedList.scrollToPosition(rows - 1);
        idleUntil(() -> feedList.getLayoutManager().findViewByPosition(0) == null);
        bar.setSelectedItemId(R.id.feed_nav_graph);
        // Reselecting the selected Feed tab brings row 0 back into view, and the fragment is not
        // replaced.
        idleUntil(() -> feedList.getLayoutManager().findViewByPosition(0) != null);
        assertSame(feed, currentTab(home));
    }

    @Test
    public void theTopArticlesWidgetShowsItsTitle() throws Exception {
        HomeActivity home = openHome(server.baseUrl(), null, null);
        RecyclerView list = home.findViewById(R.id.recycler_view_feed);
        FeedAdapter adapter = (FeedAdapter) list.getAdapter();
        idleUntil(() -> count(adapter, SectionType.HOME_PAGE_TOP_10_ARTICLES) == 1);
        // Called only for its wait, and the result is dropped; the position is read after it.
        steadyCount(adapter::getItemCount, 0);
        int position = adapter.getItems().indexOf(adapter.getItems().stream().filter(item -> item.getSectionType() == SectionType.HOME_PAGE_TOP_10_ARTICLES).findFirst().get());
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        TextView title = ((GridItemHolder) list.findViewHolderForAdapterPosition(position)).binding.title;
        // The widget's title must begin with "Featured in ".
        assertTrue("no title: " + title.getText(), title.getText().toString().startsWith("Featured in "));
    }

    @Test
    public void withTheServerDownTheFeedShowsItsErrorState() throws Exception {
        // The app is pointed at an address where its requests are expected to fail, so the feed
        // ends in its error state.
        HomeActivity home = openHome("http://127.0.0.1:9", null, null);
        FeedFragment feed = (FeedFragment) currentTab(home);

        idleUntil(() -> ((ViewDataBinding) feed.binding.errorLayout).getRoot().getVisibility() == View.VISIBLE);
        // When the error layout shows, the progress layout is gone.
        assertEquals(View.GONE, feed.binding.progressLayout.getRoot().getVisibility());
    }
}
