/*
 * Turns player and ad state changes into analytics query strings and queues them for upload
 * through WorkManager. calculateAnalytics is the entry point. It filters repeated or unwanted
 * events and updates the play, buffer and pause timers in updatePlayDuration. It then hands the
 * event to sendAdData or sendVideoData, which build an "adstats~~" or "stats~~" payload. writeToDB
 * appends the "~~~~" separator and base URL, and sendToScheduler stores the row through DBHelper
 * and enqueues a delayed unique SenderWorker. The instance shares mutable state across calls:
 * timers, last known statuses, page and ad-unit sections, the reference id and the running played
 * total. init schedules the periodic prune, sender and time-sync jobs, and sendToScheduler calls
 * it lazily when it has not yet run.
 */
package in.slike.player.v3core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PageConfig;
import in.slike.player.v3core.medialoader.utils.Util;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SAException;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;

import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

import androidx.work.WorkManager;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import com.google.common.util.concurrent.ListenableFuture;

abstract class SAAbstract {
    private final String TAG = "SALog";
    /**
     * l1 to l4 are filled by splitPageSection and iu1 to iu3 by splitIuSection. They are appended
     * to outgoing payloads by getAppDataString and sendAdData, and resetPageSectionVars blanks all
     * seven.
     */
    private String l1 = "", l2 = "", l3 = "", l4 = "", iu1 = "", iu2 = "", iu3 = "";
    /**
     * The durations are millisecond differences between Status timestamps and are cleared after
     * each video send. An intervalTime of -1 switches analytics off in calculateAnalytics;
     * otherwise it is the minimum gap before an unchanged state is sent again. breakPosition holds
     * the content position captured when an ad break begins.
     */
    private long playedDuration = 0, bufferDuration = 0, pauseDuration = 0, intervalTime = 30000,
            breakPosition;
    /**
     * recordedTime is the timestamp of the last video event that reached the end of sendVideoData.
     * adLoadTimeStamp is the base from which the ad load times atl and atc are measured.
     */
    private long recordedTime = 0, adLoadTimeStamp = 0;
    /**
     * Running sum of played time across video events. It is reset at state 2, and at states 12, 13
     * and 1 before the current pd is added.
     */
    private long totalPD = 0;
    /**
     * Reference id sent as rid. States 16, 12 and 14 set it to the current stream id.
     */
    private String strRefID = "";
    /**
     * Static, so all instances share it. It is passed to TimeSyncWorker under the key "tuarr" and
     * replaced by setTimeSyncs or updateTimeSyncs.
     */
    private static String[] arrSyncs = new String[]{"https://livelogs.player.example/time", "http://livelogs.player.example/time"};
    /**
     * Previous video and ad statuses, used to drop duplicate events and to decide whether a play
     * span just ended.
     */
    public Status lastKnownStatus = null;
    public AdsStatus lastKnownAdStatus = null;
    public String currentMediaID = "";
    /**
     * Start timestamps of the current play, buffer and pause spans; 0 means no span is open.
     */
    private long bufferStartTime = 0, playStartTime = 0, pauseStartTime = 0;
    /**
     * When isTesting is true, sendErrorAnalytics contributes nothing. isInit is set by init so
     * that sendToScheduler schedules the background jobs only once per instance.
     */
    private boolean isTesting = false, isInit = false;

    /**
     * Last positive ad duration and position seen. State 22 resets both so that a new ad does not
     * inherit them.
     */
    private int adDuration = 0, adPosition = 0;
    private boolean adBreakPeriod = false;

    /**
     * Optional lock; init holds its read lock while scheduling, but only when the field has been
     * set.
     */
    public ReadWriteLock readWriteLock;

    /**
     * Schedules SenderWorker every 15 minutes (15*60*1000 = 900000 ms) while a network is
     * connected and the battery is not low. Because of the KEEP policy, an existing job with the
     * same unique name is left running, so repeated calls do not restart its period. The method
     * then refreshes the time-sync schedule.
     */
    private void createPeriodicSender(final Context context) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        constraintsBuilder.setRequiresBatteryNotLow(true);
        Constraints constraints = constraintsBuilder.build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SenderWorker.class,
                15 * 60 * 1000, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag("SASENDERPERIODIC")
                .build();
        WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork("SASENDERPERIODIC", ExistingPeriodicWorkPolicy.KEEP, request);

