/*
 * A singleton that turns player status codes into Google Analytics events and sends each one to a
 * list of at most five trackers in the normal path. sendGAnalytics first maps the code to an event
 * name, choosing the audio or video table from status.isAudio. It then builds a slash-separated
 * label from page config and an action from stream details, and sendEvent sends one hit per
 * tracker. The static Analytics instance has to be set by initGA or setDefaultTracker before any
 * tracker is created from it. Label, action and time formatting share one StringBuilder and
 * Formatter held by the instance.
 */
package in.slike.player.v3.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.gtm.zzbv;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

import analytics.Analytics;
import analytics.EventBuilder;
import analytics.HitBuilder;
import analytics.Tracker;

public class GAManager {


    public final String TAG = getClass().getName();
    /**
     * Created lazily by get() with a double-checked lock.
     */
    private static GAManager Instance = null;
    private static Analytics sAnalytics;
    /**
     * sTracker is shared by every path. sendEvent also reassigns it, so after a send it refers to
     * the last tracker in the list.
     */
    private static Tracker sTracker, appTracker;
    /**
     * stringForTime treats this value as zero.
     */
    private final long TIME_UNSET = -9223372036854775807L;
    /**
     * Reused by the label and action builders. Each one resets the length to 0 first, and its
     * result is copied out with toString before the next use.
     */
    private StringBuilder sb;
    private Formatter formatter;
    /**
     * Makes the view event fire at most once per request: a request code clears it and the first
     * qualifying view sets it.
     */
    private boolean mediaViewed;

    //Video Events
    private static final String VIDEO_REQUEST = "VIDEOREQUEST";
    private static final String VIDEO_READY = "VIDEOREADY";
    private static final String VIDEO_START = "VIDEOSTART";
    private static final String VIDEO_VIEW = "VIDEOVIEW";
    private static final String VIDEO_PLAY = "VIDEOPLAY";
    private static final String VIDEO_PAUSE = "VIDEOPAUSE";
    private static final String VIDEO_SEEKED = "VIDEOSEEK";
    private static final String VIDEO_ENDED = "VIDEOENDED";
    private static final String VIDEO_COMPLETE = "VIDEOCOMPLETE";
    private static final String VIDEO_REPLAY = "VIDEOREPLAY";

    //Audio Events
    private static final String AUDIO_REQUEST = "AUDIOREQUEST";
    private static final String AUDIO_READY = "AUDIOREADY";
    private static final String AUDIO_START = "AUDIOSTARTS";
    private static final String AUDIO_VIEW = "AUDIOVIEW";
    private static final String AUDIO_PLAY = "AUDIOPLAY";
    private static final String AUDIO_PAUSE = "AUDIOPAUSE";
    private static final String AUDIO_SEEKED = "AUDIOSEEK";
    private static final String AUDIO_ENDED = "AUDIOENDED";
    private static final String AUDIO_COMPLETE = "AUDIOCOMPLETE";
    /**
     * Trackers that sendEvent sends to, in insertion order.
     */
    private static ArrayList<Tracker> gaTrakingIDList;
    /**
     * The ID most recently passed to addGAAnalytics, read when creating the default tracker.
     */
    private String gaTrakingID;


    /**
     * Creates sTracker from gaTrakingID on first use and marks it active. If it is still missing,
     * it throws rather than returning null.
     */
    private Tracker getGaTracker() {

        if (!TextUtils.isEmpty(gaTrakingID) && GAManager.sTracker == null) {
            GAManager.sTracker = sAnalytics.newTracker(gaTrakingID);
            GAManager.sTracker.active = true;
        }

        if (GAManager.sTracker == null) {
            throw new IllegalStateException("Tracker is not initialised. You must call initializeGa before using. ");
        }

        return GAManager.sTracker;
    }

    @SuppressLint("MissingPermission")
    public void initGA(Context context) {
        // Only fetches the Analytics instance; no tracker is created or listed here.
        sAnalytics = zzbv.zzg(context).zzc();
    }

    /**
     * Does nothing until the tracker list exists. The value argument is never added to the hit.
     */
    public void sendEvent(String category, String action, String label, int value) {
        if (gaTrakingIDList == null) {
            return;
        }
        for (int i = 0; i < gaTrakingIDList.size(); i++) {
            sTracker = gaTrakingIDList.get(i);
            EventBuilder eventBuilder = new EventBuilder();
            // "&ec", "&ea" and "&el" are the Measurement Protocol keys for event category, action
            // and label.
            eventBuilder.set("&ec", category);
            eventBuilder.set("&ea", action);
            eventBuilder.set("&el", label);
            HitBuilder builder = eventBuilder;
            sTracker.send(builder.build());
        }
    }

