/*
 * Singleton that queues playback and ad status reports and hands them to calculateAnalytics.
 * sendData filters each report against lastKnownStatus and fills in skipped states. It may also
 * add a closing "residue" status for the previous media, and it appends everything to arrQueue
 * under the write lock. The queue is then drained on a new thread, or, when ConfigLoader has no
 * Stream for the media yet, by the stream-load callback. sendDataNew follows the same path without
 * the gap filling and residue. The other methods read or write stored media, resume positions and
 * time-sync values.
 */
package in.slike.player.v3core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SharedPrefsUtils;
import in.slike.player.v3core.utils.Triplet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SA extends SAAbstract {
    private static SA __instance;
    private String TAG = "SANEWLOGIC";

    /**
     * Filled only while the write lock is held, and emptied as a whole by sendDataInternal.
     * Entries are processed in insertion order, so filled-in states go out before the status that
     * caused them.
     */
    private ArrayList<Triplet<MediaConfig, Status, AdsStatus>> arrQueue = new ArrayList<>();


    /**
     * Fails if the singleton already exists. The lock is created here because every queue access
     * goes through it.
     */
    private SA() {
        if (__instance != null) {
            throw new RuntimeException("Use get() method to get the single instance of this class.");
        }

        readWriteLock = new ReentrantReadWriteLock();
    }

    /**
     * The null check is repeated inside the lock, so only one thread constructs.
     */
    public static SA get() {
        if (__instance == null) {
            synchronized (SA.class) {
                if (__instance == null) __instance = new SA();
            }
        }

        return __instance;
    }

    /**
     * The callback flushes the whole queue whether or not loading succeeded, which sends the
     * statuses held back while the stream was unknown.
     */
    private void loadMediaStream(Context context, String mediaID) {
        if (TextUtils.isEmpty(mediaID)) return;

        ConfigLoader.get().loadStreamData(null, mediaID, new IStreamListener() {
            @Override
            public void onStreamLoaded(Stream stream, SAException error) {
                reprocessCachedData(mediaID);
            }
        });
    }

    private void loadMediaStream(String mediaID) {
        loadMediaStream(CoreUtilsBase.getLastContextUsingReflection(), mediaID);
    }

    private void reprocessCachedData(String mediaID) {
        sendDataInternal();
    }

    private void sendDataInternal() {
        //Process data in queue
        Triplet<MediaConfig, Status, AdsStatus> triplet;
        Lock lock = readWriteLock.writeLock();
        lock.lock();
        int len = arrQueue.size();
        int i = 0;
        try {
            for (; i < len; i++) {
                // Guards against the queue shrinking while iterating; len is read after the lock
                // is taken.
                if (i >= len || arrQueue.size() <= i) break; //Just in case ;)
                triplet = arrQueue.get(i);
                // Entries without a MediaConfig are skipped, yet they are still removed by the
                // clear below.
                if (triplet.first != null) calculateAnalytics(triplet.first, triplet.second, triplet.third);
            }
        } catch (Exception ignore) {
        }

        // Cleared under the write lock, so no other flush or writer holds the lock at the same
        // time.
        arrQueue.clear();
        lock.unlock();
    }


    /**
     * Closes out the last known media. It queues a copy of that status as state 5 with csb 3 and a
     * fresh timestamp, plus a copy of the last ad status stamped with the same time. Nothing is
     * queued when no status exists or its state is 12, which covers the placeholder that sendData
     * creates. The caller must hold the write lock, as sendData does.
     */
    private void sendResidue() {
        if (lastKnownStatus == null) return;

        if (lastKnownStatus.currentState == 12) return;

        Status status = new Status(lastKnownStatus);
        status.currentState = 5;
        status.csb = 3;
        status.timestamp = System.currentTimeMillis();

        AdsStatus adstatus = lastKnownAdStatus == null ? null : new AdsStatus(lastKnownAdStatus);
        if (adstatus != null) adstatus.timestamp = status.timestamp;

        arrQueue.add(Triplet.create(new MediaConfig(status.id), status, adstatus));
    }

    public boolean addMediaToDB(Context context, String uid, Serializable serializable) {
        return getDB().addMediaToDB(uid, serializable);
    }

    public void addToResumeDB(Context context, String id, long time) {
        getDB().addToResumeDB(id, time);
    }


    public void clearAllMediaData(Context context) {
        getDB().cleanAllMedia();
    }

    public void deleteResumeMedia(Context context, String uid) {
        getDB().deleteResumeMedia(uid);
    }

    public long getLastServerTime(Context context) {
        return SharedPrefsUtils.getLongPreference(context, "satimesyncservertime", 0);
    }

    public long getLatency(Context context) {
        return SharedPrefsUtils.getLongPreference(context, "satimesynclatency", 0);
    }

    /**
     * Adds the stored latency to the device clock. Example: a clock of 1,000,000 ms and a latency
     * of 250 give 1,000,250; with no stored latency the result is the device time.
     */
    public long getServerTime(Context context) {
        long now = System.currentTimeMillis();
        return now + getLatency(context);
    }

    public void init() {
        super.init(CoreUtilsBase.getLastContextUsingReflection());
    }

    public void pruneMediaData(Context context) {
        getDB().pruneMediaData();
    }

    public Serializable readMedia(Context context, String uid) {
        return getDB().readMedia(uid);
    }

    public Pair<Long, Long> readResumeMedia(Context context, String id) {
        return getDB().readResumeMedia(id);
    }

    /**
     * Builds a status carrying only a state and an id and passes it straight to
     * calculateAnalytics. This skips the queue, the lock and every filter in the other overload;
     * mediaConfig must be non-null.
     */
    public void sendData(int statenow, MediaConfig mediaConfig) {
        Status status = new Status();
        status.currentState = statenow;
        status.id = mediaConfig.getId();
        calculateAnalytics(mediaConfig, status, null);
    }

    public void sendData(final MediaConfig mediaConfig, Status status, AdsStatus adStatus) {
        final Context context = CoreUtilsBase.getLastContextUsingReflection();
        if (status == null) return;
        if (!ConfigResolver.get().canSendData()) return; //If user policy is block.

        //State 13 only passes when the last known state is 5 or 12
        if (status.currentState == 13 && lastKnownStatus != null &&
                (lastKnownStatus.currentState != 5 && lastKnownStatus.currentState != 12)) return;

        // The placeholder makes the first report compare against state 12. Example: a first state
        // 2 has no preceding 1, so a state 1 copy is queued ahead of it.
        if (lastKnownStatus == null) {
            //Force the state to 12
            lastKnownStatus = new Status(status);
            lastKnownStatus.currentState = 12;
            lastKnownStatus.id = "";
        }

        //If nothing has changed nothing
        if ((status.currentState == lastKnownStatus.currentState && status.currentState != 5) && adStatus == null)
            return;

        // Reaching this point means the state changed, is 5, or came with an ad status, so
        // repeated state 5 reports are kept. Timestamps are written into the caller's objects
        // before they are copied.
        status.timestamp = System.currentTimeMillis();
        if (adStatus != null) adStatus.timestamp = System.currentTimeMillis();

        // Null when ConfigLoader has no stream for this id. That decides both the residue choice
        // and whether a load starts below.
        Stream stream = ConfigLoader.get().getStream(status.id);

        //Ad state 30 is ignored
        if (adStatus != null && adStatus.currentState == 30) return;

        Status nueStatus = new Status(status);
        AdsStatus nueAdStatus = (adStatus == null) ? null : new AdsStatus(adStatus);
        Lock lock = readWriteLock.writeLock();
        lock.lock();
        // Set when a filled-in state was queued, which lets the residue branch below run even when
        // the stream is known.
        boolean nueStatusAddedPostAd = false;

        //State 1 is queued first if it did not precede state 2
        if (nueStatus.currentState == 2 && lastKnownStatus.currentState != 1) {
            Status status1 = new Status(nueStatus);
            status1.currentState = 1;
            nueStatusAddedPostAd = true;

            AdsStatus adStatus1 = (adStatus == null) ? null : new AdsStatus(nueAdStatus);
            arrQueue.add(Triplet.create(mediaConfig, status1, adStatus1));
        }

        //State 2 is queued first if it did not precede state 4
        if (nueStatus.currentState == 4 && lastKnownStatus.currentState != 2) {
            Status status1 = new Status(nueStatus);
            status1.currentState = 2;
            nueStatusAddedPostAd = true;

            AdsStatus adStatus1 = (adStatus == null) ? null : new AdsStatus(nueAdStatus);
            arrQueue.add(Triplet.create(mediaConfig, status1, adStatus1));
        }

        //State 4 is queued first if it did not precede state 6
        if (nueStatus.currentState == 6 && lastKnownStatus.currentState != 4) {
            Status status1 = new Status(nueStatus);
            status1.currentState = 4;
            nueStatusAddedPostAd = true;

            AdsStatus adStatus1 = (adStatus == null) ? null : new AdsStatus(nueAdStatus);
            arrQueue.add(Triplet.create(mediaConfig, status1, adStatus1));
        }

        //Send residue when moving between two streams
        boolean sendResidue;
        // Case 1: a new id arrives with an unknown stream or a filled-in state; residue is sent
        // only if the last known status belongs to the current media. Case 2: otherwise, residue
        // follows only a 13 that comes right after a 5. The queue order is filler, residue, then
        // the new status.
        if (!nueStatus.id.equalsIgnoreCase(currentMediaID) && (stream == null || nueStatusAddedPostAd)) {
            sendResidue = lastKnownStatus.id.equalsIgnoreCase(currentMediaID);
        } else {
            sendResidue = nueStatus.currentState == 13 && lastKnownStatus.currentState == 5;
        }

        if (sendResidue) sendResidue();

        arrQueue.add(Triplet.create(mediaConfig, nueStatus, nueAdStatus));
        lock.unlock();

        boolean newLoaded = false;
        // A load starts only when the stream is missing or has another id, the state changed and
        // no stream was found. A load already in progress is not restarted, and in both cases the
        // flush is left to the load callback.
        if (stream == null || !nueStatus.id.equalsIgnoreCase(stream.id)) {
            if (lastKnownStatus == null ||
                    (lastKnownStatus.currentState != nueStatus.currentState && stream == null)) {
                newLoaded = true;
                if (!ConfigLoader.get().isMediaLoading(nueStatus.id))
                    loadMediaStream(context, nueStatus.id);
            }
        }

        if (!newLoaded) {
            // Flushes on a separate thread, so the caller returns before calculateAnalytics runs.
            new Thread(() -> sendDataInternal()).start();
        }

        currentMediaID = nueStatus.id;
    }

    public void sendDataNew(MediaConfig mediaConfig, Status status, AdsStatus adStatus) {
        final Context context = CoreUtilsBase.getLastContextUsingReflection();
        if (status == null) return;
        if (!ConfigResolver.get().canSendData()) return; //If user policy is block.

        //State 17 only passes when the last known state is 5 or 12
        if (status.currentState == 17 && lastKnownStatus != null &&
                (lastKnownStatus.currentState != 5 && lastKnownStatus.currentState != 12)) return;

        if (lastKnownStatus == null) {
            //Force the state to 12
            lastKnownStatus = new Status(status);
            lastKnownStatus.currentState = 12;
            lastKnownStatus.id = "";
        }

        //If nothing has changed nothing
        if (status.currentState == lastKnownStatus.currentState && adStatus != null &&
                adStatus.currentState == 30)
            return;

        // Unlike sendData, a repeated state without an ad status passes the check above.
        status.timestamp = System.currentTimeMillis();
        if (adStatus != null) adStatus.timestamp = System.currentTimeMillis();

        Lock lock = readWriteLock.writeLock();
        lock.lock();
        Stream stream = ConfigLoader.get().getStream(status.id);

        Status nueStatus = new Status(status);
        // A report without its own id takes the ad's id for the load check below and for
        // currentMediaID. The stream lookup above still uses the original id.
        if (TextUtils.isEmpty(nueStatus.id) && adStatus != null && !TextUtils.isEmpty(adStatus.id))
            nueStatus.id = adStatus.id;

        //Ad state 30 is ignored
        if (adStatus != null && adStatus.currentState == 30) {
            lock.unlock();
            return;
        }

        AdsStatus nueAdStatus = (adStatus == null) ? null : new AdsStatus(adStatus);
        arrQueue.add(Triplet.create(mediaConfig, nueStatus, nueAdStatus));
        lock.unlock();

        boolean newLoaded = false;
        if (stream == null || !nueStatus.id.equalsIgnoreCase(stream.id)) {
            if (lastKnownStatus == null ||
                    (lastKnownStatus.currentState != nueStatus.currentState && stream == null)) {
                newLoaded = true;
                if (!ConfigLoader.get().isMediaLoading(nueStatus.id))
                    loadMediaStream(context, nueStatus.id);
            }
        }

        if (!newLoaded) new Thread(() -> sendDataInternal()).start();

        currentMediaID = nueStatus.id;
    }

    public void updateSSTS(String ss, String ts) {
        try {
            // Returns early when no media is current or ss is empty. A null ss throws, and the
            // catch leaves the stream unchanged. ts is stored even when empty.
            if (currentMediaID.isEmpty() || ss.isEmpty()) return;

            Stream stream = ConfigLoader.get().getStream(currentMediaID);
            if (stream != null) {
                stream.ss = ss;
                stream.ts = ts;
                if (ConfigLoader.showLogs)
                    Log.d("SARECORDED", String.format(Locale.getDefault(), "Received from server: ss(%s) and ts(%s)", ss, ts));
            }
        } catch (Exception ignore) {
        }
    }

    /** Sends the queued statuses, under the static name the SDK's DispatchTask (its default kind) calls. */
    public static void flushQueue(SA sa) {
        // Runs on the caller's thread and takes the write lock, so it waits for any sendData that
        // is still queueing.
        sa.sendDataInternal();
    }
}
