/*
 * Every field is a mutable static, so the values are process-wide and readers see whatever was
 * stored last. Urls with a place holder are templates filled before use; ShowCaseActivity does
 * this for photoGalleryLink, whose <msid> MasterFeedManager.getUrl replaces.
 */
package com.ixvevel.indiatimes.constants;

/**
 * The values the older app reads from its master feed: the feed urls (with their <msid> and
 * <photoid> place holders), the texts and the switches. The story and gallery
 * feeds are paths under DOMAIN. They hold the defaults until a master
 * feed sets them.
 */
public class MasterFeedConstants {

    /**
     * Has no trailing slash while the relative paths start with one, so joining them end to end
     * gives a single separator.
     */
    public static String DOMAIN = "https://content.example";

    // urls
    public static String SECTION_LIST_URL = "https://content.example/app/v1/old/sections";
    /**
     * These are full urls, unlike NEWS_ITEMID_FEED and photoGalleryLink, which hold only the path.
     */
    public static String LATEST_NEWS_LIST_URL = "https://content.example/app/v1/old/latest";
    public static String TRENDING_NEWS_LIST_URL = "https://content.example/app/v1/old/trending";
    public static String BRIEFS_URL = "https://content.example/app/v1/old/briefs";
    /**
     * A full url that still carries the <msid> place holder, so it needs the id filled in before
     * use.
     */
    public static String DAILY_WRAPUP_URL = "https://content.example/app/v1/old/dailywrapup/<msid>";
    public static String NEWS_ITEMID_FEED = "/app/v1/old/detail/<msid>";
    public static String DONT_MISS_URL = "https://content.example/app/v1/old/dontmiss/<msid>";
    public static String photoGalleryLink = "/app/v1/old/photogallery/<msid>";
    /**
     * The two photo templates differ only in their path, so one <photoid> value fills either of
     * them.
     */
    public static String URL_THUMB = "https://images.example/thumb/<photoid>.jpg";
    public static String URL_PHOTO = "https://images.example/photo/<photoid>.jpg";
    public static String FACEBOOK_LATEST_URL = "https://content.example/app/v1/old/videos/latest";
    public static String FACEBOOK_POPULAR_URL = "https://content.example/app/v1/old/videos/popular";
    public static String TRENDING_KEYWORDS_URL = "https://content.example/app/v1/old/keywords";
    /**
     * Uses <keyword> instead of <msid> as its place holder.
     */
    public static String SEARCH_BY_KEYWORDS_URL = "https://content.example/app/v1/old/search?q=<keyword>";
    /**
     * Has no place holder and ends at the q= parameter, unlike SEARCH_BY_KEYWORDS_URL.
     */
    public static String KEYWORDS_FROM_KEYWORD_URL = "https://content.example/app/v1/old/keywords?q=";
    public static String GET_INTEREST_URL = "https://content.example/app/v1/old/interests";
    public static String SAVE_INTEREST_URL = "https://content.example/app/v1/old/interests/save";
    public static String SAVE_USER_URL = "https://content.example/app/v1/old/users/save";
    public static String USER_RECOMMENDATION_URL = "https://content.example/app/v1/old/recommendations";
    public static String NOTIFICATION_HISTORY_URL = "https://content.example/app/v1/old/notifications";
    public static String URL_ABOUT_US = "https://content.example/about";
    public static String URL_PRIVACY_POLICY = "https://content.example/privacy";
    public static String URL_TERMS_OF_USE = "https://content.example/terms";
    public static String PLAY_STORE_URL = "market://details?id=com.ixvevel.indiatimes";
    public static String FB_GRAPH_API_CALL_BACKEND = "";
    public static String FB_ACCESS_TOKEN = "";
    public static String FB_VIDEO_APP_ID = "";
    public static String FB_VIDEO_USER_ID = "";
    public static String YOUTUBE_API_KEY = "";

    // embed scripts
    public static String TWITTER_SCRIPT = "";
    public static String TWITTER_SCRIPT_URL = "";
    public static String TWITTER_WIDGETS_LOAD = "";
    public static String TWITTER_STYLE = "";
    public static String FB_SCRIPT = "";
    public static String INSTAGRAM_SCRIPT = "";

    // texts
    public static String VIA_TEXT = "via";
    /**
     * These defaults are shown as they stand until other text is stored over them.
     */
    public static String SHARE_CHOOSER_TITLE = "Share via";
    public static String APP_SHARE_TITLE = "Share the app";
    public static String APP_SHARE_TEXT = "Read the news on the app";
    public static String APP_RATE_TEXT = "Enjoying the app? Rate it.";
    public static String APP_LIKEDISLIKE_TEXT = "Do you like the app?";
    public static String APP_FEEDBACK_TEXT = "Tell us what we can do better.";
    public static String APP_NEWVERSION_TEXT = "A new version of the app is out.";
    public static String BOOKMARK_SAVED_TOAST_MESSAGE = "Saved";
    public static String BOOKMARK_REMOVED_TOAST_MESSAGE = "Removed";
    public static String BOOKMARK_NOT_SAVED_NEWS = "No saved stories yet";
    public static String REQUEST_FAILURE_MESSAGE = "Something went wrong. Please try again.";

    // prompt timing, "|"-separated counts (see MasterFeedManager)
    public static String APP_HOOKS_LOGIC = "";
    /**
     * Same "|"-separated form as APP_HOOKS_LOGIC.
     */
    public static String LOCKSCREEN_PROMPT_TIME = "";
    public static String PLAYSTORE_APP_VERSION_CODE = "";

    // switches
    public static boolean isLockScreenEnabled = false;
    /**
     * Both switches start off, so the lock screen news and the rate prompt stay off until
     * something sets them true.
     */
    public static boolean isRateUsPopUpEnabled = false;
}