    /**
     * Only the first call with a non-empty ID creates and lists a tracker. Once sTracker is set,
     * later calls change nothing. A null gaID throws NullPointerException at isEmpty.
     */
    public synchronized void setDefaultTracker(Context context, String gaID) {

        if (sAnalytics == null) {
            sAnalytics = zzbv.zzg(context).zzc();
        }
        if (sTracker == null) {
            if (!gaID.isEmpty()) {
                sTracker = sAnalytics.newTracker(gaID);
                setTraker(sTracker);
            }
        }
    }

    public void setGoogleAnalyticsEvent(String category, String action, String label) {
        // getGaTracker throws instead of returning null, so a missing tracker surfaces here as
        // IllegalStateException.
        if (getGaTracker() == null) {
            return;
        }
        Tracker gaTracker = getGaTracker();
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.set("&ec", category);
        eventBuilder.set("&ea", action);
        eventBuilder.set("&el", label);
        HitBuilder builder = eventBuilder;
        gaTracker.send(builder.build());
    }

    /**
     * Replaces the Analytics instance and then registers gaID through addGAAnalytics.
     */
    public void initGA(Context context, String gaID) {
        sAnalytics = zzbv.zzg(context).zzc();
        addGAAnalytics(gaID);
    }

    private GAManager() {

        sb = new StringBuilder();
        formatter = new Formatter(Locale.getDefault());
    }

    public static GAManager get() {
        if (Instance == null) {
            synchronized (GAManager.class) {
                if (Instance == null) {
                    Instance = new GAManager();
                }
            }
        }
        return Instance;

    }

    /**
     * Maps a status code to an audio event name, or "" when no event applies; code 13 has no audio
     * form. Code 5 at position 2500 gives "". At 3200 it gives AUDIOVIEW and sets mediaViewed, and
     * later 5s give "" until code 1 resets it.
     */
    private String getGAAudioCategory(int code, Status status) {
        String gaEventCode = "";
        if (code == 1) { //VIDEO_REQUEST
            gaEventCode = AUDIO_REQUEST;
            mediaViewed = false;
        } else if (code == 2) { //VIDEO_READY
            gaEventCode = AUDIO_READY;
        } else if (code == 4) { //VIDEO_START
            gaEventCode = AUDIO_START;
        } else if (code == 12) { //VIDEO_ENDED
            gaEventCode = AUDIO_ENDED;
        } else if (code == 14) { //VIDEO_COMPLETE
            gaEventCode = AUDIO_COMPLETE;
        } else if (code == 7) { //VIDEO_PAUSE
            gaEventCode = AUDIO_PAUSE;
        } else if (code == 6) { //VIDEO_PLAY
            gaEventCode = AUDIO_PLAY;
        } else if (code == 11) {//VIDEO_SEEKED
            gaEventCode = AUDIO_SEEKED;
        } else if (!mediaViewed && code == 5) {//VIDEO_VIEW
            if (status.position >= 3000) {
                gaEventCode = AUDIO_VIEW;
                mediaViewed = true;
            }
        }
        return gaEventCode;
    }

    /**
     * Example: business "news", empty section, pageSection "home", no autoplay gives
     * "ANDROID/news//home//user-gen". Empty parts still keep their slashes, and the media ID slot
     * is always empty.
     */
    private String getGACategoryLable(Status status) {
        String business = ConfigLoader.get().getConfig().getBusiness();
        String section = ConfigLoader.get().getPageConfig().getSection();
        String pageSection = ConfigLoader.get().getPageConfig().getPageSection();
        String mediaID = "";
        boolean autoPlay = ConfigLoader.get().getPlayerConfig().isAutoPlay();

        sb.setLength(0);
        sb.append("ANDROID");
        business = TextUtils.isEmpty(business) ? "" : business;
        sb.append("/").append(business);
        section = TextUtils.isEmpty(section) ? "" : section;
        sb.append("/").append(section);
        pageSection = TextUtils.isEmpty(pageSection) ? "" : pageSection;
        sb.append("/").append(pageSection);
        sb.append("/").append(mediaID);
        String gaCategoryLable = autoPlay ? "/autoplay" : "/user-gen";
        sb.append(gaCategoryLable);

        return sb.toString();
    }

