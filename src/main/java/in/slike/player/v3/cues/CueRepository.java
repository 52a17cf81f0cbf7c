/*
 * Turns timed text from the player, and entries from a polled JSON event feed, into cue-point
 * callbacks on IMediaStatus, or passes plain text on as subtitles. Player text enters through
 * onCueData as source 0. Feed data comes from subscribeJsonData, which fetches with Volley and
 * hands the body to onSecCueData, where each entry is processed as source 1. Text starting with
 * ":::" is decrypted with a key built from the stream id and parsed into a CueMDO. triggerCue then
 * uses two bounded id queues to drop repeats, firing source 0 at once and source 1 after a delay
 * on the main-thread handler. The lock flag keeps at most one poll in flight.
 */
package in.slike.player.v3.cues;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.text.Cue;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.SA;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.mdos.CueMDO;
import in.slike.player.v3core.medialoader.utils.Util;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SlikeMCrypt;
import in.slike.player.v3core.utils.Volley;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.VolleyError;

@SuppressWarnings("ALL")
public class CueRepository {
    private final String TAG = getClass().getName();
    /**
     * Delayed source-1 cues are posted here, so their onCues callbacks run on the main thread.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper());
    /**
     * Ids already delivered to status. Both sources check it, so an id fires once while it is
     * still held in this bounded queue.
     */
    private ConcurrentLinkedQueue<String> clqPrim = new ConcurrentLinkedQueue<>();
    /**
     * Ids from the polled feed that have already been scheduled, so a repeated poll entry is not
     * posted twice.
     */
    private ConcurrentLinkedQueue<String> clqSec = new ConcurrentLinkedQueue<>();

    private SlikeMCrypt smc = null;
    private Stream stream;

    private final String STR_3_COLON = ":::";
    private final String STR_3_UNSERSCORE = "___";

    private IMediaStatus status;
    /**
     * Holds at most the last new-format entry that passed the timestamp window, because each parse
     * clears it first.
     */
    private ArrayList <String> lastRawData = new ArrayList<>();

    /**
     * Caches the last media id with its derived key, so the MD5 is only recomputed when the id
     * changes.
     */
    private Pair<String,String> currMDID = Pair.create("","");

    /**
     * True while a poll request is waiting for its answer.
     */
    private AtomicBoolean lock = new AtomicBoolean();
    private CueType cueType;
    private long currentLatency = 0;
    /**
     * Reference time subtracted from cue timestamps. Zero switches source-1 timing to measuring
     * against the server clock.
     */
    private long delta;
    /**
     * Last e-tag seen. A response with the same e-tag, including a missing one matching the
     * initial 0, is skipped.
     */
    private long lastETag;

    /**
     * A null cueType falls back to CUEPOINT.
     */
    public CueRepository(CueType cueType, Stream stream, IMediaStatus status) {
        if (stream == null) return;

        this.stream = stream;
        this.cueType = cueType == null ? CueType.CUEPOINT : cueType;
        if (smc == null) {
            smc = new SlikeMCrypt(buildKey(stream.getId()));
        }

        this.status = status;
    }

    public CueRepository () {}

    /**
     * Removing all callbacks drops every source-1 cue still waiting to fire.
     */
    public void destroy () {
        if (myHandler != null) myHandler.removeCallbacksAndMessages(null);
        myHandler = null;
    }

    /**
     * Builds the key as the first 16 characters of the MD5 of id, reversed id, id, reversed id.
     * For example, id "ab" hashes "abbaabba".
     */
    private String buildKey(String md) {
        if (!currMDID.first.equalsIgnoreCase(md)) {
            String rev = new StringBuilder(md).reverse().toString();
            String key = Util.getMD5(md.concat(rev).concat(md).concat(rev));
            currMDID = Pair.create(md, key.substring(0,16));
        }
        return currMDID.second;
    }

    /**
     * All cue texts are joined into one string before classifying. Only a subtitle result (2)
     * forwards the original cue list.
     */
    public void onCueData(List<Cue> cues) {
        if (cues == null || cues.size() == 0)
            return;

        StringBuilder sb = new StringBuilder();
        for (Cue cue : cues) {
            sb.append(cue.text);
        }
        int ret = processCues(sb.toString(), 0, true);
        if (ret == 2 && status != null) {
            status.onCues(cues);
        }
    }

