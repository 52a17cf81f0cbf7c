/*
 * Static helpers used throughout the player SDK. Most of them need a context and get one from
 * getLastContextUsingReflection, which caches the application in a static field; when no context
 * is found they return an empty, zero or false result instead of failing. Mutable statics hold the
 * service addresses, the country the server reported and the prefetch id; they are shared across
 * the process and not synchronized. User facts come from ConfigLoader's UserConfig, and network
 * facts come from ConnectivityManager.
 */
package in.slike.player.v3core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.configs.UserConfig;
import in.slike.player.v3core.medialoader.utils.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;
import java.util.UUID;

/**
 * Shared helpers of the player SDK: the app context, messages from resources, network and device
 * facts, screen units, volume, small files, and the SDK's service addresses.
 */
public final class CoreUtilsBase {
    /**
     * The id of the current ad prefetch, sent with the analytics.
     */
    public static String pfID = "";
    /**
     * Default time between GIF frames in ms, used when the config gives none.
     */
    public static int gifInterval = 5000;

    /**
     * The address of the SDK's player service (config and stream feeds); the system property
     * player.config.server replaces it.
     */
    private static String appBaseURL = System.getProperty("player.config.server", "https://player.example/");
    /**
     * Changed only by setAnalyticsBaseURL, which, unlike setAppBaseURL, adds no trailing slash.
     */
    private static String analyticsBaseURL = "https://analytics.player.example/";
    /**
     * Fixed; nothing in this class changes it.
     */
    private static final String JOURNEY_BASE_URL = "https://journey.player.example/";
    /**
     * 30 minutes: 30 * 60 * 1000 = 1,800,000 ms.
     */
    private static final long USER_SESSION_INTERVAL = 30 * 60 * 1000L;

    /**
     * Empty until setGeoCountry stores a non-empty value; getGeoCountry then prefers it to the
     * user config.
     */
    private static String geoCountry = "";
    /**
     * The last context found, so the helpers keep working if a later reflective lookup fails.
     */
    private static Context lastContext;
    /**
     * One generator shared by every randInt call.
     */
    private static final Random random = new Random();

    private CoreUtilsBase() {
    }

