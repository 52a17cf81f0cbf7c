/*
 * Builds and caches a query-style string of device, app, location and user fields, and keeps a
 * session id that expires after inactivity. getDeviceDetails and getDeviceInfo fill the same
 * strDeviceInfo cache, so whichever runs first decides the cached text for both. Only
 * getDeviceInfo adds the v app-version field, and the two read the API key through different
 * ConfigLoader calls. getPostfixData and getFixedOSString build on getDeviceInfo, and all state is
 * static.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.os.Build;

import in.slike.player.v3core.utils.CoreUtilsBase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceDetails {
    /**
     * Read on every getPostfixData call rather than cached, so a new value takes effect on the
     * next call.
     */
    public static String strToken = "";
    private static String strDeviceInfo, strSessionID;
    /**
     * Time in milliseconds of the previous getSessionID call.
     */
    private static long sessionTimeCode = 0;
    private static String fixedOSData = "";

    public static String getPostfixData() {
        StringBuilder sb = new StringBuilder();
        sb.append("&token=").append(strToken).append("&").append(getDeviceInfo());
        return sb.toString();
    }

    @SuppressLint("DefaultLocale")
    public static String getDeviceDetails() {

        // A cached value is returned as is, even one that getDeviceInfo built without calling this
        // method.
        if (strDeviceInfo != null) return strDeviceInfo;

        String strOSVersion, strAppVersion = "";
        try {
            // getPaddedString throws NullPointerException on a null version, which leaves the
            // empty string.
            strAppVersion = getPaddedString(CoreUtilsBase.getAppVersion());
        } catch (NullPointerException npa) {
        }
        try {
            strOSVersion = getPaddedString(Build.VERSION.RELEASE);
        } catch (NullPointerException npa) {
            strOSVersion = "";
        }

        try {
            // The string is assigned only after every part is built; if a part throws a caught
            // exception, strDeviceInfo stays null and the next call tries again.
            strDeviceInfo = "oss=" + 2
                    + "&os=" + 15
                    + "&osv=" + strOSVersion
                    + "&mf=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8")
                    + "&sd=" + String.format("%.1f", CoreUtilsBase.calculateScreenWidthDG())
                    + "&apikey=" + ConfigLoader.get().getAPIkey()
                    + "&uuid=" + CoreUtilsBase.getDeviceAndroidID()
                    + "&dm=" + URLEncoder.encode(Build.MODEL, "UTF-8")
                    + "&brand=" + URLEncoder.encode(Build.BRAND, "UTF-8")
                    + "&l=" + CoreUtilsBase.getLatLong()
                    + "&zc=" + CoreUtilsBase.getGeoCity()
                    + "&me=" + 0
                    + "&ag=" + CoreUtilsBase.getUserAge()
                    + "&g=" + CoreUtilsBase.getGender()
                    + "&ste=" + CoreUtilsBase.getGeoState()
                    + "&c=" + CoreUtilsBase.getGeoCountry();
        } catch (UnsupportedEncodingException | SecurityException exception) {
        }
        return strDeviceInfo;
    }

    @SuppressLint("DefaultLocale")
    public static String getDeviceInfo() {
        if (strDeviceInfo != null)
            return strDeviceInfo;
        String strAppVersion = "", strOSVersion = "";
        try {
            strAppVersion = getPaddedString(CoreUtilsBase.getAppVersion());
        } catch (NullPointerException npa) {
        }
        try {
            strOSVersion = getPaddedString(Build.VERSION.RELEASE);
        } catch (NullPointerException npa) {
            strOSVersion = "";
        }

        try {
            // Same fields as getDeviceDetails plus v, the padded app version, with the API key
            // read from getConfig().apikey.
            strDeviceInfo = "oss=" + 2
                    + "&os=" + 15
                    + "&osv=" + strOSVersion
                    + "&mf=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8")
                    + "&sd=" + String.format("%.1f", CoreUtilsBase.calculateScreenWidthDG())
                    + "&apikey=" + ConfigLoader.get().getConfig().apikey
                    + "&v=" + strAppVersion
                    + "&uuid=" + CoreUtilsBase.getDeviceAndroidID()
                    + "&dm=" + URLEncoder.encode(Build.MODEL, "UTF-8")
                    + "&brand=" + URLEncoder.encode(Build.BRAND, "UTF-8")
                    + "&l=" + CoreUtilsBase.getLatLong()
                    + "&zc=" + CoreUtilsBase.getGeoCity()
                    + "&me=" + 0
                    + "&ag=" + CoreUtilsBase.getUserAge()
                    + "&g=" + CoreUtilsBase.getGender()
                    + "&ste=" + CoreUtilsBase.getGeoState()
                    + "&c=" + CoreUtilsBase.getGeoCountry();
        } catch (UnsupportedEncodingException | SecurityException exception) {
        }
        return strDeviceInfo;
    }

    /**
     * Holds the first non-empty result of getDeviceInfo. A null result leaves fixedOSData null,
     * and the next call tries again.
     */
    public static String getFixedOSString() {
        if (fixedOSData == null || fixedOSData.isEmpty())
            fixedOSData = getDeviceInfo();

        return fixedOSData;
    }

    @SuppressLint("DefaultLocale")
    public static String getPaddedString(String strVersion) {
        String result = "", loopStr;

        String[] numbers = strVersion.split("\\.");
        if (numbers == null || numbers.length <= 1) {
            result = strVersion;
        } else {
            for (int i = 0, length = numbers.length; i < length; i++) {
                loopStr = numbers[i];
                if (loopStr instanceof String) {
                    try {
                        int number = Integer.parseInt(loopStr);
                        if (number <= 99 && i > 0) {
                            result = String.format("%s0%d", result, number);
                        } else {
                            result = String.format("%s%s", result, loopStr);
                        }
                    } catch (NumberFormatException ex) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the code of the first bucket, checked in this order, whose width and height limits
     * both hold, or 101 when none does. Order and orientation matter: 720x1280 gives 24 and
     * 1920x1080 gives 19, but 1080x1920 fits no bucket and gives 101.
     */
    public static int getScreenResolution() {
        int r;
        int w = CoreUtilsBase.getDeviceWidth();
        int h = CoreUtilsBase.getDeviceHeight();
        if (w <= 320 && h <= 480) {
            r = 1;
        } else if (w <= 480 && h <= 800) {
            r = 2;
        } else if (w <= 480 && h <= 854) {
            r = 3;
        } else if (w <= 540 && h <= 960) {
            r = 4;
        } else if (w <= 800 && h <= 1300) {
            r = 24;
        } else if (w <= 1024 && h <= 600) {
            r = 5;
        } else if (w <= 1024 && h <= 768) {
            r = 6;
        } else if (w <= 1152 && h <= 864) {
            r = 7;
        } else if (w <= 1280 && h <= 720) {
            r = 8;
        } else if (w <= 1280 && h <= 768) {
            r = 9;
        } else if (w <= 1280 && h <= 800) {
            r = 10;
        } else if (w <= 1280 && h <= 960) {
            r = 11;
        } else if (w <= 1280 && h <= 1024) {
            r = 12;
        } else if (w <= 1360 && h <= 768) {
            r = 13;
        } else if (w <= 1366 && h <= 768) {
            r = 14;
        } else if (w <= 1400 && h <= 1050) {
            r = 15;
        } else if (w <= 1440 && h <= 900) {
            r = 16;
        } else if (w <= 1600 && h <= 900) {
            r = 17;
        } else if (w <= 1680 && h <= 1050) {
            r = 18;
        } else if (w <= 1920 && h <= 1080) {
            r = 19;
        } else if (w <= 1920 && h <= 1200) {
            r = 20;
        } else if (w <= 2048 && h <= 1536) {
            r = 21;
        } else if (w <= 2560 && h <= 1440) {
            r = 22;
        } else if (w <= 2560 && h <= 1600) {
            r = 23;
        } else {
            r = 101;
        }
        return r;
    }

    public static String getSessionID() {
        // A new id comes from CoreUtilsBase.getSSID when there is none or when the time since the
        // previous call exceeds getUserSessionInterval(), compared as a millisecond difference.
        if (strSessionID == null || (System.currentTimeMillis() - sessionTimeCode) > CoreUtilsBase.getUserSessionInterval()) {
            strSessionID = CoreUtilsBase.getSSID("");

        }
        // Updated on every call, not only on renewal, so the interval measures idle time: calls
        // spaced closer than the interval keep the same id indefinitely.
        sessionTimeCode = System.currentTimeMillis();
        return strSessionID;
    }
}