        rescheduleTimeSync(context);
    }

    private void rescheduleTimeSync(final Context context) {
        // clear the previously scheduled time sync
        WorkManager workManager = WorkManager.getInstance(context);
        // The later enqueue is not unique, so without this cancel every call would add one more
        // periodic sync job.
        workManager.cancelAllWorkByTag("SATIMESYNC");

        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        constraintsBuilder.setRequiresBatteryNotLow(true);
        Constraints constraints = constraintsBuilder.build();
        // The worker gets the array held in arrSyncs at scheduling time, so a later change to
        // arrSyncs takes effect only after another reschedule.
        Map<String, String[]> map = new HashMap<>();
        map.put("tuarr", arrSyncs);
        Data inputData = new Data(map);
        Data.toByteArrayInternalV1(inputData);

        // 3*60*60*1000 = 10800000 ms, a three-hour period.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(TimeSyncWorker.class,
                3 * 60 * 60 * 1000, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag("SATIMESYNC")
                .build();
        WorkManager
                .getInstance(context)
                .enqueue(request);
    }

    /**
     * Maps an ad state code to an evt code, appends the shared ad, content and page fields, and
     * stores the payload only if an evt was added. A null status or state -10 is ignored. States
     * 53 and 54 only toggle the ad-break flag and add no evt, so they are never written.
     */
    private void sendAdData(Stream stream, Status status, AdsStatus statusInfo) {
        if (statusInfo == null || statusInfo.currentState == -10)
            return;

        StringBuilder sb = new StringBuilder();
        sb.append("adstats~~");

        // Each listed state appends one evt code. Some states also move adLoadTimeStamp so that
        // the next timing event measures from them. Unlisted states add no evt and are dropped at
        // the final check.
        switch (statusInfo.currentState) {

            case 23:
                sb.append("&evt=");
                sb.append(10);
                // Example: state 22 at t=1000 sets the base, then state 23 at t=1450 gives atl=450
                // and moves the base to 1450.
                statusInfo.adDataFetchTime = (int) (statusInfo.timestamp - adLoadTimeStamp);
                sb.append("&atl=");
                sb.append(statusInfo.adDataFetchTime);
                sb.append("&");
                sb.append(DeviceDetails.getFixedOSString());
                adLoadTimeStamp = statusInfo.timestamp;
                sb.append(ConfigLoader.get().getConfig().toString());
                break;

            case 22:

                sb.append("&evt=");
                sb.append(0);
                adLoadTimeStamp = statusInfo.timestamp;
                adDuration = 0;
                adPosition = 0;
                // A new prefetch id is drawn only for the first ad (index 0) of a prefetch
                // request, so later ads in the same pod keep the same pfid.
                if (statusInfo.currentAdsIndex == 0 && statusInfo.isPrefetch)
                    CoreUtilsBase.pfID = CoreUtilsBase.getSSID(".pfid");
                sb.append("&atr=");
                sb.append(0);
                sb.append(ConfigLoader.get().getConfig().toString());
                sb.append("&");
                sb.append(DeviceDetails.getFixedOSString());
                break;

            case 27:

                sb.append("&evt=");
                sb.append(14);
                break;

            case 28:

                sb.append("&evt=");
                sb.append(9);
                sb.append("&ac=1");
                break;

            case 29:

                sb.append("&evt=");
                sb.append(8);
                sb.append("&as=1");
                break;

            case 26:

                sb.append("&evt=");
                sb.append(7);
                adLoadTimeStamp = statusInfo.timestamp;
                break;

            case 31:

                sb.append("&evt=");
                sb.append(3);
                break;

            case 32:

                sb.append("&evt=");
                sb.append(4);
                break;

            case 33:

                sb.append("&evt=");
                sb.append(5);
                break;

            case 34:

                sb.append("&evt=");
                sb.append(6);
                break;

            case 36:

                sb.append("&evt=");
                sb.append(11);
                break;

            case 37:

                sb.append("&evt=");
                sb.append(12);
                break;

            case 38:

                sb.append("&evt=");
                sb.append(13);
                break;

            case 53:

                // remember the content position at which the ad break started
                this.adBreakPeriod = true;
                if (status != null) {
                    breakPosition = status.position;
                }
                break;

            case 54:

                this.adBreakPeriod = false;
                break;

            case 39:

                // A prefetch failure also draws a new prefetch id, so the next prefetch is
                // reported under a fresh pfid.
                if (statusInfo.isPrefetch)
                    CoreUtilsBase.pfID = CoreUtilsBase.getSSID(".pfid");
                sb.append("&evt=");
                sb.append(2);
                if (status != null) {
                    sb.append("&k=");
                    sb.append(status.id);
                }
                if (statusInfo.adError != null) {
                    sb.append("&err=");
                    sb.append(statusInfo.adError.getCode());
                }
                break;

            case 35:

                sb.append("&evt=");
                sb.append(1);
                try {
                    sb.append("&adti=");
                    // The title is URL-encoded because it goes into a query string. If encoding
                    // throws, "&adti=" stays in the payload with no value.
                    sb.append(URLEncoder.encode(statusInfo.title, "UTF-8"));
                } catch (Exception e) {
                }
                // Continuing the example: state 35 at t=2100 after the base of 1450 gives atc=650.
                statusInfo.adMediaLoadTime = (int) (statusInfo.timestamp - adLoadTimeStamp);
                sb.append("&atc=");
                sb.append(statusInfo.adMediaLoadTime);
                sb.append(ConfigLoader.get().getConfig().toString());
                sb.append("&");
                sb.append(DeviceDetails.getFixedOSString());
                adLoadTimeStamp = statusInfo.timestamp;
                break;

            default:

        }

        if (statusInfo.totalAds > 0) {
            sb.append("&mrtad=");
            sb.append(statusInfo.totalAds);
            sb.append("&rt=");
            sb.append(statusInfo.currentAdsIndex);
        }
        if (!TextUtils.isEmpty(statusInfo.adId)) {
            sb.append("&vai=");
            sb.append(statusInfo.adId);
        }
        // While an ad break is open, vp reports the content position where the break began rather
        // than the live position, so every event inside the break carries the same value.
        if (status != null) {
            long pos = 0L;
            if (this.adBreakPeriod) {
                pos = this.breakPosition;
            } else {
                pos = status.position;
            }
            sb.append("&vp=");
            sb.append(pos);
            sb.append("&vd=");
            sb.append(status.duration);
        }

        int adType = statusInfo.adType;
        sb.append("&adt=");
        // Ad type 4 is reported as adt=2 with adty=2; any other type is sent unchanged with
        // adty=1.
        if (adType == 4) {
            sb.append(2);
            sb.append("&adty=");
            sb.append("2");
        } else {
            sb.append(statusInfo.adType);
            sb.append("&adty=");
            sb.append("1");
        }
        sb.append("&s=");
        sb.append(statusInfo.adsProvider);

        // Only positive values overwrite the stored ones, so an event that carries 0 reuses the
        // last known ad duration and position.
        if (statusInfo.duration > 0)
            adDuration = statusInfo.duration;
        if (statusInfo.position > 0)
            adPosition = statusInfo.position;

        if (statusInfo.adSeq > 0) {
            sb.append("&ad_seq=");
            sb.append(statusInfo.adSeq);
        }

        sb.append("&adu=");
        sb.append(adDuration);
        // cp is chosen in order. Inside a break it is breakPosition. State 26 reports the full ad
        // duration (adDuration 30 gives cp=30). State 27 gets no cp. Any other state uses the ad's
        // own position.
        if (this.adBreakPeriod) {
            sb.append("&cp=");
            sb.append(this.breakPosition);
        } else if (statusInfo.currentState == 26) {
            adPosition = adDuration;
            sb.append("&cp=");
            sb.append(adPosition);
        } else if (statusInfo.currentState != 27) {
            sb.append("&cp=");
            sb.append(statusInfo.position);
        }


        sb.append("&m=");
        sb.append(status != null ? status.muted : 0);
        sb.append("&ci=");
        sb.append(statusInfo.campaignId);
        sb.append("&rt=");
        sb.append(statusInfo.retryCount);
        sb.append("&vl=");
        sb.append(ConfigLoader.get().getPlayerConfig().getPlayerVolume());
        sb.append("&k=");
        sb.append(status != null ? status.id : "");
        sb.append("&ss=");
        sb.append(stream.ss);
        sb.append("&ts=");
        sb.append(stream.ts);
        sb.append("&iu1=");
        sb.append(iu1);
        sb.append("&iu2=");
        sb.append(iu2);
        sb.append("&iu3=");
        sb.append(iu3);

        // sg is added only when the page config supplies a non-empty value.
        String strSG = ConfigLoader.get().getPageConfig().getSgParams();
        if (!strSG.isEmpty()) {
            sb.append("&sg=");
            sb.append(strSG);
        }
        sb.append("&pfid=");
        sb.append(CoreUtilsBase.pfID);
        sb.append("&av=");
        sb.append(CoreUtilsBase.getAppVersion());

        sb.append("&ets=");
        sb.append(statusInfo.timestamp);
        try {
            // Only payloads that gained an evt are stored. The exception is caught so that a
            // storage rejection does not propagate into the player callback.
            if (sb.toString().contains("&evt="))
                writeToDB(sb);
        } catch (InvalidParameterException e) {

        }
    }

    /**
     * Builds the device and page fragment for session-start events; every call here passes 0 for
     * it. If any lookup in the block throws, the method returns null instead of a partial string.
     */
    private String getAppDataString(long itTime) {
        String deviceData = null;
        // Obtains a Context through CoreUtilsBase, used only for the network-type lookup.
        Context mContext = CoreUtilsBase.getLastContextUsingReflection();
        try {
            deviceData = "&it=" + itTime
                    + "&st=" + 0
                    + "&sr=" + DeviceDetails.getScreenResolution()
                    + "&te=" + 1
                    + "&ce=" + (CookieManager.getInstance().acceptCookie() ? 1 : 0)
                    + "&tg="
                    + "&nt=" + CoreUtilsBase.getMobileNetworkType(mContext)
                    + "&arc=" + CoreUtilsBase.getStrCPU()
                    + "&sd=" + CoreUtilsBase.getDeviceSize()
                    + "&dm=" + ConfigLoader.get().getConfig().toString()
                    + "&l1=" + l1
                    + "&l2=" + l2
                    + "&l3=" + l3
                    + "&l4=" + l4
                    + "&ap=" + ConfigLoader.get().getPlayerConfig().isAutoPlay()
                    + "&ps=" + 2;
        } catch (Exception e) {

        }
        return deviceData;
    }

    /**
     * Closes all open timer spans and blanks the stream's ss and ts, so that states 0 and 1 can
     * assign fresh ones.
     */
    private void resetVars(Stream stream) {
        bufferStartTime = 0;
        playStartTime = 0;
        pauseStartTime = 0;

        if (stream != null) {
            stream.ss = "";
            stream.ts = "";
        }
    }

    /**
     * Returns the error fragment appended to state 9 events. It includes the URL-encoded stream
     * name, the exception text and code, the live and audio flags, and the position and replay
     * count. The latter two default to 0 when the status is null.
     */
    private String sendErrorAnalytics(Stream stream, Status statusInfo, SAException saException) {
        if (isTesting) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            if (stream != null)
                sb.append("&url=").append(URLEncoder.encode(stream.getName(), "UTF-8"));
        } catch (Exception e) {
        }
        if (saException != null)
            sb.append("&errtext=").append(saException.getMessage()).append("&errcode=").append(saException.getCode());
        // The il key is always written, but its value and the ia pair are added only when a stream
        // is present.
        sb.append("&il=");
        if (stream != null)
            sb.append(stream.isLive == 1 ? "1" : "0").append("&ia=").append(stream.audioOnly);

        return sb.append("&rid=")
                .append(strRefID)
                .append("&cdn=")
                .append(CoreUtilsBase.getHostName())
                .append("&vp=")
                .append(statusInfo != null ? statusInfo.position : 0L)
                .append("&rtc=")
                .append(statusInfo != null ? statusInfo.replayCount : 0)
                .append("&")
                .append(DeviceDetails.getFixedOSString())
                .append(ConfigLoader.get().getConfig().toString())
                .toString();
    }

    /**
     * Splits a dotted section into at most four parts. The first three go to l1, l2 and l3, and
     * the fourth keeps any remaining dots. Example: "news.india.delhi.city.local" gives l1=news,
     * l2=india, l3=delhi and l4="city.local". Empty parts leave the previous value in place.
     */
    private void splitPageSection(String section) {
        if (TextUtils.isEmpty(section)) {
            return;
        } else {
            StringBuilder combined = new StringBuilder();
            String[] arrSections = section.split("\\.", 4);

            for (int i = 0; i < arrSections.length; i++) {
                if (!TextUtils.isEmpty(arrSections[i]) && i == 0) {
                    l1 = arrSections[i];
                } else if (!TextUtils.isEmpty(arrSections[i]) && i == 1) {
                    l2 = arrSections[i];
                } else if (!TextUtils.isEmpty(arrSections[i]) && i == 2) {
                    l3 = arrSections[i];
                } else if (!TextUtils.isEmpty(arrSections[i]) && i > 2) {
                    combined.append(arrSections[i]);
                    l4 = combined.toString();
                }
            }
        }
    }

    /**
     * Updates the timers from the incoming state. lastKnownStatus still refers to the previous
     * event here, because calculateAnalytics assigns it only after this call. States 1 and 13
     * clear play timing. Example: state 5 at t=1000 opens play, then state 7 at t=4000 after it
     * gives playedDuration=3000 and opens a pause at 4000.
     */
    private void updatePlayDuration(Status statusInfo) {
        if (statusInfo != null && (statusInfo.currentState == 1 || statusInfo.currentState == 13)) {
            destroyPlayerTypeDurations();
        } else {
            switch (statusInfo.currentState) {
                // The first state 8 opens the span and reports bd=0. The start then moves to the
                // current timestamp, so a later state 8 at +500 ms reports bd=500.
                case 8: {
                    if (bufferStartTime == 0) {
                        bufferStartTime = statusInfo.timestamp;
                    }
                    bufferDuration = statusInfo.timestamp - bufferStartTime;
                    // Closes a play span when buffering follows a state 5, so time spent playing
                    // up to this point is counted in pd.
                    if (lastKnownStatus != null && lastKnownStatus.currentState == 5) {
                        playedDuration = statusInfo.timestamp - playStartTime;
                    }
                    //reset all redundant time parameters
                    bufferStartTime = statusInfo.timestamp;
                    playStartTime = 0;
                    pauseStartTime = 0;
                    break;
                }
                case 5: {
                    if (playStartTime == 0) {
                        playStartTime = statusInfo.timestamp;
                    }
                    bufferStartTime = 0; //playing has resumed, reset all buffer related variables
                    pauseStartTime = 0; // playing has resumed, reset paused var
                    playedDuration = statusInfo.timestamp - playStartTime; // calculate the duration
                    break;
                }
                case 7: {
                    if (pauseStartTime == 0) {
                        pauseStartTime = statusInfo.timestamp;
                    }
                    if (lastKnownStatus != null && lastKnownStatus.currentState == 5) {
                        playedDuration = statusInfo.timestamp - playStartTime;
                    }

                    bufferStartTime = 0; //reset all redundant time parameters
                    playStartTime = 0;
                    // pauseDuration is measured from the first state 7 of the pause, because
                    // pauseStartTime is set only while it is 0.
                    pauseDuration = statusInfo.timestamp - pauseStartTime;
                    break;
                }
                case 10: {
                    if (lastKnownStatus != null && lastKnownStatus.currentState == 5) {
                        playedDuration = statusInfo.timestamp - playStartTime;
                    }
                    bufferStartTime = 0;
                    playStartTime = 0;
                    pauseStartTime = 0;
                    break;
                }
                // State 6 opens a play span without measuring anything, so a following state 7, 8
                // or 10 can measure from it if the previous status was 5.
                case 6: {
                    if (playStartTime == 0) {
                        playStartTime = statusInfo.timestamp;
                    }
                    bufferStartTime = 0;
                    pauseStartTime = 0;
                    break;
                }
            }
        }
    }

    /**
     * Clears played time and all start marks, leaving bufferDuration and pauseDuration for the
     * next send to reset.
     */
    private void destroyPlayerTypeDurations() {
        playedDuration = 0;
        bufferStartTime = 0;
        playStartTime = 0;
        pauseStartTime = 0;
    }

    /**
     * Appends the "~~~~" separator and base URL, which produces the "payload~~~~url" form that
     * sendToScheduler checks for.
     */
    private void writeToDB(StringBuilder sb) throws InvalidParameterException {
        sb.append("~~~~").append(CoreUtilsBase.getAnalyticsBaseURL());
        sendToScheduler(CoreUtilsBase.getLastContextUsingReflection(), sb.toString());
    }

    public void calculateAnalytics(MediaConfig mediaConfig, Status statusInfo, AdsStatus adsStatus) {
        // collect analytics only when an interval is set, data may be sent and a MediaConfig is given
        if (intervalTime == -1 || !ConfigResolver.get().canSendData() || mediaConfig == null)
            return;

        // A state 8 arriving straight after a 7 is dropped before any timer is touched.
        if (lastKnownStatus != null && lastKnownStatus.currentState == 7 && statusInfo.currentState == 8) {
            return;
        }

        // Events for a stream that ConfigLoader does not know by this id are ignored.
        Stream stream = ConfigLoader.get().getStream(statusInfo.id);
        if (stream == null) {
            return;
        }

        // A status without a duration takes the stream's duration and load time.
        if (statusInfo.duration == 0) {
            statusInfo.duration = stream.duration;
            statusInfo.mediaDataLoadTime = (int) stream.getLoadTime();
        }

        boolean shouldSend = false;

        updatePlayDuration(statusInfo);
        if (statusInfo.isAudio == -1)
            statusInfo.isAudio = stream.audioOnly;
        if (adsStatus != null) {
            // An ad state equal to the last one is skipped, except state 45, which may repeat. The
            // stored ad status is updated before sending.
            if (this.lastKnownAdStatus != null && adsStatus.currentState == this.lastKnownAdStatus.currentState && adsStatus.currentState != 45) {
                return;
            }
            shouldSend = true;
            this.lastKnownAdStatus = adsStatus;
        } else {
            // A video event is sent when it is the first, when the state changed, when csb is set,
            // or when intervalTime has passed. Example: with interval 30000 and recordedTime
            // 10000, the same state at 39000 is skipped and at 40000 is sent.
            if (lastKnownStatus == null || statusInfo.currentState != lastKnownStatus.currentState || statusInfo.csb > 0 || statusInfo.timestamp - recordedTime >= intervalTime) {
                shouldSend = true;
            }
        }

        if (shouldSend) {
            if (adsStatus != null) {
                sendAdData(stream, statusInfo, adsStatus);
            } else {
                // Assigned before sendVideoData runs, so inside that method the field already
                // points at this status and is non-null for the log line.
                lastKnownStatus = statusInfo;
                sendVideoData(mediaConfig, stream, statusInfo, adsStatus);
            }
        }
    }

    /**
     * Maps a player state to an "at" code and appends per-state extras. It then adds stream, page
     * and timing fields plus pd, stores the payload if an at code was added, and records the
     * timestamp for the interval check.
     */
    private void sendVideoData(MediaConfig mediaConfig, Stream stream, Status statusInfo, AdsStatus adsStatus) {
        StringBuilder sb = new StringBuilder();
        sb.append("stats~~");
        Log.d(TAG, "statusInfo.currentState " + statusInfo.currentState + " lastKnownStatus " + lastKnownStatus.currentState);
        switch (statusInfo.currentState) {

            case 0:
            case 1:

                // States 0 and 1 start a new session. They draw a new ss and clear the
                // once-per-session flags, so states 40 and 41 can be reported again.
                resetVars(stream);
                if (stream != null) {
                    stream.ss = CoreUtilsBase.getSSID(statusInfo.id);
                    stream.ts = "";
                    stream.isDirtySS = false;
                    stream.isMediaPlayed = false;
                    stream.isMediaNFP = false;
                }
                // State 0 uses "&at=100", right after "stats~~". State 1 uses "&at=105".
                sb.append(statusInfo.currentState == 0 ? "&at=100" : "&at=105");
                sb.append("&k=");
                sb.append(statusInfo.id);
                sb.append(ConfigLoader.get().getUserConfig().toString());
                sb.append("&rid=");
                sb.append(strRefID);
                sb.append("&v=");
                String version = DeviceDetails.getPaddedString("4.0.0.57");
                sb.append(version);
                sb.append("&");
                sb.append(DeviceDetails.getFixedOSString());
                break;

            case 2:

                if (lastKnownStatus != null) {
                    if (lastKnownStatus.currentState == 13) {
                        return;
                    }
                }
                // State 12 marks ss as dirty, so the next state 2 starts under a fresh ss.
                if (stream.isDirtySS) {
                    stream.isDirtySS = false;
                    stream.ss = CoreUtilsBase.getSSID(statusInfo.id);
                    stream.ts = "";
                }
                totalPD = 0;
                // A return value of -10 means no video type was found, and stt is then omitted.
                int isAdFound = stream.getVideoType(mediaConfig);
                sb.append("&at=1");
                sb.append("&rid=");
                sb.append(strRefID);
                sb.append("&tit=0");
                sb.append("&tim=");
                sb.append(stream.getLoadTime());
                if (isAdFound != -10) {
                    sb.append("&stt=");
                    sb.append(isAdFound);
                }

                sb.append(getAppDataString(0));
                sb.append(ConfigLoader.get().getUserConfig());
                sb.append("&");
                sb.append(DeviceDetails.getFixedOSString());
                break;

            case 41:
                // States 41 and 40 are each reported once per session; their flags are cleared at
                // states 0 and 1.
                if (stream.isMediaNFP) {
                    return;
                }
                sb.append("&at=15");
                stream.isMediaNFP = true;
                break;

            case 40:

                if (stream.isMediaPlayed) {
                    return;
                }
                sb.append("&at=14");
                stream.isMediaPlayed = true;
                break;

            case 16:

                strRefID = stream.id;
                sb.append("&at=12");
                break;
            case 13:

                // A replay draws a fresh ss and reports at=1 with rpc=1. With a replayCount of 0,
                // the switch adds no at code, so the event is not stored.
                if (statusInfo.replayCount > 0) {
                    stream.isDirtySS = false;
                    stream.ss = CoreUtilsBase.getSSID(stream.id);
                    stream.ts = "";
                    sb.append("&at=1");
                    sb.append("&rpc=1");
                    sb.append("&rid=");
                    sb.append(stream.id);

                    sb.append(getAppDataString(0));
                    sb.append(ConfigLoader.get().getUserConfig().toString());
                    sb.append("&");
                    sb.append(DeviceDetails.getFixedOSString());
                }
                break;
            case 12:

                strRefID = stream.id;
                // A non-zero csb replaces the default code, so csb=8 gives at=8.
                if (statusInfo.csb != 0) {
                    sb.append("&at=").append(statusInfo.csb);
                } else
                    sb.append("&at=4");

                stream.isDirtySS = true;
                break;
            case 11:

                sb.append("&at=7");
                break;
            case 9:

                sb.append("&at=-10");
                sb.append("&k=");
                sb.append(statusInfo.id);
                sb.append(sendErrorAnalytics(stream, statusInfo, statusInfo.error));
                break;

            case 4:

                sb.append("&at=2");
                sb.append("&tsm=");
                sb.append(statusInfo.mediaLoadTime);
                sb.append("&tis=");
                // tis adds the stream load time to the media load time, so 800 plus 200 gives
                // 1000.
                sb.append(statusInfo.mediaLoadTime + stream.getLoadTime());
                break;
            case 5:

                sb.append("&at=3");
                break;
            case 6:

                sb.append("&at=10");
                break;
            case 7:

                sb.append("&at=6");
                break;
            case 8:

                sb.append("&at=9");
                break;
            case 14:

                sb.append("&at=16");
                strRefID = stream.id;
                break;
            // States not listed here add no at code. States 18 and 19 receive at=11 further down,
            // and every other unlisted state is dropped at the final check.
            default:
        }

        // calculateAnalytics passes only a stream it found, so this block runs on every call that
        // reaches it.
        if (stream != null) {
            sb.append("&ss=");
            sb.append(stream.ss);
            sb.append("&ts=");
            sb.append(stream.ts);

            if (ConfigLoader.showLogs) {
                Log.d(TAG, "statusInfo.position " + statusInfo.position);
            }
            // Live streams report du=-1 instead of a duration.
            if (stream.isLive != 1) {
                sb.append("&du=");
                sb.append(statusInfo.duration);
            } else
                sb.append("&du=-1");

            sb.append("&bd=");
            sb.append(bufferDuration);

            sb.append("&et=");
            sb.append(statusInfo.position);

            sb.append("&cbr=");
            sb.append(0);

            // States 18 and 19 add a ps value of 5 and 2 respectively. Further down they also
            // receive at=11, which is the only at code they get.
            if (statusInfo.currentState == 18) {
                sb.append("&ps=");
                sb.append("5");
            }

            if (statusInfo.currentState == 19) {
                sb.append("&ps=");
                sb.append("2");
            }

            sb.append("&vl=");
            sb.append(ConfigLoader.get().getPlayerConfig().getPlayerVolume());

            PageConfig cp = ConfigLoader.get().getPageConfig();
            /*tpl*/
            if (!TextUtils.isEmpty(cp.getPageTemplate())) {
                sb.append("&tpl=");
                sb.append(cp.getPageTemplate());
            }

            /*vid*/
            if (!TextUtils.isEmpty(stream.vendor)) {
                sb.append("&vid=");
                sb.append(stream.vendor);
            }

            // ha comes from foundAdsBlockerIssue; it is "1" when the ad status is null or not
            // skippable.
            sb.append("&ha=")
                    .append(foundAdsBlockerIssue(adsStatus));

            sb.append("&k=")
                    .append(stream.id);

            sb.append("&pt=")
                    .append(statusInfo.playerType);

            sb.append("&src=")
                    .append(statusInfo.sourceType);

            if (statusInfo.currentState == 18 || statusInfo.currentState == 19) {
                sb.append("&at=").append(11);
            }

            if (stream.isLive == 1) {
                sb.append("&il=1");
            }

            StreamUnit video = stream.getVideo(mediaConfig);
            // livet is chosen in order. Live with video sourceType -2 gives 4 when DAI fallback is
            // active, else 3. Simulive gives 5. A live stream with a key/iv gives 2. Other live
            // streams give 1. Non-live streams get no livet.
            if (stream.isLive == 1 && video.sourceType == -2) {
                sb.append(stream.isDaiFallback() ? "&livet=4" : "&livet=3");
            } else {
                if (stream.isLive == 1 && stream.isSimulive()) {
                    sb.append("&livet=5");
                } else if (stream.getIsLive() == 1 && !TextUtils.isEmpty(stream.getKeyiv())) {
                    sb.append("&livet=2");
                } else if (stream.isLive == 1) {
                    sb.append("&livet=1");
                }
            }

            if (statusInfo.isAudio == 1) {
                sb.append("&aud=");
                sb.append(statusInfo.isAudio);
            }
            // This path is taken only when adsStatus is null, so the stored ad status is cleared
            // and the next ad event is not treated as a duplicate.
            this.lastKnownAdStatus = adsStatus;
            this.lastKnownStatus = statusInfo;
        }

        sb.append("&av=").append(CoreUtilsBase.getAppVersion());
        // Session boundaries (states 12, 13 and 1) zero the running total before this event's pd
        // is added.
        if (statusInfo.currentState == 12 || statusInfo.currentState == 13 || statusInfo.currentState == 1) {
            if (totalPD > 0) {
                if (ConfigLoader.showLogs) {
                    Log.d("SARECORDED", "Total pd for the session is " + totalPD);
                }
                totalPD = 0;
            }
        }
        if (ConfigLoader.showLogs) {
            Log.d("SARECORDEDX", "Total pd for the session is " + totalPD + " with event " + K.getPlayerStateName(statusInfo.currentState));
        }
        // Example: a total of 5000 plus playedDuration 3000 gives 8000.
        totalPD += playedDuration;
        sb.append("&ets=");
        sb.append(statusInfo.timestamp);

        sb.append("&pd=");
        sb.append(playedDuration);

        // Counters are cleared so that the next event reports only time accrued after this one. An
        // open play start is kept only while state 5 continues.
        playedDuration = 0;
        bufferDuration = 0;
        pauseDuration = 0;
        if (statusInfo.currentState != 5)
            playStartTime = 0;

        if (ConfigLoader.showLogs) {
            Log.d("SARECORDED", " with event " + K.getPlayerStateName(statusInfo.currentState) + " sb " + sb.toString());
            Log.d("SARECORDED", "-----------------------------------------------------------");
        }
        try {
            // Only payloads carrying an at code are stored. The early returns above skip this step
            // and the recordedTime update below.
            if (sb.toString().contains("&at="))
                writeToDB(sb);
        } catch (InvalidParameterException e) {

        }
        // recordedTime is the base for the intervalTime check in calculateAnalytics.
        recordedTime = statusInfo.timestamp;
    }

    /**
     * The result depends only on adsStatus.skippable in both branches. It returns "-2" when the ad
     * is skippable and "1" otherwise, including when adsStatus is null.
     */
    public String foundAdsBlockerIssue(AdsStatus adsStatus) {
        String haStr = "-2";
        boolean skippable;
        if (adsStatus != null && adsStatus.adError != null && adsStatus.adError.getMessage() != null &&
                adsStatus.adError.getMessage().equalsIgnoreCase(K.getRulesName(7))
        ) {
            skippable = adsStatus.skippable;
        } else {
            skippable = adsStatus != null ? adsStatus.skippable : false;
        }

        if (skippable) {
            return haStr;
        }
        return "1";
    }

    /**
     * Returns the DBHelper from DBHelper.get(); init and sendToScheduler reach the database only
     * through this method.
     */
    public DBHelper getDB() {
        return DBHelper.get();
    }

    public SAAbstract() {
        super();
    }

    /**
     * Schedules the database prune job and the periodic sender on the application context, so the
     * jobs do not depend on the caller's lifetime. A null context does nothing and leaves isInit
     * false.
     */
    public void init(final Context context) {
        if (context == null) return;

        Lock lock = null;

        if (readWriteLock != null) {
            lock = readWriteLock.readLock();
            lock.lock();
        }

        getDB().createPeriodicPruneActivity(context.getApplicationContext());
        createPeriodicSender(context.getApplicationContext());

        isInit = true;
        if (lock != null) lock.unlock();
    }

    /**
     * Clears the page and ad-unit sections so that the next payloads do not carry values from the
     * previous page.
     */
    public void resetPageSectionVars() {
        l1 = "";
        l2 = "";
        l3 = "";
        l4 = "";
        iu1 = "";
        iu2 = "";
        iu3 = "";
    }

    /**
     * A null context or a null or empty array is ignored. The array is copied, so later changes by
     * the caller do not reach the scheduled jobs. The time sync is then rescheduled with the new
     * list.
     */
    public void setTimeSyncs(final Context context, final String[] arr) {
        if (context == null) return;
        if (arr == null) return;
        if (arr.length == 0) return;

        arrSyncs = Arrays.copyOf(arr, arr.length);

        rescheduleTimeSync(context);
    }

    /**
     * Splits on "/" and reads segments from index 3 on. Index 3 goes to iu1, index 4 to iu2, index
     * 5 is skipped, and index 6 onward are joined with leading dots into iu3. Example:
     * "/a/b/c/d/e/f/g" gives iu1=c, iu2=d and iu3=".f.g".
     */
    public void splitIuSection(String iuSection) {
        if (iuSection == null) return;
        try {
            String[] arrSections = iuSection.split("/");
            StringBuilder combined = new StringBuilder();

            for (int i = 3; i < arrSections.length; i++) {

                if (!TextUtils.isEmpty(arrSections[i]) && i == 3) {
                    iu1 = arrSections[i];
                } else if (!TextUtils.isEmpty(arrSections[i]) && i == 4) {
                    iu2 = arrSections[i];
                } else if (!TextUtils.isEmpty(arrSections[i]) && i > 5) {
                    combined.append(".");
                    combined.append(arrSections[i]);
                    iu3 = combined.toString();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs one time sync as soon as constraints allow, using the current arrSyncs. Its tag differs
     * from the periodic one, so rescheduleTimeSync does not cancel it.
     */
    public void reSyncServer(Context context) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        constraintsBuilder.setRequiresBatteryNotLow(true);
        Constraints constraints = constraintsBuilder.build();
        Map<String, String[]> map = new HashMap<>();
        map.put("tuarr", arrSyncs);
        Data inputData = new Data(map);
        Data.toByteArrayInternalV1(inputData);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TimeSyncWorker.class)
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag("SATIMESYNCOT")
                .build();
        WorkManager
                .getInstance(context)
                .enqueue(request);
    }

    /**
     * Returns WorkManager's pending query for this tag; the caller decides whether to block on it.
     */
    public ListenableFuture<List<WorkInfo>> getWorksByTag(Context context, String tag) {
        WorkManager workManager = WorkManager.getInstance(context);
        return workManager.getWorkInfosByTag(tag);
    }

    /**
     * Uses the MD5 of the title as the unique work name and clears earlier work under that name
     * and tag. It then enqueues a PollWorker that receives the title under the key "url" and runs
     * once a network is connected. An empty title returns false and schedules nothing.
     */
    public boolean addSimpleWorker(Context context, String title) {
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        String tag = Util.getMD5(title);
        // cancel any earlier work with the same name and tag
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelUniqueWork(tag);
        WorkManager tagWorkManager = WorkManager.getInstance(context);
        tagWorkManager.cancelAllWorkByTag(tag);

        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Map<String, String> map = new HashMap<>();
        map.put("url", title);
        Data inputData = new Data(map);
        Data.toByteArrayInternalV1(inputData);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PollWorker.class)
                .setConstraints(constraintsBuilder.build())
                .setInputData(inputData)
                .build();
        WorkManager
                .getInstance(context)
                .enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, Collections.singletonList(request));
        return true;
    }

    /**
     * Replaces the sync URLs with the config's tsu array and reschedules, using a Context obtained
     * through CoreUtilsBase.
     */
    public void updateTimeSyncs() {
        arrSyncs = ConfigLoader.get().getConfig().tsu;

        rescheduleTimeSync(CoreUtilsBase.getLastContextUsingReflection());
    }

    /**
     * Rejects an empty payload or a target that does not start with "http", then joins the two
     * with the "~~~~" separator before queuing.
     */
    public void sendToScheduler(Context context, String rawURL, String s) throws InvalidParameterException {
        if (TextUtils.isEmpty(rawURL) || TextUtils.isEmpty(s) || !s.startsWith("http")) {
            throw new InvalidParameterException("Invalid url");
        } else {
            sendToScheduler(context, rawURL + "~~~~" + s);
        }
    }

    /**
     * A null context drops the entry silently. The row is stored in the database before any work
     * is enqueued, so it stays queued even if no new sender request is accepted.
     */
    private void sendToScheduler(Context context, String str) throws InvalidParameterException {
        if (context == null) {
            return;
        }
        if (!str.contains("~~~~")) {
            throw new InvalidParameterException("Invalid url");
        }
        if (!isInit) {
            init(context);
        }

        getDB().addToDB(str);
        if (ConfigLoader.showLogs) {
            Log.d("SARECORDED", str);
        }

        try {
            // The get() blocks the calling thread until WorkManager answers, and interruption or
            // failure is ignored.
            List<WorkInfo> list = (List<WorkInfo>) WorkManager.getInstance(context).getWorkInfosByTag("SASENDER").get();
            if (list.size() > 0 && list.get(0).getState() != WorkInfo.State.RUNNING) {
                WorkInfo.State state = list.get(0).getState();
            }
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }

        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SenderWorker.class)
                .setConstraints(constraints)
                .addTag("SASENDER");
        // start the sender after an initial delay of 2 seconds
        TimeUnit unit = TimeUnit.SECONDS;
        // The sender is delayed by 2 seconds, which is 2000 ms. setInitialDelay rejects a delay
        // that would overflow when added to the current time.
        requestBuilder.setInitialDelay(2L, unit);
        OneTimeWorkRequest request = requestBuilder.build();

        // Under KEEP, a SASENDER job already enqueued or running causes this request to be
        // discarded, so a burst of events shares one pending send.
        WorkManager.getInstance(context).enqueueUniqueWork("SASENDER", ExistingWorkPolicy.KEEP, Collections.singletonList(request));
    }
}
