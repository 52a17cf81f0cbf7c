/*
 * Static helpers used across screens: they toggle story bookmarks and pass story keywords to
 * tracking, send feed requests through FeedManager with callback interfaces, wrap app indexing and
 * analytics, send DMP login events, build share intents, and wire up the home toolbar. The
 * bookmark paths load story detail through getDetailFeed, whose callback fires only on a
 * successful response. They then hand the first story's keywords to addKeyWordsDMP. Static maps
 * and sparse arrays hold process-wide state that other code reads and changes through getters.
 * Many wrappers catch and discard exceptions, so a failing library call never reaches the caller.
 */
package com.ixvevel.indiatimes.constants;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.ErrorHelper;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.library.managers.GoogleAnalyticsManager;
import com.library.util.ImageDownloaderCrossFade;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.login.UserLoginActivity;
import com.ixvevel.indiatimes.activities.login.UserProfileActivity;
import com.ixvevel.indiatimes.custom.RoundedImageView;
import com.ixvevel.indiatimes.fbvideos.videomanage.utils.Logger;
import com.ixvevel.indiatimes.fragments.CommonListFragment;
import com.ixvevel.indiatimes.managers.BookmarkManager;
import com.ixvevel.indiatimes.managers.FragmentChanger;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.LoginSharedPreferences;
import com.ixvevel.indiatimes.util.SharedPreference;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ConstantFunction {

    /**
     * Map from a string key to a view, kept for the life of the process; the getter returns this
     * same instance, so callers change it in place.
     */
    private static HashMap<String, View> briefsFullScreeView = new HashMap<>();
    /**
     * Two-level cache: string key, then integer key, then view. It is final and static, so every
     * caller shares and changes one map.
     */
    private static final HashMap<String, HashMap<Integer, View>> mHashMapWebView = new HashMap<>();
    /**
     * Shared sparse array keyed by int; like the other collections here, the getter returns the
     * live instance, not a copy.
     */
    private static final SparseArray<Object> newsListCtnAd = new SparseArray<>();
    private static final SparseArray<Boolean> userInterest = new SparseArray<>();
    private static SharedPreferences mSettings;

    public static HashMap<String, View> getBriefsFullScreeView() {
        return briefsFullScreeView;
    }

    public static SparseArray<Object> getNewsListCtnAd() {
        return newsListCtnAd;
    }

    public static HashMap<String, HashMap<Integer, View>> getHashMapWebView() {
        return mHashMapWebView;
    }

    public static SparseArray<Boolean> getUserInterest() {
        return userInterest;
    }

    /**
     * Must run before feed requests go through FeedManager, because it sets up the feed cache with
     * fixed arguments and turns on the progress bar for cross-fade image loads globally.
     */
    public static void initFeedLibrary(Context context) {
        FeedManager.getInstance().checkSetCache(context, 30, 150, true);
        ImageDownloaderCrossFade.isProgressBarToBeShown = true;
    }

    /**
     * Toggles a bookmark: if the item is already bookmarked it is removed; otherwise only a
     * NewsItem is added. Any exception is discarded, so a failure shows no toast.
     */
    public static void addBookMarkStory(final Context mContext, final BusinessObject businessObject) {

        try {
            final BookmarkManager bManager = BookmarkManager.getInstance(mContext);

            if (bManager != null && businessObject != null) {

                // A second call on the same object removes what the first call added, so repeated
                // taps alternate between saving and removing.
                if (bManager.isBookmarked(businessObject)) {

                    bManager.deleteBookmark(businessObject);

                    Toast.makeText(mContext, MasterFeedConstants.BOOKMARK_REMOVED_TOAST_MESSAGE, Toast.LENGTH_SHORT).show();

                } else {

                    if (businessObject instanceof NewsItems.NewsItem) {

                        // With a headline present, the item is bookmarked at once and the detail
                        // feed is fetched only to collect keywords; the saved toast shows before
                        // that fetch returns.
                        if (((NewsItems.NewsItem) businessObject).getHeadLine() != null && !((NewsItems.NewsItem) businessObject).getHeadLine().isEmpty()) {

                            final String domain = ((NewsItems.NewsItem) businessObject).getDomain();

                            bManager.addBookmark(mContext, businessObject, BookmarkManager.BusinessObjectType.NEWS, domain);

                            // The detail URL comes from the master feed template NEWS_ITEMID_FEED,
                            // with the "<msid>" placeholder replaced by the item id, for the
                            // item's domain.
                            String webUrl = MasterFeedManager.getUrl(MasterFeedConstants.NEWS_ITEMID_FEED, "<msid>", businessObject.getId(), ((NewsItems.NewsItem) businessObject).getDomain());

                            getDetailFeed(webUrl, StoryFeedItems.class, false, new ConstantFunction.OnFeedFeteched() {
                                @Override
                                public void onFeedFetched(BusinessObject businessObj) {
                                    if (businessObj != null) {

                                        StoryFeedItems storyFeedItems = (StoryFeedItems) businessObj;
                                        // Only the first story item carries the keywords used for
                                        // tracking; a missing or empty list is skipped.
                                        if (storyFeedItems.getIt() != null && !storyFeedItems.getIt().isEmpty() && storyFeedItems.getIt().get(0) != null && storyFeedItems.getIt().get(0).getKeywords() != null) {
                                            addKeyWordsDMP("ua", "bkm", storyFeedItems.getIt().get(0).getKeywords());
                                        }
                                    }
                                }
                            });


                            Toast.makeText(mContext, MasterFeedConstants.BOOKMARK_SAVED_TOAST_MESSAGE, Toast.LENGTH_SHORT).show();

                        } else {

                            // Headline missing: load the story details first, then bookmark the completed item
                            String webUrl = MasterFeedManager.getUrl(MasterFeedConstants.NEWS_ITEMID_FEED, "<msid>", businessObject.getId(), ((NewsItems.NewsItem) businessObject).getDomain());

                            // In this branch the bookmark is only written inside the callback,
                            // after the detail feed has filled in the headline, image id, share
                            // count, URL and template. If the fetch fails, getDetailFeed never
                            // calls back and no bookmark is stored. No toast is shown on this
                            // path.
                            getDetailFeed(webUrl, StoryFeedItems.class, false, new ConstantFunction.OnFeedFeteched() {
                                @Override
                                public void onFeedFetched(BusinessObject businessObj) {
                                    StoryFeedItems storyFeedItems;

                                    try {
                                        storyFeedItems = (StoryFeedItems) businessObj;
                                        // Only the first story entry is copied into the NewsItem;
                                        // if its headline is null the item is still bookmarked
                                        // with its original fields.
                                        if (storyFeedItems.getIt() != null && storyFeedItems.getIt().get(0) != null && storyFeedItems.getIt().get(0).getHeadline() != null) {
                                            StoryFeedItems.StoryFeedItem storyFeedItem = storyFeedItems.getIt().get(0);
                                            ((NewsItems.NewsItem) businessObject).setHeadLine(storyFeedItem.getHeadline());
                                            ((NewsItems.NewsItem) businessObject).setImageid(storyFeedItem.getImageID());
                                            ((NewsItems.NewsItem) businessObject).setShareCount(storyFeedItem.getShareCount());
                                            ((NewsItems.NewsItem) businessObject).setWebURL(storyFeedItem.getWebUrl());
                                            ((NewsItems.NewsItem) businessObject).setTemplate(storyFeedItem.getDetailTemplate());
                                        }

                                        String domain = ((NewsItems.NewsItem) businessObject).getDomain();

                                        bManager.addBookmark(mContext, businessObject, BookmarkManager.BusinessObjectType.NEWS, domain);

                                        if (storyFeedItems.getIt().get(0) != null && storyFeedItems.getIt().get(0).getKeywords() != null) {
                                            addKeyWordsDMP("ua", "bkm", storyFeedItems.getIt().get(0).getKeywords());
                                        }

                                    }catch (Exception ex)
                                    {
                                    }

                                }
                            });


                        }

                    }


                }

            } else {
                // Reached when BookmarkManager.getInstance returns null or the object is null.
                Toast.makeText(mContext, MasterFeedConstants.BOOKMARK_NOT_SAVED_NEWS, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception exe) {

        }

    }

    /**
     * Instance version that toggles the bookmark the same way. It only adds a NewsItem and does
     * not take the missing-headline path. The bookmarkView parameter is not read here.
     */
    public void addBookMarkStory(Context mContext, BusinessObject businessObject, ImageView bookmarkView) {

        BookmarkManager bManager = BookmarkManager.getInstance(mContext);

        if (bManager != null && businessObject != null) {

            if (bManager.isBookmarked(businessObject)) {

                bManager.deleteBookmark(businessObject);

                Toast.makeText(mContext, MasterFeedConstants.BOOKMARK_REMOVED_TOAST_MESSAGE, Toast.LENGTH_SHORT).show();

            } else {

                if (businessObject instanceof NewsItems.NewsItem) {

                    NewsItems.NewsItem newsItem = (NewsItems.NewsItem) businessObject;

                    String domain = newsItem.getDomain();

                    bManager.addBookmark(mContext, businessObject, BookmarkManager.BusinessObjectType.NEWS, domain);

                    String webUrl = MasterFeedManager.getUrl(MasterFeedConstants.NEWS_ITEMID_FEED, "<msid>", businessObject.getId(), newsItem.getDomain());

                    getDetailFeed(webUrl, StoryFeedItems.class, false, new ConstantFunction.OnFeedFeteched() {
                        @Override
                        public void onFeedFetched(BusinessObject businessObj) {
                            if (businessObj != null) {

                                StoryFeedItems storyFeedItems = (StoryFeedItems) businessObj;
                                if (storyFeedItems.getIt() != null && !storyFeedItems.getIt().isEmpty() && storyFeedItems.getIt().get(0) != null && storyFeedItems.getIt().get(0).getKeywords() != null) {
                                    addKeyWordsDMP("ua", "bkm", storyFeedItems.getIt().get(0).getKeywords());
                                }
                            }
                        }
                    });
                }

                // This toast is shown on the add branch whatever the object's type.
                Toast.makeText(mContext, MasterFeedConstants.BOOKMARK_SAVED_TOAST_MESSAGE, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(mContext, MasterFeedConstants.BOOKMARK_NOT_SAVED_NEWS, Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Callback for a parsed feed; it receives the model object built from the JSON class given
     * with the request.
     */
    public interface OnFeedFeteched {
        void onFeedFetched(BusinessObject businessObject);
    }

    public interface OnFeedFailed {

        void onFeedFailed(String message);
    }

    /**
     * Fire-and-forget detail fetch: the callback runs only when the response succeeded and its
     * status code is not -1006. Every other outcome is dropped silently, so callers must not rely
     * on being called back.
     */
    private static void getDetailFeed(String feedUrl, Class<?> modelClass, boolean isToBeRefreshed, final ConstantFunction.OnFeedFeteched onFeedFetched) {


        FeedParams.GetParamBuilder getParamBuilder = new FeedParams.GetParamBuilder(feedUrl, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                FeedResponse feedResponse = (FeedResponse) response;
                if (feedResponse.hasSucceeded()) {
                    // -1006 is treated here as a response with no usable data even though
                    // hasSucceeded is true.
                    if (feedResponse.getStatusCode() != -1006) {
                        onFeedFetched.onFeedFetched(feedResponse.getBusinessObj());
                    }
                }

            }
        })
                .setModelClassForJson(modelClass)
                .setActivityTaskId(-1);

        ((FeedParams.FeedParamBuilder) getParamBuilder)
                .isToBeRefreshed(isToBeRefreshed);

        FeedManager.getInstance().executeRequest(((FeedParams.FeedParamBuilder) getParamBuilder).build());
    }

    /**
     * Same request as getDetailFeed, but with user feedback: a failed response, or a succeeded one
     * with status -1006, shows an error toast from ErrorHelper instead of calling onFeedFetched.
     */
    public static void getFeedData(final Context mContext, String feedUrl, Class<?> modelClass, boolean isToBeRefreshed, final ConstantFunction.OnFeedFeteched onFeedFetched) {


        FeedParams.GetParamBuilder getParamBuilder = new FeedParams.GetParamBuilder(feedUrl, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                final FeedResponse feedResponse = (FeedResponse) response;
                if (feedResponse.hasSucceeded()) {
                    if (feedResponse.getStatusCode() == -1006) {
                        showFeedErrorMsg(feedResponse, mContext);
                    } else {
                        onFeedFetched.onFeedFetched(feedResponse.getBusinessObj());
                    }
                } else {
                    showFeedErrorMsg(feedResponse, mContext);
                }

            }
        })
                .setModelClassForJson(modelClass)
                .setActivityTaskId(-1);

        ((FeedParams.FeedParamBuilder) getParamBuilder)
                .isToBeRefreshed(isToBeRefreshed);

        FeedManager.getInstance().executeRequest(((FeedParams.FeedParamBuilder) getParamBuilder).build());
    }


    /**
     * Shows the library's message for the response; any exception, for example from making a toast
     * with an unusable context, is discarded.
     */
    public static void showFeedErrorMsg(FeedResponse feedResponse, Context mContext) {
        try {
            Toast.makeText(mContext, ErrorHelper.getErrorMsg(feedResponse), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /**
     * Ends the indexing view started by setAppIndexing. The action is rebuilt from title and
     * webLink, so the same two values must be passed for the end to match the start.
     */
    public static void closeAppIndexing(String title, String webLink) {

        if (title == null || webLink == null)
            return;
        try {

            FirebaseUserActions.getInstance().end(getAction(title, webLink));

        } catch (Exception e) {

        }


    }

    /**
     * App indexing for Google search.
     */
    public static void setAppIndexing(String title, String webLink) {
        try {
            // getAction is called twice here, once for the null check and once for start; each
            // call builds a new view action from the same title and link.
            if (title != null && webLink != null && FirebaseUserActions.getInstance() != null && getAction(title, webLink) != null) {
                FirebaseUserActions.getInstance().start(getAction(title, webLink));
            }

        } catch (Exception e) {

        }

    }

    private static Action getAction(String title, String webLink) {
        return com.google.firebase.appindexing.builders.Actions.newView(title, webLink);
    }


    /**
     * Forwards one event to GoogleAnalyticsManager; an exception from the manager is discarded, so
     * analytics can never break the caller.
     */
    public static void updateAnalyticsEvent(String category, String action, String lable) {
        try {
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action, lable);
        } catch (Exception e) {

        }
    }

    private static void updateBetaGlideEvent (String category, String action, String lable)
    {
        JSONObject jsob = new JSONObject();
        try {
            jsob.put("eventName", category);
            jsob.put("eventAction", action);
            jsob.put("eventLabel", lable);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void updateGAScreenView(String screenName) {

        try {
            GoogleAnalyticsManager.getInstance().setGAScreenView(screenName);
        } catch (Exception e) {

        }
    }

    /**
     * Returns the network country code from TelephonyManager, or an empty string if there is no
     * telephony service.
     */
    public static String getCountryCode(Context context) {
        String countryCode = "";

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm != null) {
            countryCode = tm.getNetworkCountryIso();
        }

        return countryCode;
    }

    /**
     * Exact, case-sensitive lookup in Constants.euCountryCode, so the code passed in must match
     * the case of those entries; an empty string is in the list only if the array holds one.
     */
    public static boolean isEUCountry(String countryCode) {
        List<String> euCountries = Arrays.asList(Constants.euCountryCode);
        return euCountries.contains(countryCode);
    }

    /**
     * Always sends a "login" event first, then at most one date-of-birth event and at most one
     * gender event, then ends with the p().g call, whose error callback only logs.
     */
    public static void sendDmpSdkUserLoginEvents(String dob, String gender) {
        sendDmpSdkEvent("login", "Facebook");
        Logger.d("DMP", "dob: " + dob);
        if (!TextUtils.isEmpty(dob)) {
            try {
                // The presence of "T" chooses the format. "1990-05-17T00:00:00.000Z" splits into
                // two parts, is parsed with the full pattern and sent as "DOB" = "17/05/1990".
                // "1990-05-17" splits into one part and is sent as "dob" = "17/05/1990". Note the
                // two event names differ in case.
                String tempDobArr[] = dob.split("T");

                if (tempDobArr != null && tempDobArr.length > 1) {
                    // The trailing Z is quoted as a literal, so the time is parsed in the device's
                    // default time zone and the calendar date is kept as written.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Date tempDate;
                    tempDate = sdf.parse(dob);
                    if (tempDate != null) {
                        sendDmpSdkEvent("DOB", outFormat.format(tempDate));
                    }
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Date tempDate;
                    tempDate = sdf.parse(dob);
                    if (tempDate != null) {
                        sendDmpSdkEvent("dob", outFormat.format(tempDate));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the first letter is checked after lowercasing: "MALE" gives "m" and sends "Male",
        // "female" sends "Female", and any other value sends nothing.
        if (!TextUtils.isEmpty(gender)) {
            gender = gender.toLowerCase();
            if (gender.startsWith("m")) {
                sendDmpSdkEvent("gender", "Male");
            } else if (gender.startsWith("f")) {
                sendDmpSdkEvent("gender", "Female");
            }
        }

        i.a.b.a.p().g(error -> Logger.d("DMP", "DmpcompleteSession failed - SDK Error : " + error.a_4));
    }

    /**
     * Logs every call, but sends only when the value is non-empty; failures come back only through
     * the logging error callback.
     */
    private static void sendDmpSdkEvent(String eventName, String eventValue) {
        Logger.d("DMP", eventName + " - " + eventValue);
        if (!TextUtils.isEmpty(eventValue)) {
            Logger.d("DMP", "sending event: " + eventName + ", value: " + eventValue);
            i.a.b.a.p().e(eventName, eventValue, error -> Logger.d("DMP", "dmpEvent Login event failed - SDK Error : " + error.a_4));
        }
    }

    /**
     * Opens a chooser with a plain-text share. The subject is set whenever name is non-null, even
     * if it is empty.
     */
    public static void share(Context mContext, String name, String shareUrl) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        if (name != null)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, MasterFeedConstants.APP_SHARE_TITLE + name);

        // With name "Title" and url "u" the text is "Title\nu " plus VIA_TEXT; with an empty name
        // it is "u " plus VIA_TEXT. With an empty url the text is "" even when a name is given.
        sendIntent.putExtra(Intent.EXTRA_TEXT, !TextUtils.isEmpty(shareUrl) ? ((!TextUtils.isEmpty(name)) ? name + "\n" + shareUrl + " " + MasterFeedConstants.VIA_TEXT : shareUrl + " " + MasterFeedConstants.VIA_TEXT) : "");
        mContext.startActivity(Intent.createChooser(sendIntent, MasterFeedConstants.SHARE_CHOOSER_TITLE));

    }


    public static void addDMPEvents(String mKey, String value) {
    }


    /**
     * Splits a comma-separated keyword string and passes each keyword to addDMPEvents with source
     * as the key. For example "a, b,c" with event "bkm" becomes "a,b,c", which gives "bkm:a",
     * "bkm:b" and "bkm:c". Only ", " with a single space is normalised, so "a,  b" leaves " b"
     * with a leading space.
     */
    public static void addKeyWordsDMP(String source, String event,String keys) {

        if (keys != null)
        {
            try {
                String keyArr[] = keys.replaceAll(", ", ",").split(",");
                for (int k=0; k < keyArr.length; k++) {
                    addDMPEvents(source, event + ":" + keyArr[k]);
                }
            } catch (Exception ex)
            {

            }
        }

    }


    /**
     * Binds the toolbar inside view: shows the profile picture or the login icon, sets the
     * notification badge, and attaches click handlers. Every id looked up must exist in view, or a
     * later call on the null result throws.
     */
    public static void setToolbarHome(final Context mContext, final View view) {

        final LoginSharedPreferences mLoginSharedPreferences = new LoginSharedPreferences(mContext);

        View  user_login_click_space = view.findViewById(R.id.user_login_click_space);

        RelativeLayout notification_click_space = (RelativeLayout)view.findViewById(R.id.user_notification_click_space);

        final TextView tv_count = (TextView) view.findViewById(R.id.noti_count);

        ImageView user_login = (ImageView)view.findViewById(R.id.user_login);

        RoundedImageView user_profile_img = (RoundedImageView)view.findViewById(R.id.user_profile_img);

        // The border is set whether or not the profile image ends up visible.
        user_profile_img.setBorderWidth(2);
        user_profile_img.setBorderColor(Color.BLACK);

        int notificationCount = SharedPreference.getIntPrefrences(mContext, "notification_count", 0);
        String getProfilePic = mLoginSharedPreferences.getStringPrefrences("logged_in_user_url");

        // A stored profile URL counts as logged in for display purposes; the image is loaded with
        // Glide without animation.
        if (!TextUtils.isEmpty(mLoginSharedPreferences.getStringPrefrences("logged_in_user_url"))&& getProfilePic != null){

            user_profile_img.setVisibility(View.VISIBLE);
            user_login.setVisibility(View.GONE);
            Glide.with(mContext).load(getProfilePic).dontAnimate().into(user_profile_img);
        } else {
            user_profile_img.setVisibility(View.GONE);
            user_login.setVisibility(View.VISIBLE);
        }

        // A count of zero or less hides the badge; a positive count only sets its text, so
        // visibility stays as it was before.
        if (notificationCount > 0) {
            tv_count.setText(Integer.toString(notificationCount));
        } else {
            tv_count.setVisibility(View.GONE);
        }

        user_login_click_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The login_ssoid preference, not the profile URL, decides on each click whether
                // the profile or the login screen opens.
                if (!TextUtils.isEmpty(mLoginSharedPreferences.getStringPrefrences("login_ssoid"))){
                    Intent loggedIn = new Intent(mContext, UserProfileActivity.class);
                    mContext.startActivity(loggedIn);
                } else {
                    Intent notLoggedIn = new Intent(mContext, UserLoginActivity.class);
                    mContext.startActivity(notLoggedIn);
                }
            }
        });

        notification_click_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the notification history list as a CommonListFragment added over
                // Constants.currentFragment with the tag "common_list_frag".
                CommonListFragment myFragment = new CommonListFragment();
                Bundle commonPacket = new Bundle();
                commonPacket.putString("sectionUrl",MasterFeedConstants.NOTIFICATION_HISTORY_URL);
                commonPacket.putString("sectionName","Notification");
                myFragment.setArguments(commonPacket);
                FragmentChanger.addFragment(mContext, myFragment, Constants.currentFragment,"common_list_frag");
                updateGAScreenView(mContext.getResources().getString(R.string.notification_section));
                Answers.getInstance().logCustom(new CustomEvent("Notification Section"));
                // The stored count is reset and the badge hidden after navigation, so the next
                // setToolbarHome call shows no badge until the count is written again elsewhere.
                SharedPreference.writeToPrefrences(mContext, "notification_count", 0);
                tv_count.setVisibility(View.GONE);
            }
        });

    }






}
