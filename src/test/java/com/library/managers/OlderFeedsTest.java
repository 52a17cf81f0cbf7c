package com.library.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.models.login.InterestsBean;
import com.ixvevel.indiatimes.models.login.UserInterestsResponse;
import com.ixvevel.indiatimes.util.Utils;
import com.ixvevel.indiatimes.util.volley.VolleyNetworkCall;
import com.library.basemodels.BusinessObject;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import indiatimes.android.view.fragment.WithContentServer;

/** The older version's feeds through its own clients (FeedManager over OkHttpAdapter, the Volley queue) against the content stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OlderFeedsTest extends WithContentServer {

    private static void waitFor(Object[] answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A feed fetched as the older screens fetch it, parsed into its model. */
    private static BusinessObject fetch(String url, Class<?> model) throws InterruptedException {
        RuntimeEnvironment.getApplication(); // its onCreate sets up the feed cache
        FeedResponse[] answer = new FeedResponse[1];
        FeedManager.getInstance().executeRequest(new FeedParams.GetParamBuilder(url, r -> answer[0] = (FeedResponse) r)
                .setModelClassForJson(model).setActivityTaskId(-1).isToBeRefreshed(true).build());
        waitFor(answer);
        assertTrue(url + " answered", answer[0].hasSucceeded());
        return answer[0].getBusinessObj();
    }

    /** The user's interests as the profile and interests screens ask for them. */
    private static List<String> savedInterests(String userId) throws InterruptedException {
        String[] answer = new String[1];
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        VolleyNetworkCall.getInstance(RuntimeEnvironment.getApplication()).callPost(MasterFeedConstants.GET_INTEREST_URL, params,
                new VolleyNetworkCall.VolleyListener() {
                    @Override
                    public void onResponse(String response) {
                        answer[0] = response;
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        answer[0] = "error " + error;
                    }
                });
        waitFor(answer);
        List<String> saved = new ArrayList<>();
        for (InterestsBean interest : new Gson().fromJson(answer[0], UserInterestsResponse.class).getInterests()) {
            if (interest.isSaved()) saved.add(interest.getInterest_name());
        }
        return saved;
    }

    @Test
    public void listsPageAndSearchAndAStoryOpensByItsId() throws Exception {
        String latestUrl = MasterFeedConstants.LATEST_NEWS_LIST_URL;
        NewsItems latest = (NewsItems) fetch(latestUrl, NewsItems.class);
        NewsItems second = (NewsItems) fetch(latestUrl + Utils.getUrlExtraParam(latestUrl) + 2, NewsItems.class);
        assertEquals(10, latest.getArrlistItem().size());
        assertEquals("5", latest.getPagination().getTotalPages()); // 46 stories and videos, ten a page
        assertNotEquals(latest.getArrlistItem().get(9).getId(), second.getArrlistItem().get(0).getId());

        NewsItems found = (NewsItems) fetch(MasterFeedConstants.SEARCH_BY_KEYWORDS_URL.replace("<keyword>", "marathon"), NewsItems.class);
        assertEquals(2, found.getArrlistItem().size());
        assertTrue(found.getArrlistItem().get(1).getHeadLine().toLowerCase().contains("marathon"));
        NewsItems none = (NewsItems) fetch(MasterFeedConstants.SEARCH_BY_KEYWORDS_URL.replace("<keyword>", "zebra"), NewsItems.class);
        assertEquals("Search Result", none.getName()); // NewsListView's empty state is for this name
        assertEquals(0, none.getArrlistItem().size());

        NewsItems.NewsItem first = latest.getArrlistItem().get(0);
        StoryFeedItems story = (StoryFeedItems) fetch(MasterFeedManager.getUrl(MasterFeedConstants.NEWS_ITEMID_FEED, "<msid>", first.getId(), first.getDomain()), StoryFeedItems.class);
        assertEquals(first.getHeadLine(), story.getIt().get(0).getHeadline());
        assertFalse(story.getIt().get(0).getStoryNew().isEmpty());
    }

    @Test
    public void interestsSavedByAUserComeBackForThatUserOnly() throws Exception {
        Map<String, Object> choice = new HashMap<>();
        choice.put("userId", "7");
        choice.put("block-id", Collections.singletonList(102));
        JSONObject[] saved = new JSONObject[1];
        VolleyNetworkCall.getInstance(RuntimeEnvironment.getApplication()).callPostwithJsonObj(MasterFeedConstants.SAVE_INTEREST_URL, choice,
                new VolleyNetworkCall.VolleyJsonObjListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        saved[0] = response;
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        saved[0] = new JSONObject();
                    }
                });
        waitFor(saved);
        assertTrue(saved[0].optBoolean("response"));

        assertEquals(Collections.singletonList("Science"), savedInterests("7"));
        assertEquals(Collections.emptyList(), savedInterests("8"));
    }
}
