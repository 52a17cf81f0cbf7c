/*
 * Maps the root configuration feed: the Android master feed URL, update-time strings for the
 * master and menu feeds, and the splash ad code. Every value is a raw string read through a
 * getter.
 */
package com.ixvevel.indiatimes.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

public class RootFeedItems extends BusinessObject {
    private static final long serialVersionUID = 1L;

    @SerializedName("masterFeedURLAndroid")
    private String masterFeedUrl;

    /**
     * Kept as raw strings, so a caller that checks for change has to compare or parse these values
     * itself.
     */
    @SerializedName("masterFeedUpdateTimeAndroid")
    private String masterFeedUpdateTime;

    @SerializedName("menuListFeedUpdateTimeAndroid")
    private String menuListFeedUpdateTime;

    @SerializedName("AndroidSplashAdCode")
    private String androidSplashAdCode;

    public String getAndroidSplashAdCode() {
        return androidSplashAdCode;
    }

    public String getMasterFeedUpdateTime() {
        return masterFeedUpdateTime;
    }

    public String getMenuListFeedUpdateTime() {
        return menuListFeedUpdateTime;
    }

    public String getMasterFeedUrl() {
        return masterFeedUrl;
    }



}