    /**
     * The application, found through ActivityThread.currentApplication(); the last one found when
     * that gives none.
     */
    @SuppressLint("PrivateApi")
    public static Context getLastContextUsingReflection() {
        // ActivityThread is a hidden platform class; any failure of the lookup is swallowed and
        // the cached value is returned.
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // A null or non-Context result leaves the cached value as it was.
            if (app instanceof Context) lastContext = (Context) app;
        } catch (Exception ignored) {
        }
        return lastContext;
    }

    public static String getStrResByID(int resId) {
        Context context = getLastContextUsingReflection();
        // Returns an empty string, not null, when there is no context or the id is unknown, so
        // callers can use the result directly.
        if (context == null) return "";
        try {
            return context.getString(resId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * The host's text for the resource when the status listener gives one, else the SDK's own.
     */
    public static String getMsg(IMediaStatus status, int resId) {
        // A null status counts as giving no text.
        String msg = status != null ? status.getMsgForID(resId) : null;
        return TextUtils.isEmpty(msg) ? getStrResByID(resId) : msg;
    }

    public static String getAppBaseURL() {
        return appBaseURL;
    }

    public static void setAppBaseURL(String url) {
        // Null or empty is ignored; a missing trailing slash is added, so "svc/api" becomes
        // "svc/api/", and paths can be appended directly.
        if (!TextUtils.isEmpty(url)) appBaseURL = url.endsWith("/") ? url : url + "/";
    }

    public static String getAnalyticsBaseURL() {
        return analyticsBaseURL;
    }

    public static void setAnalyticsBaseURL(String url) {
        // Null or empty is ignored; anything else is stored as given.
        if (!TextUtils.isEmpty(url)) analyticsBaseURL = url;
    }

    public static String getJourneyBaseURL() {
        return JOURNEY_BASE_URL;
    }

    /**
     * The host part of the player service address.
     */
    public static String getHostName() {
        // Uri.parse gives no host for an address without a scheme, and that becomes an empty
        // string.
        String host = Uri.parse(appBaseURL).getHost();
        return host == null ? "" : host;
    }

    // ---- network ----

    private static NetworkInfo activeNetwork(Context context) {
        // A null context falls back to the app's; with neither, the network counts as absent.
        if (context == null) context = getLastContextUsingReflection();
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(null);
    }

    /**
     * A null context means the app context.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Requires a connected network; one that is only connecting gives false.
        return info != null && info.isConnected();
    }

    public static boolean isOnWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Ethernet is treated the same as Wi-Fi.
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    public static boolean is2g(Context context) {
        // True only for the GPRS, EDGE, CDMA, 1xRTT, iDEN and GSM subtypes.
        return getNetworkType(context) == 2;
    }

    /**
     * 0 no network or unknown, 1 Wi-Fi or Ethernet, 2 2G, 3 3G, 4 4G, 5 5G.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) return 0;
        // Wi-Fi and Ethernet are checked before the subtype, because the subtype only means
        // something for mobile networks.
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET)
            return 1;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN counts as 4G, together with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                // An unlisted subtype gives 0, the same code as no network at all.
                return 0;
        }
    }

    /**
     * The network type code of {@link #getNetworkType}, for the analytics.
     */
    public static int getMobileNetworkType(Context context) {
        // The same value as getNetworkType, under another name.
        return getNetworkType(context);
    }

    // ---- app and device ----

    public static String getAppPackageName() {
        Context context = getLastContextUsingReflection();
        return context == null ? "" : context.getPackageName();
    }

    public static String getAppName(Context context) {
        if (context == null) context = getLastContextUsingReflection();
        if (context == null) return "";
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        // Falls back to the package name when the app has no label.
        return label == null ? context.getPackageName() : label.toString();
    }

    public static String getAppVersion() {
        Context context = getLastContextUsingReflection();
        if (context == null) return "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The manifest may leave versionName unset; that case and any lookup failure give an
            // empty string.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceAndroidID() {
        Context context = getLastContextUsingReflection();
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id becomes an empty string, so callers can put it in requests directly.
        return id == null ? "" : id;
    }

    public static String getStrCPU() {
        // The first supported ABI is the device's preferred one.
        return Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    private static DisplayMetrics metrics() {
        Context context = getLastContextUsingReflection();
        // Falls back to the system resources' metrics, so the screen helpers work even without a
        // context.
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int getDeviceWidth() {
        // Counted in the current orientation, so width and height swap when the screen rotates.
        return metrics().widthPixels;
    }

    public static int getDeviceHeight() {
        return metrics().heightPixels;
    }

    /**
     * The screen's diagonal in inches.
     */
    public static double calculateScreenWidthDG() {
        DisplayMetrics dm = metrics();
        double x = dm.widthPixels / (double) dm.xdpi;
        double y = dm.heightPixels / (double) dm.ydpi;
        // Each side is converted to inches with its own dpi: 1080 px at 400 dpi is 2.7 in and 2340
        // px at 400 dpi is 5.85 in, so the diagonal is sqrt(7.29 + 34.2225), about 6.44 in.
        return Math.sqrt(x * x + y * y);
    }

    /**
     * The screen's diagonal in inches, one decimal.
     */
    public static String getDeviceSize() {
        // Locale.US keeps a dot as the decimal separator in every device language; 6.443 becomes
        // "6.4".
        return String.format(java.util.Locale.US, "%.1f", calculateScreenWidthDG());
    }

    public static ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        Context context = getLastContextUsingReflection();
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) am.getMemoryInfo(memoryInfo);
        }
        // Without a context or ActivityManager, the MemoryInfo comes back unfilled, with its
        // default field values.
        return memoryInfo;
    }

    /**
     * True when a service of that class runs in the foreground of this app.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunningInF(Context context, Class<?> serviceClass) {
        if (context == null) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // getRunningServices is deprecated, and on newer Android it lists only the caller's own
        // services, which is all this check looks for.
        for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the fully qualified class name and also needs the foreground flag, so a
            // service that runs only in the background gives false.
            if (serviceClass.getName().equals(service.service.getClassName()) && service.foreground)
                return true;
        }
        return false;
    }

    public static Activity scanForActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; an application context or a
        // plain base context ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * True while the activity is in picture-in-picture mode.
     */
    public static boolean hasPIP(Activity activity) {
        // The version check comes first, so isInPictureInPictureMode is never called below API 24.
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }

    /**
     * True when a presentation display (a second screen, a cast or a recording) is attached.
     */
    public static boolean checkForPresentationDisplays() {
        Context context = getLastContextUsingReflection();
        if (context == null) return false;
        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // Any display in the presentation category counts; the displays are queried again on every
        // call.
        return dm != null && dm.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).length > 0;
    }

    // ---- user and geo ----

    private static UserConfig user() {
        // Read again on every call, so changes to the user config show at once.
        return ConfigLoader.get().getUserConfig();
    }

    public static String getGeoCountry() {
        // The country the server reported wins; the user config's country is only the fallback.
        return !TextUtils.isEmpty(geoCountry) ? geoCountry : user().getCountry();
    }

    /**
     * Keeps the country the server reported; null or empty leaves it as it was.
     */
    public static void setGeoCountry(String country) {
        // A later empty result therefore cannot wipe out a good value.
        if (!TextUtils.isEmpty(country)) geoCountry = country;
    }

    public static String getGeoState() {
        return user().getState();
    }

    public static String getGeoCity() {
        return user().getCity();
    }

    public static String getLatLong() {
        return user().getLatLong();
    }

    public static int getUserAge() {
        return user().getAge();
    }

    public static String getGender() {
        return user().getGender();
    }

    public static long getUserSessionInterval() {
        return USER_SESSION_INTERVAL;
    }

    /**
     * A new random id; the seed names what it is for and is mixed in.
     */
    public static String getSSID(String seed) {
        // The random UUID and nanoTime make every result different, and MD5 makes it 32 hex digits
        // whatever the seed's length; a null seed is used as the text "null".
        return Util.getMD5(seed + UUID.randomUUID() + System.nanoTime());
    }

    // ---- text ----

    public static String encode(String s) {
        // Null gives an empty string, unlike Util.urlEncodeUTF8.
        if (s == null) return "";
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so returning the raw string is not expected to happen.
            return s;
        }
    }

    /**
     * Resolves HTML entities and drops tags; null stays null.
     */
    public static String decodeHtml(String s) {
        // An empty string is returned unchanged as well.
        if (TextUtils.isEmpty(s)) return s;
        // This form of Html.fromHtml exists from API 24.
        return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    // ---- numbers and units ----

    public static long getCurrentTimestampInSec() {
        // Integer division truncates: 1999 ms counts as 1 s.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * A random int from min to max, both included.
     */
    public static int randInt(int min, int max) {
        // The bound is max - min + 1, so randInt(3, 5) picks 3, 4 or 5; when max is below min the
        // bound is not positive and nextInt throws.
        return min + random.nextInt(max - min + 1);
    }

    /**
     * The index of the value in arr nearest to target (the first of equals); -1 for an empty array.
     */
    public static int findClosest(int[] arr, int target) {
        if (arr == null || arr.length == 0) return -1;
        int best = 0;
        for (int i = 1; i < arr.length; i++) {
            // Distances are computed as long, so values near the int limits cannot overflow. The
            // strict < keeps the first of equal distances: for {10, 20, 30} and target 25, indexes
            // 1 and 2 are both 5 away, and 1 is returned.
            if (Math.abs((long) arr[i] - target) < Math.abs((long) arr[best] - target)) best = i;
        }
        return best;
    }

    public static int dp2Pixel(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26.
        return Math.round(dp * metrics().density);
    }

    public static float dp2px(Resources resources, float dp) {
        // Not rounded, unlike dp2Pixel.
        return dp * resources.getDisplayMetrics().density;
    }

    public static int pxToDP(Resources resources, int px) {
        // Divided as floats, then rounded: 100 px at density 2.625 is about 38.1, which gives 38.
        return Math.round(px / resources.getDisplayMetrics().density);
    }

    // ---- volume ----

    /**
     * The music stream's volume in percent of its maximum.
     */
    public static int getVolume(AudioManager audioManager) {
        if (audioManager == null) return 0;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The max <= 0 check avoids dividing by zero. The percentage is rounded: level 7 of a
        // maximum of 15 is 46.67 %, which gives 47.
        return max <= 0 ? 0 : Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    /**
     * Sets the music stream's volume to percent (0 to 100) of its maximum.
     */
    public static void updateVolume(AudioManager audioManager, int percent) {
        if (audioManager == null) return;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Clamped, so a percentage out of range cannot ask for a negative or over-maximum level.
        int p = Math.max(0, Math.min(100, percent));
        // Flag 0 changes the level without showing UI or playing a sound; 47 % of 15 is 7.05,
        // which rounds back to 7.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(max * p / 100f), 0);
    }

    // ---- serialized objects and files ----

    public static byte[] getSerializedString(Serializable obj) throws java.io.IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Closing the ObjectOutputStream flushes its buffer, so toByteArray must run after the
        // try; reading bos inside it could miss the last bytes.
        try (ObjectOutputStream out = new ObjectOutputStream(bos)) {
            out.writeObject(obj);
        }
        return bos.toByteArray();
    }

    public static Serializable getSerializedObject(byte[] data) throws java.io.IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // The bytes must come from an ObjectOutputStream, such as getSerializedString's; other
            // bytes fail the stream header check with an IOException.
            return (Serializable) in.readObject();
        }
    }

    /**
     * Writes the object into the app's files folder under that name.
     */
    public static boolean writeObjectToFile(Context context, String fileName, Object obj) {
        if (context == null) context = getLastContextUsingReflection();
        if (context == null) return false;
        // Overwrites any earlier file with that name. If obj or anything it refers to cannot be
        // serialized, the write throws and false is returned.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), fileName)))) {
            out.writeObject(obj);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads back an object written by {@link #writeObjectToFile}; null when there is none, it cannot
     * be read, or it is older than ttl ms.
     */
    public static Object readFromFile(Context context, String fileName, long ttl) {
        if (context == null) context = getLastContextUsingReflection();
        if (context == null) return null;
        File file = new File(context.getFilesDir(), fileName);
        // Age is measured from the file's last-modified time: with a ttl of 60000, a file written
        // 61 s ago counts as absent.
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > ttl) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Any failure to read, including a class that changed since the write, gives null.
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
