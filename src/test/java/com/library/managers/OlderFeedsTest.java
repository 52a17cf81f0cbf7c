/*
 * Fetches the older screens' feeds through FeedManager from the content server that
 * WithContentServer runs, and checks the parsed models. It covers the latest-news list and its
 * second page, a keyword search with hits and one without, and a story fetched by the first list
 * item's id. Each fetch blocks on a one-element array that the request callback fills, running the
 * main looper while it waits.
 */
package com.library.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.Utils;
import com.library.basemodels.BusinessObject;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;


import indiatimes.android.view.fragment.WithContentServer;

/** The older version's feeds through its own clients (FeedManager over OkHttpAdapter) against the content stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OlderFeedsTest extends WithContentServer {

    /**
     * At most 500 rounds of a looper idle plus a 10 ms sleep, so at least about 5 s. On timeout it
     * returns quietly and leaves answer[0] null.
     */
    private static void waitFor(Object[] answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A feed fetched as the older screens fetch it, parsed into its model. */
    private static BusinessObject fetch(String url, Class<?> model) throws InterruptedException {
        RuntimeEnvironment.getApplication(); // its onCreate sets up the feed cache
        // A one-element array, so the lambda, which can only capture effectively final locals, can
        // hand the response back.
        FeedResponse[] answer = new FeedResponse[1];
        FeedManager.getInstance().executeRequest(new FeedParams.GetParamBuilder(url, r -> answer[0] = (FeedResponse) r)
                .setModelClassForJson(model).setActivityTaskId(-1).isToBeRefreshed(true).build());
        waitFor(answer);
        assertTrue(url + " answered", answer[0].hasSucceeded());
        return answer[0].getBusinessObj();
    }

    @Test
    public void listsPageAndSearchAndAStoryOpensByItsId() throws Exception {
        String latestUrl = MasterFeedConstants.LATEST_NEWS_LIST_URL;
        NewsItems latest = (NewsItems) fetch(latestUrl, NewsItems.class);
        // The second page's URL is the latest URL, then the text Utils.getUrlExtraParam returns
        // for it, then the page number 2.
        NewsItems second = (NewsItems) fetch(latestUrl + Utils.getUrlExtraParam(latestUrl) + 2, NewsItems.class);
        assertEquals(10, latest.getArrlistItem().size());
        assertEquals("5", latest.getPagination().getTotalPages()); // 46 stories and videos, ten a page
        // The tenth item of page one and the first of page two must differ, which shows the second
        // fetch returned another page rather than the same one again.
        assertNotEquals(latest.getArrlistItem().get(9).getId(), second.getArrlistItem().get(0).getId());

        // The <keyword> placeholder of the search URL is replaced by the term; this term must give
        // two items, the second with the word in its headline.
        NewsItems found = (NewsItems) fetch(MasterFeedConstants.SEARCH_BY_KEYWORDS_URL.replace("<keyword>", "marathon"), NewsItems.class);
        assertEquals(2, found.getArrlistItem().size());
        assertTrue(found.getArrlistItem().get(1).getHeadLine().toLowerCase().contains("marathon"));
        // A term without hits must still parse into a model, with an empty list and the name
        // checked below.
        NewsItems none = (NewsItems) fetch(MasterFeedConstants.SEARCH_BY_KEYWORDS_URL.replace("<keyword>", "zebra"), NewsItems.class);
        assertEquals("Search Result", none.getName()); // NewsListView's empty state is for this name
        assertEquals(0, none.getArrlistItem().size());

        NewsItems.NewsItem first = latest.getArrlistItem().get(0);
        // getUrl fills the story feed's <msid> placeholder with the item's id and is also given
        // the item's domain.
        StoryFeedItems story = (StoryFeedItems) fetch(MasterFeedManager.getUrl(MasterFeedConstants.NEWS_ITEMID_FEED, "<msid>", first.getId(), first.getDomain()), StoryFeedItems.class);
        assertEquals(first.getHeadLine(), story.getIt().get(0).getHeadline());
        // The story's getStoryNew value must not be empty, so the fetch returned a full story and
        // not only its headline.
        assertFalse(story.getIt().get(0).getStoryNew().isEmpty());
    }
}
