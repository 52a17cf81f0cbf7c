/*
 * Calls the app's HTTP client directly from Java against the server WithContentServer provides,
 * checking feed paging and a bookmark round trip. Each test builds its own client through api(),
 * and every suspend call goes through runBlocking, whose lambda hands the coroutine continuation c
 * to the API method as its last argument.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import java.util.Map;

import indiatimes.android.model.network.retrofit.ApiInterface;
import indiatimes.android.model.pojo.network.ContentBookMarkIdsPojo;
import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.model.pojo.network.ContentUserProfile;
import jf.AppModule;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import indiatimes.android.view.fragment.WithContentServer;

/** The app's own HTTP client, built by AppComponent as the program builds it, against the content stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContentApiTest extends WithContentServer {
    private static ApiInterface api() {
        // A new AppComponent on each call, so no client or cached state is shared between tests.
        return new AppComponent(new AppModule(RuntimeEnvironment.getApplication())).remoteDataSourceProvider.get().api;
    }

    private static Map<String, Object> page(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Both tests' size checks rely on limit 5; page is the only value that changes between
        // calls.
        params.put("limit", 5);
        return params;
    }

    @Test
    public void feedPagesComeFromTheDataFile() throws Exception {
        ApiInterface api = api();
        Response<ContentDetail> first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.getFeedStory(page(1), c));
        Response<ContentDetail> second = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.getFeedStory(page(2), c));

        assertTrue(first.body().isSuccess());
        assertEquals(5, first.body().getData().getRecords().size());
        assertEquals(5, second.body().getData().getRecords().size());
        // Different first ids show that page 2 is not page 1 served again.
        assertNotEquals(first.body().getData().getRecords().get(0).getContentId(), second.body().getData().getRecords().get(0).getContentId());
    }

    @Test
    public void aBookmarkAddedIsListed() throws Exception {
        ApiInterface api = api();
        Map<String, String> login = new HashMap<>();
        login.put("ticket_id", "ticket-1");
        // The token from this login is the one both bookmark calls send.
        Response<ContentUserProfile> user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.loginContentUser(login, c));
        String token = user.body().getData().getToken();
        // The explicit type witness is needed here: with the call chained into body(), there is no
        // assignment target from which Java could infer runBlocking's result type.
        int contentId = BuildersKt.<Response<ContentDetail>>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.getFeedStory(page(1), c))
                .body().getData().getRecords().get(2).getContentId();
        JsonObject body = new JsonObject();
        body.addProperty("content_id", contentId);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.bookMark(token, body, c));
        Response<ContentBookMarkIdsPojo> ids = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.getBookmarkIds(token, c));

        // Comparing with a one-element list means the bookmark ids must be exactly this id, with
        // no other id and no duplicate.
        assertEquals(java.util.Collections.singletonList(contentId), ids.body().getData());
    }
}