    // returns 1 when a cue was handled, 2 when the text is a plain subtitle, else 0
    private int processCues(String text, int source, boolean fromSub) {
        // Feed entries in the new format skip the prefix checks here, because parseNewCueData
        // applies its own.
        if (!fromSub) return parseNewCueData(text, source);
        else if (TextUtils.isEmpty(text)) return 0;
        else if (text.startsWith("000000")) return 0;
        else if (text.startsWith(STR_3_COLON)) {
            //json encrypted
            String data = text.substring(STR_3_COLON.length());
            parseOldCueData(smc.getTexty(data), source);
            return 1;
        } else if (text.startsWith(STR_3_UNSERSCORE)) {
            return 0;
        } else if (cueType == CueType.SUBTITLE) {
            return 2;
        }
        return 0;
    }

    /**
     * Expects a JSON array with the timestamp at index 2 and the body at index 3. Any parse or
     * decrypt failure returns 0.
     */
    private int parseNewCueData(String data, int source) {
        try {
            if (TextUtils.isEmpty(data)) 
            	return 0;
            lastRawData.clear();
            JSONArray cues = new JSONArray(data);
            if (cues.length() < 4) 
            	return 0;

            long ts = cues.optLong(2, 0);
            long lag = ts - delta;

            // With delta 1000 and ts 1500, lag is 500. The entry passes only when 500 is below the
            // configured cue expiry time.
            if (lag <= 0 || lag >= ConfigLoader.get().getConfig().getCueExpTime())
                return 0;
            // all valid up to now
            lastRawData.add(data);
            CueMDO sc = new CueMDO();
            String body = cues.optString(3, "");
            if (TextUtils.isEmpty(body) || body.startsWith("000000"))
                return 0;
            else if (body.startsWith(STR_3_COLON)) {
                //json encrypted
                String tdata = body.substring(STR_3_COLON.length());
                // The decrypted body is itself an array: index 1 is the cue id and index 2 becomes
                // the single payload.
                JSONArray temp = new JSONArray(smc.getTexty(tdata));
                ArrayList<String> payload = new ArrayList<>();

                sc.setTimestamp(ts);
                sc.setId(temp.optString(1, ""));
                payload.add(temp.optString(2, ""));

                sc.setPayload(payload);
                triggerCue(sc, source);
                return 1;
            } else if (body.startsWith(STR_3_UNSERSCORE))
                return 0;
            else if (cueType == CueType.SUBTITLE)
                return 2;
        } catch (Throwable ignored) {
            return 0;
        }

        return 0;
    }

    /**
     * Reads index 0 as the timestamp and index 1 as the id, and collects every later element as a
     * payload. For example, [t, id, p1, p2] gives payloads [p1, p2].
     */
    private void parseOldCueData (String data, int source) {
        try {
            if (TextUtils.isEmpty(data)) return;
            JSONArray payload = new JSONArray (data);

            CueMDO cueMDO = new CueMDO();
            ArrayList<String> payloads = new ArrayList<>();

            for (int i = 0; i < payload.length(); i++) {
                if (i == 0) {
                    cueMDO.setTimestamp(payload.optLong(i, 0));
                    continue;
                } else if (i == 1) {
                    cueMDO.setId(payload.optString(i, ""));
                    continue;
                }
                payloads.add(payload.optString(i, ""));
            }

            cueMDO.setPayload(payloads);
            triggerCue(cueMDO, source);
        } catch (Throwable ignored) {}
    }

    /**
     * The source type is stored before the cue-type check. Only CUEPOINT repositories go on to
     * deliver anything.
     */
    private void triggerCue(CueMDO sc, int source) {
        sc.setSourceType(source);

        if (cueType != CueType.CUEPOINT) return;

        if (source == 0) {
            // Source 0 fires at once, and the cue's age against server time is recorded as
            // currentLatency.
            currentLatency = SA.get().getServerTime(CoreUtilsBase.getLastContextUsingReflection()) - sc.getTimestamp();

            if (!clqPrim.contains(sc.getId())) {
                updateQueue(clqPrim, sc.getId());
                if (status != null) status.onCues(sc);
            }
        } else if (source == 1) {
            long refTime = 0;
            long ts = sc.getTimestamp();
            long cdiff = 0;

            // Without delta, the cue's age is measured from its timestamp to the current server
            // time. With delta, it is the timestamp minus delta.
            if (delta == 0) {
                long currLatency = SA.get().getLatency(CoreUtilsBase.getLastContextUsingReflection());
                long st = SA.get().getLastServerTime(CoreUtilsBase.getLastContextUsingReflection());
                refTime = SA.get().getServerTime(CoreUtilsBase.getLastContextUsingReflection());

                cdiff = refTime - ts;
            } else {
                cdiff = ts - delta;
            }

            // Only cues aged between 0 and the expiry time that have not yet been scheduled are
            // posted.
            if (cdiff > 0 && cdiff < ConfigLoader.get().getConfig().getCueExpTime() && !clqSec.contains(sc.getId())) {
                long diff = 0;
                if (delta == 0) {
                    // A cue older than the minimum trigger time fires after 100 ms. Otherwise it
                    // waits out the rest: with a minimum of 3000 and an age of 1000, the delay is
                    // 2000 ms.
                    if (cdiff > ConfigLoader.get().getConfig().getMinCueTrigTime() && cdiff < ConfigLoader.get().getConfig().getCueExpTime())
                        diff = 100;
                    else {
                        diff = (ConfigLoader.get().getConfig().getMinCueTrigTime() - cdiff);
                    }
                } else {
                    diff = cdiff;
                }

                updateQueue(clqSec, sc.getId());
                myHandler.postDelayed(() -> {
                    // Checked again at fire time, so a cue already delivered by the player in the
                    // meantime is not repeated.
                    if (!clqPrim.contains(sc.getId())) {
                        updateQueue(clqPrim, sc.getId());
                        if (status != null) status.onCues(sc);
                    }
                }, diff);
            }
        }
    }

