/*
 * Models the app's master feed configuration as Gson-bound objects. The top level splits the JSON
 * into five sections keyed "strings", "urls", "Switch", "dm" and "info", each mapped to its own
 * inner class. Gson fills fields by the @SerializedName key, not the Java field name, so renaming
 * a Java field does not change the key read, but editing an annotation string does. Getters return
 * stored values without checks: a missing section or key leaves an object field null and a
 * primitive boolean false. Only the three switch getters backed by Boolean wrappers apply a
 * default of their own.
 */
package com.ixvevel.indiatimes.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

public class MasterFeedItems extends BusinessObject {

    private static final long serialVersionUID = 1L;
    @SerializedName("strings")
    private StringItems stringItems;
    @SerializedName("urls")
    private UrlItems urlItems;
    /**
     * Top-level keys are matched exactly, so this one needs its capital S while the other four
     * section keys are lower case.
     */
    @SerializedName("Switch")
    private SwitchIems switchIems;
    /**
     * Section under the short key "dm"; its one field is itself keyed "t".
     */
    @SerializedName("dm")
    private DomainItems domainItems;
    @SerializedName("info")
    private InfoItems infoItems;

    /**
     * Returns null when the feed has no "dm" section, so a caller going on to getTimes must check
     * for that first.
     */
    public DomainItems getDomainItems() {
        return domainItems;
    }

    public InfoItems getInfoItems() {
        return infoItems;

    }

    public StringItems getStringItems() {
        return stringItems;
    }

    public SwitchIems getSwitchIems() {
        return switchIems;
    }

    public UrlItems getUrlItems() {
        return urlItems;
    }


    /**
     * Holds the "strings" section. Every field is a String, so values that look like numbers or
     * flags, such as the image cache size, the screen minima or the prompt time, arrive as text.
     * Callers must parse them and must handle null for an absent key. Field order does not affect
     * binding, so a field such as twitterStyle can sit after its getter.
     */
    public class StringItems extends BusinessObject {
        private static final long serialVersionUID = 1L;

