/*
 * Reads sizes from the context's current display metrics, so width and height follow the present
 * orientation.
 */
package com.ixvevel.indiatimes.fbvideos;

import android.content.Context;

/** Screen measures for placing the floating video player. */
public class UtilsVideos {

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name. If no such resource exists,
        // the id is 0 and the height is reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