    /**
     * Evicts the oldest id once the size reaches the configured maximum. With a maximum of 3,
     * adding d to [a, b, c] leaves [b, c, d].
     */
    private void updateQueue (ConcurrentLinkedQueue<String> q, String entry) {
        if (q.size() >= ConfigLoader.get().getConfig().getMaxCueLen())
            q.poll();
        q.add(entry);
    }

    /**
     * The "cues" array is new-format data, read only for encrypted streams. The "payload" array is
     * old-format data, which goes through the prefix and decrypt path.
     */
    public void onSecCueData(String data) {
        try {
            if (TextUtils.isEmpty(data))
                return;

            JSONObject temp = new JSONObject(data);
            JSONArray cues = null;

            boolean isOld = false;

            if (temp.has("cues") && stream.isEnc()) {
                cues = temp.optJSONArray("cues");
            } else if (temp.has("payload")) {
                cues = temp.optJSONArray("payload");
                isOld = true;
            }

            if (cues == null || cues.length() == 0) return;

            long etag = temp.optLong("e-tag", 0);
            if (lastETag == etag) return; // not updated yet
            lastETag = etag;

            int len = cues.length();
            String last = "";

            String data1;
            for (int i = 0; i < len; i++) {
                data1 = cues.get(i).toString();
                // An entry equal, ignoring case, to the one just before it is skipped.
                if (!TextUtils.isEmpty(data1) && !last.equalsIgnoreCase(data1))
                    processCues(data1, 1, isOld);

                last = data1;
            }
        } catch (Exception ignored) {}
    }

    public void subscribeJsonData(String streamUrl, String evtUrl) {
        String url = getEvtUrl(streamUrl, evtUrl);

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The MD5 of the URL tags the request, so it can be cancelled by URL.
        String mdcd = Util.getMD5(url);

        if (!CoreUtilsBase.isNetworkAvailable(null))
            return;

        if (lock.get())
            return;

        // A cancelled request calls neither callback, so the cancel comes after the in-flight
        // check: a poll still answering is never cancelled and always releases the flag.
        Volley.get().cancelRequestByTag(mdcd);
        lock.set(true);

        Request request = Volley.get().getStringRequest(url, data -> {
            lock.set(false);
            if (!TextUtils.isEmpty(data))
                onSecCueData(data);
        }, error -> {
            lock.set(false);
        });
        // Caching is off, so each poll gets a fresh response instead of a cached one.
        request.setShouldCache(false);
        request.setTag(mdcd);

        Volley.get().addToRequestQueue(request);
    }

    /** The poll's error callback under the static name CallbackDispatcher calls: releases the poll flag. */
    public static void clearLockOnError(CueRepository repository, VolleyError error) {
        repository.lock.set(false);
    }

    /**
     * True when no poll is in flight, meaning subscribeJsonData would start a new one.
     */
    public boolean isJSONFree () {
        return !lock.get();
    }

    /**
     * An explicit event URL wins. Otherwise an HLS URL is mapped, for example "a/live.m3u8" to
     * "a/live/evt.json". Any other URL yields "".
     */
    private String getEvtUrl(String streamUrl, String evtUrl) {
        if (!TextUtils.isEmpty(evtUrl)) return evtUrl;
        if (!TextUtils.isEmpty(streamUrl) && streamUrl.endsWith(".m3u8"))
            return streamUrl.replace(".m3u8", "/evt.json");
        return "";
    }

    public void setDelta(long delta) {
        this.delta = delta;
    }

    public long getDelta() {
        return delta;
    }

    /**
     * Returns the live list, which the next new-format parse clears.
     */
    public ArrayList<String> getLastRawData() {
        return lastRawData;
    }
}