        /**
         * The annotation sits between the modifier and the type throughout this class; Java
         * accepts that position and Gson reads it the same way.
         */
        private @SerializedName("wait_for_load")
        String waitForLoad;
        private @SerializedName("video_fb_app_id")
        String videoFBAppID;
        private @SerializedName("home_page_sections")
        String home_page_section_list;
        private @SerializedName("video_fb_user_id")
        String videoFBUserID;
        private @SerializedName("lockScreenPromptTime")
        String lockScreenPromptTime;
        private @SerializedName("video_error")
        String videoError;
        private @SerializedName("dateformat_refresh")
        String dateformatRefresh;
        private @SerializedName("terms_and_cond")
        String termsAndCond;
        private @SerializedName("bookmark")
        String bookmark;
        private @SerializedName("app_indexing_scheme")
        String appIndexingScheme;
        private @SerializedName("app_package")
        String appPackage;
        private @SerializedName("app_package_name")
        String appPackageName;
        private @SerializedName("detailpage_indiatimes_deeplink_scheme")
        String detailPageIndiatimesDeepLinkScheme;
        private @SerializedName("top_news")
        String topNews;
        private @SerializedName("app_share_title")
        String appShareTitle;
        private @SerializedName("trending_on_detail_title")
        String trendingOnDetailTitle;
        private @SerializedName("search")
        String search;
        private @SerializedName("bookmarks")
        String bookmarks;
        private @SerializedName("help_swipe_for_more_news")
        String helpSwipeText;
        private @SerializedName("no_bookmark_saved")
        String noBookmarkSaved;
        private @SerializedName("photos")
        String photos;
        private @SerializedName("bookmark_saved_toast_message")
        String bookmarkSavedToastMessage;
        private @SerializedName("notification_news")
        String notificationNews;
        private @SerializedName("comments")
        String comments;
        private @SerializedName("detail_ctn_adcode")
        String ctnAdCode;
        private @SerializedName("reviews")
        String reviews;
        private @SerializedName("hint_text_first")
        String hintTextFirst;
        private @SerializedName("notification_news_analitics")
        String notificationNewsAnalitics;
        private @SerializedName("photos_headline")
        String photosHeadline;
        private @SerializedName("add_comment")
        String addComment;
        private @SerializedName("bookmark_removed_toast_message")
        String bookmarkRemovedToastMessage;
        private @SerializedName("movies")
        String movies;
        private @SerializedName("news")
        String news;
        private @SerializedName("add_review")
        String addReview;
        private @SerializedName("bookmark_not_available")
        String bookmarkNotAvailable;
        private @SerializedName("comment_text")
        String commentText;
        private @SerializedName("bookmark_not_saved_photo")
        String bookmarkNotSavedPhoto;
        /**
         * Key "show_trending_on_detail" is kept as text, not as a boolean, so a JSON true arrives
         * here as the string "true".
         */
        private @SerializedName("show_trending_on_detail")
        String trendingSwitch;
        private @SerializedName("youtube_api_key")
        String youtubeAPIKey;
        private @SerializedName("font_setting_not_available")
        String fontSettingNotAvailable;
        private @SerializedName("processing_failed")
        String processingFailed;
        private @SerializedName("already_rated_movie_toast")
        String alreadyRatedMovieToast;
        private @SerializedName("fill_the_comment")
        String fillTheComment;
        private @SerializedName("bookmark_not_saved_news")
        String bookmarkNotSavedNews;
        private @SerializedName("home")
        String home;
        private @SerializedName("hint_text_news")
        String hintTextNews;
        private @SerializedName("via_text")
        String viaText;
        private @SerializedName("fb_graph_api_call_backend")
        String fbGraphAPICallBack;
        private @SerializedName("fb_img_size")
        String fb_img_size;
        private @SerializedName("fill_the_review")
        String fillTheReview;
        /**
         * This key is upper case, unlike its neighbours, and the match is exact. getImageCacheSize
         * returns the text, and the caller converts it to a number.
         */
        private @SerializedName("IMAGE_CACHE_SIZE")
        String imageCacheSize;
        private @SerializedName("nofication_dialog_text")
        String noficationDialogText;
        private @SerializedName("share_chooser_title")
        String shareChooserTitle;
        private @SerializedName("we_recommend")
        String weRecommend;
        private @SerializedName("access_token")
        String accessToken;
        private @SerializedName("hint_text_movie")
        String hintTextMovie;
        private @SerializedName("version_update_firsttime_entry")
        String versionUpdateFirsttimeEntry;
        private @SerializedName("fb_login_check")
        String fb_login_check;
        private @SerializedName("fb_script")
        String FbScript;
        private @SerializedName("twitter_script")
        String twitterScript;
        private @SerializedName("instagram_script")
        String InstagramScript;
        private @SerializedName("twitter_script_url")
        String twitterScriptUrl;
        private @SerializedName("twitter_widgets_load")
        String twitterWidgetsLoad;
        private @SerializedName("around_the_web")
        String aroundTheWeb;
        private @SerializedName("recommended")
        String recommended;
        private @SerializedName("app_hooks_logic")
        String appHooksLogic;
        /**
         * Screen minima are stored as strings; an absent key gives null rather than zero, and
         * parsing is left to the caller.
         */
        private @SerializedName("min_screen_inches")
        String minScreenInches;
        private @SerializedName("min_screen_width")
        String minScreenWidth;
        private @SerializedName("passwordhinttext")
        String passwordhinttext;
        private @SerializedName("settings_default_android_mailid")
        String settingsDefaultAndroidMailid;
        private @SerializedName("app_share_text")
        String app_share_text;
        private @SerializedName("app_rate_text")
        String app_rate_text;
        private @SerializedName("app_like_dislike_text")
        String app_like_dislike_text;
        private @SerializedName("app_feedback_text")
        String app_feedback_text;
        private @SerializedName("app_new_release_text")
        String app_new_release_text;
        private @SerializedName("recommended_apps")
        String recommendedApps;
        /**
         * The JSON key "image_popup_text" fills this field. Go by the key when tracing which text
         * is shown.
         */
        private @SerializedName("image_popup_text")
        String imageDownloaderNetworkDialogTitle;
        private @SerializedName("request_failure_message")
        String requestFailureMessage;

        public String getAppShareText() {
            return app_share_text;
        }

        public String getAppLikeDislikeText() {
            return app_like_dislike_text;
        }

        public String getAppFeedbackText() {
            return app_feedback_text;
        }

        public String getAppNewReleaseText() {
            return app_new_release_text;
        }

        public String getAppRateText() {
            return app_rate_text;
        }

        public String getAppHooksLogic() {
            return appHooksLogic;
        }

        /**
         * The getter comes before its field; Java resolves members regardless of declaration
         * order, and Gson binds twitterStyle by its "twitter_style" key.
         */
        public String getTwitterStyle() {
            return twitterStyle;
        }

        private @SerializedName("twitter_style")
        String twitterStyle;

        public String getTwitterScriptUrl() {
            return twitterScriptUrl;
        }

        public String getTwitterWidgetsLoad() {
            return twitterWidgetsLoad;
        }

        public String getTwitterScript() {
            return twitterScript;
        }


        public String getFbScript() {
            return FbScript;
        }

        public String getInstagramScript() {
            return InstagramScript;
        }

        public String getVideoFBUserID() {

            return videoFBUserID;
        }

        public String getVideoFBAppID()

        {
            return videoFBAppID;
        }

        public String getVideoError() {

            return videoError;
        }

        public String getViaText() {
            return viaText;
        }

