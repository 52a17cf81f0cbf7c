/*
 * All fields are static and most are mutable, so any screen can read or overwrite them. The values
 * last for the life of the process, and nothing here resets them.
 */
package com.ixvevel.indiatimes.constants;

import com.ixvevel.indiatimes.R;

/**
 * The older app's shared state and fixed values: the fragment tags FragmentChanger keeps, the
 * screen metrics taken at start, the text paddings of the story page, the tab labels and icons,
 * the prompt counters and the region list.
 */
public class Constants {

    // fragment tags, kept by FragmentChanger
    public static String currentFragment = "";
    public static String previousFragment = "";

    // screen metrics
    public static int screen_width = 0;
    public static int widthPixel = 0;
    public static int heightPixel = 0;
    /**
     * Starts at 1, the factor at which a dp value equals its pixel value, until the real density
     * is stored.
     */
    public static float density = 1f;

    // story text paddings, in dp
    public static float paddingLeft = 16f;
    public static float paddingRight = 16f;
    public static float paddingTop = 8f;
    public static float paddingBottom = 8f;
    public static float paddingBottomSmall = 4f;

    // tabs
    public static final String[] homeTabList = { "Latest", "Trending" };
    /**
     * Each icon array runs parallel to its label array: icon i belongs to label i, so every pair
     * must keep the same length and order.
     */
    public static final int[] homeTabIcons = { R.drawable.old_tab_icon, R.drawable.old_tab_icon };
    public static final String[] videosTabList = { "Latest", "Popular" };
    public static final int[] videosTabIcons = { R.drawable.old_tab_icon, R.drawable.old_tab_icon };

    // photo captions
    public static boolean BOOLPHOTODESC = true;
    /**
     * Being static, the expanded state carries over from one photo to the next until something
     * sets it again.
     */
    public static boolean isPhotoTextExpanded = false;

    // prompts
    public static int articleCountPrompt = 0;
    public static int appVersion = 0;

    /** Set while the device is unlocked, so the lock-screen news stays closed. */
    public static boolean ACTION_USER_PRESENT = false;

    /** Region codes (ISO 3166, upper case) of the European Union. */
    public static final String[] euCountryCode = { "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR",
            "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE" };
}
