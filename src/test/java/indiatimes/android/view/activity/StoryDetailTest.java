/*
 * Robolectric tests that run the app against the test content server and check a story's detail
 * page. openStory opens Home, scrolls the feed until the story's title shows, taps it and waits
 * for the same title as the detail page's headline; two tests start from there, one swiping to the
 * next story and one checking the page's widgets and the image viewer intent. The third binds a
 * movie review view holder twice without any activity. The find, scrollDown and clickable helpers
 * do the view lookups and scrolling for them.
 */
package indiatimes.android.view.activity;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.story.MovieReviewViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import indiatimes.android.model.pojo.local.adapterHelper.MovieReview;
import indiatimes.android.model.pojo.network.ContentWidgetData;

import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.view.fragment.WithContentServer;

/** A story's detail page as a tap on its title on Home opens it, and its share icon. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoryDetailTest extends WithContentServer {
    static final String TITLE = "The no-knead bread method, explained step by step";
    static final String NEXT = "Coastal towns agree on a shared plan for rising tides";
    /** The first shown view with that id whose text is (or, with any = true, any text) in the window. */
    static TextView find(View view, int id, String text) {
        // A view that is not VISIBLE ends the search of its whole subtree, so text under a hidden
        // or gone parent never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // An id of 0 matches any id and a null text matches any text; find(root, 0, "People
        // Reading & Watching") matches by text alone.
        if (view instanceof TextView && (id == 0 || view.getId() == id)
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so the first match in tree order is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Always returns false, so in an idleUntil condition like "find(...) != null ||
     * scrollDown(list)" it only runs when nothing was found, and each poll scrolls a third of the
     * list's height further.
     */
    private static boolean scrollDown(RecyclerView list) {
        list.scrollBy(0, list.getHeight() / 3);
        return false;
    }

    static View clickable(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** Home, then a tap on the story's title: the story page the user reads. */
    static HomeActivity openStory(String contentServer) throws Exception {
        HomeActivity home = openHome(contentServer, null, null);
        View root = home.getWindow().getDecorView();
        RecyclerView feed = home.findViewById(R.id.recycler_view_feed);
        // The story may sit below the first screen of the feed, so the feed scrolls until its
        // title shows.
        idleUntil(() -> find(root, R.id.tv_story_title, TITLE) != null || scrollDown(feed));
        clickable(find(root, R.id.tv_story_title, TITLE)).performClick();
        // The same title shown as tv_headline means the detail page has opened.
        idleUntil(() -> find(root, R.id.tv_headline, TITLE) != null);
        return home;
    }

    @Test
    public void aSwipeOnAStoryMovesOnToTheNextStory() throws Exception {
        HomeActivity home = openStory(server.baseUrl());
        ViewPager2 pager = home.findViewById(R.id.content_detail_pager);

        // A finger drags the page to the left: the pager's next page loads the next story (instant_articles?page=1).
        pager.beginFakeDrag();
        // A leftward drag of 60% of the page width; a negative offset moves toward the next page.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // Waits for both the page index and the next story's headline, since the page can switch
        // before its story has loaded.
        idleUntil(() -> pager.getCurrentItem() == 1 && find(home.getWindow().getDecorView(), R.id.tv_headline, NEXT) != null);
    }

    @Test
    public void tappingAStoryTitleOpensItsPageWithItsWidgetsAndItsImageViewer() throws Exception {
        HomeActivity home = openStory(server.baseUrl());
        View root = home.getWindow().getDecorView();

        assertNotNull(find(root, R.id.tv_storyview, null));
        idleUntil(() -> find(root, 0, "People Reading & Watching") != null);

        // The story's picture, further down, opens the image viewer on it.
        View list = (View) find(root, R.id.tv_headline, TITLE).getParent();
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        RecyclerView story = (RecyclerView) list;
        // The picture sits further down the story's list, so that list scrolls until its credit
        // shows.
        idleUntil(() -> find(root, R.id.tv_credit, "Staff photo") != null || scrollDown(story));
        ((View) find(root, R.id.tv_credit, "Staff photo").getParent()).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the whole image list plus the index of the one tapped; the entry at
        // that index must be the story's picture.
        assertEquals("https://images.news.example/images/content/1022-the-no-knead-bread-method-explained-step-by-step.png",
                viewer.getStringArrayListExtra("images").get(viewer.getIntExtra("currentPosition", -1)));
    }

    @Test
    public void aMovieReviewBoxBoundAgainShowsOnlyTheNewReviewsGenres() {
        View box = android.view.LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.story_inflate_moview_review_view, null, false);
        MovieReviewViewHolder holder = new MovieReviewViewHolder(box);
        holder.bind(new MovieReview(null, new Gson().fromJson("{\"genre\":\"Drama,Action\",\"release_date\":\"2024-05-01 10:00:00\"}", ContentWidgetData.class)));
        holder.bind(new MovieReview(null, new Gson().fromJson("{\"genre\":\"Comedy\",\"release_date\":\"2024-06-01 10:00:00\"}", ContentWidgetData.class)));
        FlexboxLayout genres = box.findViewById(R.id.flex_genre);
        // The first bind adds two genres, Drama and Action, so a single child proves the second
        // bind removed the old ones before adding Comedy.
        assertEquals(1, genres.getChildCount());
        assertEquals("Comedy", ((TextView) genres.getChildAt(0)).getText().toString());
    }
}
