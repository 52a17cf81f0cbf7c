/*
 * Retrofit calls for the content and user backend. Each annotation carries an absolute URL, which
 * Retrofit uses in place of any base URL. The trailing Continuation makes each method a Kotlin
 * suspend call that resumes with a Response wrapping the parsed body. Because results are Response
 * objects, HTTP error statuses arrive as unsuccessful responses rather than exceptions, so callers
 * must check them; transport failures still throw. Reads pass filters through query maps, single
 * queries or path ids, while the user endpoints take the access token as the Api-Access-Token
 * header.
 */
package indiatimes.android.model.network.retrofit;

import com.google.gson.JsonElement;

import indiatimes.android.model.pojo.network.BookAndUnBookMarkPojo;
import indiatimes.android.model.pojo.network.ContentAuthorDetailPojo;
import indiatimes.android.model.pojo.network.ContentBookMarkIdsPojo;
import indiatimes.android.model.pojo.network.ContentCategoryTagsData;
import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.model.pojo.network.ContentDetailCategoryListing;
import indiatimes.android.model.pojo.network.ContentDetailDeepLink;
import indiatimes.android.model.pojo.network.ContentDetailInstatPojo;
import indiatimes.android.model.pojo.network.ContentDynamicWidgetDataPojo;
import indiatimes.android.model.pojo.network.ContentUserProfile;
import indiatimes.android.model.pojo.network.TrendingKeywordPojo;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiInterface {
    /**
     * The map's entries are appended as query parameters, e.g. {"page": 2} gives
     * list_digitalcovers_new?page=2. Retrofit throws on a null map or a null value inside it.
     */
    @GET("https://content.example/app/v1/api/category/list_digitalcovers_new")
    Object digitalCovers(@QueryMap HashMap<String, Object> params, Continuation<? super Response<ContentDetailCategoryListing>> continuation);

    /**
     * contentId fills the {contentId} segment. Unlike most reads here, the query map holds only
     * Integer values.
     */
    @GET("https://content.example/app/v1/api/content/instant_articles/{contentId}")
    Object getContentDetailInstantNewArticles(@Path("contentId") Integer contentId, @QueryMap Map<String, Integer> params, Continuation<? super Response<ContentDetailInstatPojo>> continuation);

    /**
     * Same endpoint as getFeedCategory, getPersonaliseList and getCategory. Only this method and
     * getFeedCategory send extra query parameters.
     */
    @GET("https://content.example/app/v1/api/category/list_all/android_app")
    Object freshOnIndiatimes(@QueryMap HashMap<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    /**
     * The fixed episodes=1 stays in the URL and the map's entries are appended after it, e.g.
     * {"page": 3} requests list?episodes=1&page=3.
     */
    @GET("https://content.example/app/v1/api/originals/list?episodes=1")
    Object popularShows(@QueryMap HashMap<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/topten_articles")
    Object getTopArticles(Continuation<? super Response<ContentDetail>> continuation);

    /**
     * Six methods read content/latest: this one, getFeedStory, getFrontEndApiLatest,
     * getLatestVideo, getBrowseShowDetail and getCategoryAllStories. Their signatures match, so
     * what each gets back depends entirely on the params passed.
     */
    @GET("https://content.example/app/v1/api/content/latest")
    Object getLatestSeeAll(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    /**
     * The content_type_id is fixed in the URL, so this call takes no parameters. getTrendingVideo
     * fixes a different value and adds a query map.
     */
    @GET("https://content.example/app/v1/api/content/trending?content_type_id=1")
    Object mostSearchedStories(Continuation<? super Response<ContentDetail>> continuation);

    /**
     * Unfiltered content/trending. getFrontEndApiTrending, getVideoHeaderApi and
     * getCategoryTrendingStories use the same path but with a query map.
     */
    @GET("https://content.example/app/v1/api/content/trending")
    Object getFeedTrendingStory(Continuation<? super Response<ContentDetail>> continuation);

    /**
     * limit=5 is baked into the URL, so a limit key in params is sent a second time rather than
     * replacing it, e.g. {"limit": 10} gives home-spotlight?limit=5&limit=10.
     */
    @GET("https://content.example/app/v1/api/editorial/contents/home-spotlight?limit=5")
    Object getFeedFeature(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/latest")
    Object getFeedStory(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    /**
     * The static box id is part of the path, so this call takes no arguments.
     */
    @GET("https://content.example/app/v1/api/staticbox/detail/20")
    Object getDynamicWidgetData(Continuation<? super Response<ContentDynamicWidgetDataPojo>> continuation);

    @GET("https://content.example/app/v1/api/category/list_all/android_app")
    Object getFeedCategory(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/trending?content_type_id=51")
    Object getTrendingVideo(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/list")
    Object getFrontEndApiList(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/latest")
    Object getFrontEndApiLatest(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/trending")
    Object getFrontEndApiTrending(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/latest")
    Object getLatestVideo(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/search/buzz-keywords")
    Object getTrendingKeywords(Continuation<? super Response<TrendingKeywordPojo>> continuation);

    @GET("https://content.example/app/v1/api/category/list_all/android_app")
    Object getPersonaliseList(Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/author/list")
    Object getContentAuthorList(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/category/list_all/android_app")
    Object getCategory(Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/originals/list")
    Object getOriginalsList(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/trending")
    Object getVideoHeaderApi(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/readingnow/{contentId}")
    Object getContentDetailReadingNowWidget(@Path("contentId") Integer contentId, @QueryMap HashMap<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    /**
     * Same path as getContentDetail, with Integer query parameters added, e.g. contentId 42 with
     * {"page": 1} requests content/detail/42?page=1. A null contentId makes Retrofit throw before
     * any request is sent.
     */
    @GET("https://content.example/app/v1/api/content/detail/{contentId}")
    Object getContentDetail1(@Path("contentId") Integer contentId, @QueryMap Map<String, Integer> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/latest")
    Object getBrowseShowDetail(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    /**
     * The primitive int path cannot be null, unlike the Integer ids elsewhere; id 15 becomes
     * content/trending/15.
     */
    @GET("https://content.example/app/v1/api/content/trending/{categoryId}")
    Object getContentCategoryListPageTrendings(@Path("categoryId") int categoryId, @QueryMap Map<String, Integer> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/category/list_sections/{categoryId}")
    Object getContentCategoryListPageSubCategories(@Path("categoryId") int categoryId, Continuation<? super Response<ContentDetailCategoryListing>> continuation);

    /**
     * category_id is sent as a single query parameter, e.g. 7 gives tag/list?category_id=7.
     */
    @GET("https://content.example/app/v1/api/tag/list")
    Object getContentCategoryListTags(@Query("category_id") int categoryId, Continuation<? super Response<ContentCategoryTagsData>> continuation);

    @GET("https://content.example/app/v1/api/content/latest")
    Object getCategoryAllStories(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/trending")
    Object getCategoryTrendingStories(@QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/category/list_sections/{categoryid}")
    Object getSubCategory(@Path("categoryid") Integer categoryId, Continuation<? super Response<ContentDetailCategoryListing>> continuation);

    @GET("https://content.example/app/v1/api/content/related/{videoId}")
    Object getSimilarContent(@Path("videoId") Integer videoId, @QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/content/detail/{contentId}")
    Object getContentDetail(@Path("contentId") Integer contentId, Continuation<? super Response<ContentDetail>> continuation);

    /**
     * The url argument is percent-encoded into the query, so a full link with its own ? and &
     * arrives as one parameter value. A null url drops the parameter.
     */
    @GET("https://content.example/app/v1/api/deeplink")
    Object getContentUrlDetail(@Query("url") String url, Continuation<? super Response<ContentDetailDeepLink>> continuation);

    @GET("https://content.example/app/v1/api/author/detail/{author_id}")
    Object getContentAuthorDetail(@Path("author_id") int authorId, @QueryMap Map<String, Object> params, Continuation<? super Response<ContentAuthorDetailPojo>> continuation);

    /**
     * The fields form an application/x-www-form-urlencoded body, one name=value pair per entry. A
     * null map or null value throws.
     */
    @FormUrlEncoded
    @POST("https://content.example/app/v1/users/user/login")
    Object loginContentUser(@FieldMap Map<String, String> fields, Continuation<? super Response<ContentUserProfile>> continuation);

    /**
     * Retrofit leaves the Api-Access-Token header out when token is null. This call and the
     * bookmark and author id calls below all parse into ContentBookMarkIdsPojo.
     */
    @GET("https://content.example/app/v1/users/category/follower/ids")
    Object getCategoryFollowers(@Header("Api-Access-Token") String token, Continuation<? super Response<ContentBookMarkIdsPojo>> continuation);

    @GET("https://content.example/app/v1/users/content/bookmark/ids")
    Object getBookmarkIds(@Header("Api-Access-Token") String token, Continuation<? super Response<ContentBookMarkIdsPojo>> continuation);

    @GET("https://content.example/app/v1/users/author/follower/ids")
    Object getAutherFollowers(@Header("Api-Access-Token") String token, Continuation<? super Response<ContentBookMarkIdsPojo>> continuation);

    /**
     * content_type=51 stays fixed in the URL, and params are appended after it.
     */
    @GET("https://content.example/app/v1/users/content/bookmark/list?content_type=51")
    Object getBookmarkList(@Header("Api-Access-Token") String token, @QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    /**
     * getExploreVideos and getExploreStory build identical requests. The keyword is
     * percent-encoded into one path segment, e.g. "web series" becomes
     * search/keyword/web%20series.
     */
    @GET("https://content.example/app/v1/api/search/keyword/{keyword}")
    Object getExploreVideos(@Path("keyword") String keyword, @QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    @GET("https://content.example/app/v1/api/search/keyword/{keyword}")
    Object getExploreStory(@Path("keyword") String keyword, @QueryMap Map<String, Object> params, Continuation<? super Response<ContentDetail>> continuation);

    /**
     * The JsonElement body is written by the configured converter, which must handle Gson types.
     * Each bookmark and follow call below pairs with its undo call on a sibling path.
     */
    @POST("https://content.example/app/v1/users/content/bookmark")
    Object bookMark(@Header("Api-Access-Token") String token, @Body JsonElement body, Continuation<? super Response<BookAndUnBookMarkPojo>> continuation);

    @POST("https://content.example/app/v1/users/content/unbookmark")
    Object unBookmark(@Header("Api-Access-Token") String token, @Body JsonElement body, Continuation<? super Response<BookAndUnBookMarkPojo>> continuation);

    @POST("https://content.example/app/v1/users/category/follow")
    Object followCategory(@Header("Api-Access-Token") String token, @Body JsonElement body, Continuation<? super Response<BookAndUnBookMarkPojo>> continuation);

    @POST("https://content.example/app/v1/users/category/unfollow")
    Object unfollowCategory(@Header("Api-Access-Token") String token, @Body JsonElement body, Continuation<? super Response<BookAndUnBookMarkPojo>> continuation);

    @POST("https://content.example/app/v1/users/author/follow")
    Object followAuhtor(@Header("Api-Access-Token") String token, @Body JsonElement body, Continuation<? super Response<BookAndUnBookMarkPojo>> continuation);

    @POST("https://content.example/app/v1/users/author/unfollow")
    Object unfollowAuhtor(@Header("Api-Access-Token") String token, @Body JsonElement body, Continuation<? super Response<BookAndUnBookMarkPojo>> continuation);
}
