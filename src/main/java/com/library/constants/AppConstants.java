/*
 * Holds app-wide settings: fixed size limits and a country value, plus mutable statics for ad
 * zones, interstitial count, analytics id, push sender id, notifier class name and HOCKEY_APP_ID.
 * setAppConfigs must run before these mutable fields are read. It looks each value up by resource
 * name in the host app's package. When a resource is absent, the field keeps its default of 0 or
 * empty string.
 */
package com.library.constants;

import android.content.Context;
import android.content.res.Resources;

public class AppConstants {

    public static final Boolean DBG_LEVEL = false;

    /**
     * Paired maximum and minimum X and Y bounds for the footer, then the same set for the header;
     * these are never changed at runtime.
     */
    public static final int BONZAI_MAXSIZEY_FOOTER = 50;
    public static final int BONZAI_MAXSIZEX_FOOTER = 480;
    public static final int BONZAI_MINSIZEY_FOOTER = 40;
    public static final int BONZAI_MINSIZEX_FOOTER = 320;
    public static final int BONZAI_MAXSIZEY_HEADER = 50;
    public static final int BONZAI_MAXSIZEX_HEADER = 480;
    public static final int BONZAI_MINSIZEY_HEADER = 40;
    public static final int BONZAI_MINSIZEX_HEADER = 320;
    public static final String BONZAI_COUNTRY = "India";
    /**
     * Not final, because setAppConfigs overwrites these from resources; a value stays 0 when its
     * resource is not defined.
     */
    public static int BONZAI_ZONE_FOOTER = 0;
    public static int BONZAI_ZONE_MUSTHEAD = 0;
    public static int BONZAI_ZONE_INTERSTIAL = 0;
    public static int BONZAI_ZONE_SPLASH = 0;
    public static int BONZAI_ZONE_INTERSTIAL_COUNT = 0;
    public static String GOOGLE_ANALYTICS_ID = "";
    public static String PUSH_SENDER_ID = "";
    public static String PUSH_NOTIFIER_CLASS_NAME = "";
    public static String HOCKEY_APP_ID = "";


    /**
     * Call this function before using the AppConstants
     *
     * @param context use this context get the App related resources
     */
    public static void setAppConfigs(Context context) {
        // Looking resources up by name rather than by generated R constants lets this code read
        // values that only the host app defines.
        Resources resources = context.getResources();
        String pkgName = context.getPackageName();
        int id = 0;

        // getIdentifier returns 0 when no resource of that name and type exists. The check avoids
        // calling getInteger with an invalid id, which would throw Resources.NotFoundException.
        id = resources.getIdentifier("splash_AD_id", "integer", pkgName);
        if (id != 0)
            BONZAI_ZONE_SPLASH = resources.getInteger(id);

        id = resources.getIdentifier("musthead_AD_id", "integer", pkgName);
        if (id != 0)
            BONZAI_ZONE_MUSTHEAD = resources.getInteger(id);

        id = resources.getIdentifier("footer_AD_id", "integer", pkgName);
        if (id != 0)
            BONZAI_ZONE_FOOTER = resources.getInteger(id);

        id = resources.getIdentifier("interstial_AD_id", "integer", pkgName);
        if (id != 0)
            BONZAI_ZONE_INTERSTIAL = resources.getInteger(id);

        id = resources.getIdentifier("interstial_count", "integer", pkgName);
        if (id != 0)
            BONZAI_ZONE_INTERSTIAL_COUNT = resources.getInteger(id);

        id = resources.getIdentifier("google_analytics_id", "string", pkgName);
        if (id != 0) GOOGLE_ANALYTICS_ID = resources.getString(id);

        id = resources.getIdentifier("push_sender_id", "string", pkgName);
        // Every "+" is stripped, so a resource value of "+12345" is stored as "12345".
        if (id != 0) PUSH_SENDER_ID = resources.getString(id).replace("+", "");

        id = resources.getIdentifier("push_notifier_class_name", "string", pkgName);
        if (id != 0) PUSH_NOTIFIER_CLASS_NAME = resources.getString(id);

        id = resources.getIdentifier("hockey_app_id", "string", pkgName);
        if (id != 0) {
            HOCKEY_APP_ID = resources.getString(id);
        }
    }

}