        public String getAppIndexingScheme() {
            return appIndexingScheme;
        }

        public String getWaitForLoad() {
            return waitForLoad;
        }

        public String getAppShareTitle() {
            return appShareTitle;
        }

        public String getNotificationNews() {
            return notificationNews;
        }

        public String getLockScreenPromptTime() {
            return lockScreenPromptTime;
        }

        public String getNotificationNewsAnalitics() {
            return notificationNewsAnalitics;
        }

        /**
         * Reads the "fb_graph_api_call_backend" key; the getter name differs from the field name
         * fbGraphAPICallBack.
         */
        public String getGraphAPICallBackend() {
            return fbGraphAPICallBack;
        }

        public String getYoutubeAPIKey() {
            return youtubeAPIKey;
        }

        public String getImageCacheSize() {
            return imageCacheSize;
        }

        public String getBookmarkNotSavedNews() {
            return bookmarkNotSavedNews;
        }

        public String getBookmarkRemovedToastMessage() {
            return bookmarkRemovedToastMessage;
        }

        public String getBookmarkSavedToastMessage() {
            return bookmarkSavedToastMessage;
        }

        public String getShareChooserTitle() {
            return shareChooserTitle;
        }


        /**
         * Returns "fb_login_check" as text, so any flag-like value must be compared as a string by
         * the caller.
         */
        public String getFbLoginCheck() {
            return fb_login_check;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getSettingsDefaultAndroidMailid() {
            return settingsDefaultAndroidMailid;
        }

        public String getRequestFailureMessage() {
            return requestFailureMessage;
        }

        public String getHome() {
            return home;
        }
    }

    public class InfoItems extends BusinessObject {
        private static final long serialVersionUID = 1L;

        /**
         * The JSON key is "playstore_app_version" and the value is held as a String, so comparing
         * versions means parsing it first. getPlaystore_app_version returns null when the key is
         * absent.
         */
        @SerializedName("playstore_app_version")
        private String playstore_app_version_code;

        public String getPlaystore_app_version() {
            return playstore_app_version_code;
        }

    }

    public class DomainItems extends BusinessObject {
        private static final long serialVersionUID = 1L;

        /**
         * The one-letter key is read verbatim; getTimes returns its text, or null when it is
         * missing.
         */
        @SerializedName("t")
        private String times;

        public String getTimes() {
            return times;
        }
    }

    /**
     * Holds the "Switch" section of feature flags. Three flags use Boolean so their getters can
     * tell an absent key from false and pick a default. The other four use boolean, which reads
     * false when the key is missing.
     */
    public class SwitchIems extends BusinessObject {
        private static final long serialVersionUID = 1L;

        /**
         * Nullable: null here means the key was absent from the feed.
         */
        @SerializedName("isLockScreenEnabled")
        private Boolean isLockScreenEnabled;

        @SerializedName("isRateUsPopUpEnabled")
        private Boolean isRateUsPopUpEnabled;

        @SerializedName("isUpgradePopUpEnabled")
        private Boolean isUpgradePopUpEnabled;

        /**
         * Primitive: an absent key and an explicit false look the same from here on.
         */
        @SerializedName("isColumbiaAdEnabled")
        private boolean isColumbiaAdEnabled;

        @SerializedName("isAppIndexingEnabled")
        private boolean isAppIndexingEnabled;

        @SerializedName("isColumbiaRecommendationEnabled")
        private boolean isColumbiaRecommendationEnabled;

        @SerializedName("isMultipleThemeEnabled")
        private boolean isMultipleThemeEnabled;

        public boolean isAppIndexingEnabled() {
            return isAppIndexingEnabled;
        }

        public boolean isColumbiaAdEnabled() {
            return isColumbiaAdEnabled;
        }

        public boolean isColumbiaRecommendationEnabled() {
            return isColumbiaRecommendationEnabled;
        }

        public boolean isLockScreenEnabled() {
            // The null check comes first because returning the Boolean unboxes it, and unboxing
            // null throws NullPointerException; an absent lock-screen flag therefore reads as off.
            if (isLockScreenEnabled==null) {
                return false;
            }
            return isLockScreenEnabled;
        }

        /**
         * Returns false when "isRateUsPopUpEnabled" is absent from the feed.
         */
        public boolean isRateUsPopUpEnabled() {
            // Same guard as isLockScreenEnabled, needed before the unboxing return.
            if (isRateUsPopUpEnabled==null) {
                return false;
            }
            return isRateUsPopUpEnabled;
        }

        public boolean isUpgradePopUpEnabled() {
            // Unlike the other two wrapper flags, a missing key defaults to true here, so the
            // upgrade popup stays on unless the feed sets it false. Example: a section without
            // "isUpgradePopUpEnabled" gives true, and "isUpgradePopUpEnabled": false gives false.
            if (isUpgradePopUpEnabled==null) {
                return true;
            }
            return isUpgradePopUpEnabled;
        }


    }