    /**
     * Example: title "Match", no vendor, not live, duration 125000 ms gives "Match//VOD/02:05".
     * The config title is used only when the stream has no name, and any exception yields "".
     */
    private String getGAMediaAction(MediaConfig mediaConfig, Status status) {
        try {
            Stream stream = ConfigLoader.get().getStream(status.id);
            String title = stream != null ? stream.getName() : "";
            if (mediaConfig != null) {
                title = TextUtils.isEmpty(title) ? mediaConfig.getTitle() : title;
            }
            String vendor_name = stream != null ? stream.getVendor_name() : "";
            int is_live = stream != null ? stream.getIsLive() : 0;
            sb.setLength(0);
            if (!TextUtils.isEmpty(title)) {
                sb.append(title);
            }
            if (!TextUtils.isEmpty(vendor_name)) {
                sb.append("/").append(vendor_name);
            } else {
                sb.append("/");
            }
            sb.append(is_live == 1 ? "/Live" : "/VOD");
            if (status.duration > 0) {
                String totalDurationString = stringForTime(status.duration);
                sb.append("/").append(totalDurationString);
            } else {
                sb.append("/");
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same mapping as the audio version with video names, plus code 13 for replay. The view event
     * needs position of at least 3000 and fires once per request.
     */
    private String getGAMediaCategory(int code, Status status) {
        String gaEventCode = "";
        if (code == 1) { //VIDEO_REQUEST
            gaEventCode = VIDEO_REQUEST;
            mediaViewed = false;
        } else if (code == 2) { //VIDEO_READY
            gaEventCode = VIDEO_READY;
        } else if (code == 4) { //VIDEO_START
            gaEventCode = VIDEO_START;
        } else if (code == 12) { //VIDEO_ENDED
            gaEventCode = VIDEO_ENDED;
        } else if (code == 14) { //VIDEO_COMPLETE
            gaEventCode = VIDEO_COMPLETE;
        } else if (code == 7) { //VIDEO_PAUSE
            gaEventCode = VIDEO_PAUSE;
        } else if (code == 6) { //VIDEO_PLAY
            gaEventCode = VIDEO_PLAY;
        } else if (code == 11) {//VIDEO_SEEKED
            gaEventCode = VIDEO_SEEKED;
        } else if (code == 13) {//VIDEO_REPLAYED
            gaEventCode = VIDEO_REPLAY;
        } else if (!mediaViewed && code == 5) {//VIDEO_VIEW
            if (status.position >= 3000) {
                gaEventCode = VIDEO_VIEW;
                mediaViewed = true;
            }
        }
        return gaEventCode;
    }

    /**
     * Rounds to the nearest second by adding 500 ms. For example, 3725000 ms gives 3725 s and
     * "1:02:05", while 125000 ms gives "02:05" with no hour field.
     */
    private String stringForTime(long timeMs) {
        if (timeMs == TIME_UNSET) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // The formatter writes into its own buffer; clear it so earlier results are not repeated.
        ((StringBuilder) formatter.out()).setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * The shared tracker is reused when none exists yet, when the ID repeats or when it is empty.
     * A different ID gets a new tracker.
     */
    public void addGAAnalytics(String gaID) {
        Context lastContext = CoreUtilsBase.getLastContextUsingReflection();
        if (gaTrakingIDList == null) {
            gaTrakingIDList = new ArrayList<>();
        }
        boolean sameID = TextUtils.equals(gaID, gaTrakingID);
        gaTrakingID = gaID;
        // Reuses the shared tracker for the first or a repeated ID; a different ID gets its own
        // tracker.
        Tracker tracker = (sTracker == null || sameID || TextUtils.isEmpty(gaID))
                ? getDefaultTracker() : sAnalytics.newTracker(gaID);
        // With five or more trackers listed, this skips setTraker's cap and inserts at index 5 if
        // the tracker is absent. At exactly five that appends a sixth.
        if (gaTrakingIDList != null && gaTrakingIDList.size() >= 5) {
            if (!gaTrakingIDList.contains(tracker)) {
                gaTrakingIDList.add(5, tracker);
            }
        } else {
            setTraker(tracker);
        }
    }

    /**
     * Creates sTracker from gaTrakingID when absent. It returns null if the ID is empty, and
     * throws NullPointerException if the ID was never set.
     */
    public synchronized Tracker getDefaultTracker() {
        if (sTracker == null) {
            if (!gaTrakingID.isEmpty()) {
                sTracker = sAnalytics.newTracker(gaTrakingID);
            }
        }
        return sTracker;
    }

    /**
     * isAudio 0 or -1 selects video names and anything else audio. An empty event name stops here,
     * before the label or action is built.
     */
    public void sendGAnalytics(MediaConfig mediaConfig, int code, Status status) {
        String ga_event_code;
        /*Handle Audio/Video status here */
        if (status.isAudio == 0 || status.isAudio == -1) {
            ga_event_code = getGAMediaCategory(code, status);
        } else {
            ga_event_code = getGAAudioCategory(code, status);
        }
        if (ga_event_code.isEmpty()) {
            return;
        }
        /*Get Categories */
        String ga_category_label = getGACategoryLable(status);
        /*Get Media Action */
        String ga_media_action = getGAMediaAction(mediaConfig, status);


        sendEvent(ga_event_code, ga_media_action, ga_category_label, 0);
    }

    /**
     * Rejects duplicates and any tracker beyond five, logging the same over-limit message in both
     * cases.
     */
    public void setTraker(Tracker traker) {
        if (gaTrakingIDList == null) {
            gaTrakingIDList = new ArrayList<>();
        }
        if (!gaTrakingIDList.contains(traker) && gaTrakingIDList.size() < 5) {
            gaTrakingIDList.add(traker);
        } else {
            Log.e(TAG, "Slike Error: #Warning, You can't add trackers more than 5");
        }
    }
}