    /**
     * Holds the "urls" section of addresses under upper-case keys. Every value is a String
     * returned as stored, with no joining or encoding, and a missing key gives null.
     */
    public class UrlItems extends BusinessObject {
        private static final long serialVersionUID = 1L;

        /**
         * The "FEED_NEWS" key lands in newsItemId, so getNewsItemId returns the FEED_NEWS value.
         */
        @SerializedName("FEED_NEWS")
        private String newsItemId;
        @SerializedName("BRIEF")
        private String briefUrl;

        /**
         * Returns the MEDIA_URL value held in mediaUrl.
         */
        public String getUrlThumb() {
            return mediaUrl;
        }

        @SerializedName("MEDIA_URL")
        private String mediaUrl;
        @SerializedName("URL_PRIVACY_POLICY")
        private String urlPrivacy;
        @SerializedName("OTHER_DEEPLINK_URL")
        private String urlOtherDeeplink;
        @SerializedName("URL_TERMS_OF_USE")
        private String urlTerms;
        @SerializedName("FB_VIDEOS_POPULAR")
        private String fbVideoPopular;
        @SerializedName("URL_ABOUT_US")
        private String urlAbout;
        @SerializedName("DAILY_WRAPUP")
        private String dailyWrapUpUrl;
        @SerializedName("FB_VIDEOS_LATEST")
        private String fbVideoList;
        @SerializedName("URL_PHOTO")
        private String urlPhoto;
        @SerializedName("GET_INTEREST")
        private String interestUrl;
        @SerializedName("SAVE_INTEREST")
        private String saveInterestUrl;
        @SerializedName("URL_THUMB")
        private String urlThumb;
        @SerializedName("SAVE_USER")
        private String saveUserUrl;
        @SerializedName("FEED_PHOTO")
        private String photogallery;
        @SerializedName("APP_PLAYSTORE_URL")
        private String playStoreURL;
        @SerializedName("FEED_SECTION")
        private String feedSection;
        @SerializedName("SECTION_LIST")
        private String sectionList;
        @SerializedName("DONT_MISS")
        private String dontMissUrl;
        /**
         * The "RECOMMENDATION" key maps to userRecommendationUrl, which getUserRecommendationUrl
         * returns.
         */
        @SerializedName("RECOMMENDATION")
        private String userRecommendationUrl;
        @SerializedName("SEARCH_BY_KEYWORDS")
        private String searchByKeyWords;
        @SerializedName("KEYWORDS_FROM_KEYWORD")
        private String keyWordsFromKeyWords;
        @SerializedName("NOTIFICATION_HISTORY")
        private String notificationHistory;
        @SerializedName("TRENDING_KEYWORDS")
        private String trendingKeyWords;
        @SerializedName("LATEST_NEWS_LIST")
        private String latestNewsList;
        /**
         * Key "TRENDING_NEWS_LIST" goes into trendingnewslist, which getTrendingNewsList returns.
         */
        @SerializedName("TRENDING_NEWS_LIST")
        private String trendingnewslist;
        @SerializedName("SHARE_COUNT")
        private String shareCount;

        public String getSectionList() {
            return sectionList;
        }

        public String getNewsItemId() {
            return newsItemId;
        }

        public String getLatestNewsList() {
            return latestNewsList;
        }

        public String getTrendingNewsList() {
            return trendingnewslist;
        }

        public String getInterestUrl() {
            return interestUrl;
        }

        public String getUserRecommendationUrl() {
            return userRecommendationUrl;
        }

        public String getKeyWordsFromKeyWords() {
            return keyWordsFromKeyWords;
        }

        public String getFbVideoPopular() {
            return fbVideoPopular;
        }

        public String getUrlTerms() {
            return urlTerms;
        }

        public String getPhotogallery() {
            return photogallery;
        }


        public String getSaveInterestUrl() {
            return saveInterestUrl;
        }

        public String getUrlAbout() {
            return urlAbout;
        }

        public String getUrlPrivacy() {
            return urlPrivacy;
        }

        public String getFbVideoList() {
            return fbVideoList;
        }

        public String getPlayStoreURL() {
            return playStoreURL;
        }

        public String getDailyWrapUpUrl() {
            return dailyWrapUpUrl;
        }

        public String getSaveUserUrl() {
            return saveUserUrl;
        }

        public String getTrendingKeyWords() {
            return trendingKeyWords;
        }

        public String getBriefUrl() {
            return briefUrl;
        }

        public String getDontMissUrl() {
            return dontMissUrl;
        }

        public String getNotificationHistory() {
            return notificationHistory;
        }

        public String getUrlPhoto() {
            return urlPhoto;
        }

        public String getSearchByKeyWords() {
            return searchByKeyWords;
        }
    }
}
