/*
 * Resolves media stream metadata and app configuration from one shared instance. A stream lookup
 * tries the last result, then a small temporary cache, a larger cache and the on-disk database,
 * and only then a network fetch; the fetched JSON is parsed into a Stream and written back to
 * those stores. For restricted or encrypted streams, a second step gets a key/IV string using a
 * token from the media config, from the IMediaStatus callback, from a passcode auth request, or
 * from a prompt dialog. Batch entry points start one load per item and count completions in shared
 * counters. init stores the API key, loads config from a saved file or a one-time background
 * worker, and schedules a config sync every three hours.
 */
package in.slike.player.v3core;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PageConfig;
import in.slike.player.v3core.configs.PlayerConfig;
import in.slike.player.v3core.configs.UserConfig;
import in.slike.player.v3core.ui.PromptDialog;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SharedPrefsUtils;
import in.slike.player.v3core.utils.StreamCache;
import in.slike.player.v3core.utils.Volley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

/**
 * Holds state that all callers share: the two caches, the set of content ids being fetched, the
 * batch counters and the page, player and user configs, which are built on first use. Only the
 * id-based stream lookup is synchronized; the other members read and write these fields without a
 * lock.
 */
public final class ConfigLoader {
    /**
     * Set by init; when true, timing splits are recorded through TimeLogger along the
     * stream-loading path.
     */
    public static boolean showLogs = false;
    /**
     * Volatile so that the double-checked lock in get() hands other threads a fully constructed
     * instance.
     */
    private static volatile ConfigLoader __instance = null;
    /**
     * Starts as an empty Config; setConfig or a saved file read in loadConfFile can replace it.
     */
    private Config config = new Config();
    private PlayerConfig playerConfig = null;
    private PageConfig pageConfig = null;
    private UserConfig userConfig = null;
    /**
     * Start time for measuring the config load; loadStream also overwrites it before each network
     * fetch, and that value is passed to Stream.parseStream.
     */
    private long lConfLoadStart;
    /**
     * cache is the longer-lived store mirrored to the database, built with 30 as its size
     * argument; tempcache (argument 10) gets each new stream at once, so the stream can be read
     * before the background database write finishes.
     */
    private StreamCache cache = null, tempcache = null;
    /**
     * Arguments in order: base URL, two two-character path levels cut from the lowercased id, then
     * the id twice, once as a folder and once as the file name.
     */
    private final String STREAM_BASE_S1 = "%sfeed/stream/%s/%s/%s/%s.json";
    private final String APIKEYNAME = "apikey";
    /**
     * Content ids with a fetch in progress. An id is added just before a network request and
     * removed on failure or when cacheStream stores the result.
     */
    private HashMap<String, Integer> mapStatus = new HashMap<>();
    /**
     * Completion counter for the array form of getStream. Each batch resets it to zero, so batches
     * that overlap share one count.
     */
    private int nc;
    private String apikey = "";
    private final String TAG = ConfigLoader.class.getName();
    /**
     * Completion counter for checkMediaLoaded, reset at the start of each call, and shared the
     * same way as nc.
     */
    public int ncx = 0;
    /**
     * Result of the last id-based lookup, returned at once when the same id is asked for again
     * (case ignored); a null result is also stored here.
     */
    private Stream lastStream = null;
    public PolicyEnforceConfig policyEnforceConfig;

    /**
     * The null check runs outside the lock and is repeated inside it, so two threads racing here
     * build only one instance.
     */
    public static ConfigLoader get() {
        if (__instance == null)
            synchronized (ConfigLoader.class) {
                if (__instance == null)
                    __instance = new ConfigLoader();
            }
        return __instance;
    }

    /**
     * The check stops a second instance from being built by any path other than get().
     */
    private ConfigLoader() {
        if (__instance != null) {
            throw new RuntimeException("Use get() method to get the single instance of this class.");
        }
        // The caches are created here, so they exist before any lookup or cacheStream call.
        policyEnforceConfig = new PolicyEnforceConfig();
        cache = new StreamCache(new LinkedHashMap<>(), 30);
        tempcache = new StreamCache(new LinkedHashMap<>(), 10);
    }

    /**
     * Swaps a null field for an empty Config, so callers never receive null from here.
     */
    public Config getConfig() {
        if (config == null) {
            config = new Config();
            new Thread(this::reloadConfig);
        }
        return config;
    }

    public long getConfigLoadTime() {
        return getConfig().lConfLoadTime;
    }

    /**
     * A null argument is ignored, so the config field stays non-null.
     */
    public void setConfig(Config config) {
        if (config != null)
            this.config = config;
    }

    /**
     * Looks up a stream in order: lastStream, tempcache, cache, then the database under the id
     * with the suffix "_sa" (the same key addToCache writes). A database hit is copied into cache
     * so the next lookup stays in memory. Synchronized because it reads and updates lastStream and
     * the caches.
     */
    public synchronized Stream getStream(String contentid) {
        if (lastStream != null && lastStream.id.equalsIgnoreCase(contentid))
            return lastStream;
        Stream stream = null;
        Object tmp = tempcache.get(contentid);
        if (tmp == null)
            tmp = cache.get(contentid);
        if (tmp == null) {
            // Reached only when both memory caches miss; an object that is not a Stream leaves the
            // result null.
            Object objStream = SA.get().getDB().readMedia(contentid + "_sa");
            if (objStream instanceof Stream) {
                stream = (Stream) objStream;
                cache.put(stream.getId(), stream);
            }
        } else
            stream = (Stream) tmp;

        return (lastStream = stream);
    }

    /**
     * Checks the config before any lookup. A null config answers with error 405. Local or
     * third-party content answers with code 304 and no stream, so the caller plays it without
     * metadata. If the network is down it answers 409. Otherwise it loads by slike id with no
     * status callback.
     */
    public void getStream(MediaConfig mediaConfig, IStreamListener iStreamListener) {
        if (mediaConfig == null) {
            if (iStreamListener != null) iStreamListener.onStreamLoaded((Stream) null,
                    new SAException(CoreUtilsBase.getStrResByID(R.string.slk_media_meta_error), 405));
            return;
        }

        if (mediaConfig.isLocalContent() || mediaConfig.isThirdPartyID()) {
            if (iStreamListener != null)
                iStreamListener.onStreamLoaded((Stream) null, new SAException("Local content", 304));

            return;
        }

        if (!CoreUtilsBase.isNetworkAvailable(null)) {
            if (iStreamListener != null)
                iStreamListener.onStreamLoaded((ArrayList) null,
                        new SAException(CoreUtilsBase.getStrResByID(R.string.slk_network_error), 409));
            return;
        }

        getStream(mediaConfig.getSlikeID(), null, iStreamListener);
    }

    /**
     * A cache hit is answered on the caller's thread with no network use. A miss is fetched
     * through loadStreamData when the network is available, and otherwise reported as error 409.
     */
    public void getStream(String slike_id, IMediaStatus status, IStreamListener iStreamListener) {
        if (showLogs) {
            TimeLogger.get().reset("slv3timing", "ConfigLoader");
        }
        Stream stream = getStream(slike_id);
        if (showLogs) {
            TimeLogger.get().addSplit("Checking cache stream done.");
        }
        if (stream != null) {
            if (iStreamListener != null)
                iStreamListener.onStreamLoaded((Stream) stream, null);
        } else if (CoreUtilsBase.isNetworkAvailable(null)) {
            loadStreamData(status, slike_id, iStreamListener);
        } else {
            if (iStreamListener != null)
                iStreamListener.onStreamLoaded((Stream) null, new SAException(CoreUtilsBase.getMsg(status, R.string.slk_network_error),
                        409));
        }
    }

    /**
     * Same as the slike-id form but keyed by getId(), and each stream found goes through
     * getEncMediaData, so a stream that needs a key or user auth reaches the listener only after
     * that step.
     */
    public void getStream(MediaConfig mediaConfig, IMediaStatus iMediaStatus, IStreamListener iStreamListener) {
        if (showLogs) {
            TimeLogger.get().reset("slv3timing", "ConfigLoader");
        }
        Stream stream = getStream(mediaConfig.getId());
        if (showLogs) {
            TimeLogger.get().addSplit("Checking cache stream done.");
        }
        if (stream != null) {
            getEncMediaData(stream, mediaConfig, iMediaStatus, iStreamListener);
        } else if (CoreUtilsBase.isNetworkAvailable(null)) {
            // The wrapper passes a failed load on to the caller unchanged and sends only loaded
            // streams on to the key step.
            loadStreamData(iMediaStatus, mediaConfig.getId(), new IStreamListener() {
                @Override
                public void onStreamLoaded(Stream stream, SAException exception) {
                    if (stream != null) {
                        getEncMediaData(stream, mediaConfig, iMediaStatus, iStreamListener);
                    } else if (iStreamListener != null)
                        iStreamListener.onStreamLoaded((Stream) null, exception);
                }
            });
        } else {
            if (iStreamListener != null) {
                iStreamListener.onStreamLoaded((Stream) null, new SAException(
                        CoreUtilsBase.getMsg(iMediaStatus, R.string.slk_network_error), 409));
            }
        }
    }

    /**
     * Batch load: an empty array answers 405 and an offline device answers 409, both with a null
     * list. Each item loads on its own, and the listener gets the filled list once every item is
     * counted.
     */
    public void getStream(MediaConfig mediaConfigs[], IMediaStatus iMediaStatus, IStreamListener iStreamListener) {
        if (mediaConfigs.length <= 0) {
            if (iStreamListener != null) iStreamListener.onStreamLoaded((ArrayList) null,
                    new SAException(CoreUtilsBase.getMsg(iMediaStatus, R.string.slk_media_meta_error),
                            405));
            return;
        }
        if (!CoreUtilsBase.isNetworkAvailable(null)) {
            if (iStreamListener != null) {
                iStreamListener.onStreamLoaded((ArrayList) null, new
                        SAException(CoreUtilsBase.getMsg(iMediaStatus, R.string.slk_network_error),
                        409));
            }
            return;
        }
        nc = 0;
        int size = mediaConfigs.length;
        // The list is filled with nulls to the input size so each async callback can set its own
        // index in any order; for example, three configs give [null, null, null], and each slot is
        // filled as its stream arrives.
        ArrayList<Stream> arrayList = new ArrayList<>(Collections.nCopies(size, null));
        for (int i = 0; i < size; i++) {
            loadData(iMediaStatus, mediaConfigs[i].getSlikeID(), arrayList, i, size, 0, iStreamListener);
        }
    }

    /**
     * Warms the caches for every item and reports once, with a null list and no error, when all
     * items are counted. If the first item is local content, it reports at once and loads nothing.
     */
    public void checkMediaLoaded(MediaConfig configs[], IMediaStatus status, IStreamListener listener) {
        if (configs.length <= 0) {
            if (listener != null) listener.onStreamLoaded((ArrayList) null, new SAException(
                    CoreUtilsBase.getMsg(status, R.string.slk_media_meta_error),
                    405));
            return;
        }
        if (configs[0].isLocalContent()) {
            if (listener != null) listener.onStreamLoaded((ArrayList) null, null);
            return;
        }

        if (!CoreUtilsBase.isNetworkAvailable(null)) {
            if (listener != null) {
                listener.onStreamLoaded((ArrayList) null, new
                        SAException(CoreUtilsBase.getMsg(status, R.string.slk_network_error),
                        409));
            }
            return;
        }
        // Counting starts from zero on each call; local items and loads below both increment it.
        ncx = 0;
        int size = configs.length;
        for (int i = 0; i < size; i++) {
            if (configs[i].isLocalContent()) {
                // Local items count toward completion without a load, and signal completion when
                // they bring the count to the total.
                if (++ncx == size && listener != null)
                    listener.onStreamLoaded((ArrayList) null, null);
                continue;
            }
            checkOrLoad(status, configs[i].getSlikeID(), i, size, 0, listener);
        }
    }

    /**
     * Counts each item once: an empty id, an id already being fetched, a success, or a failure
     * after its retries. Failures are counted as done without an error, so the final callback
     * never carries an error.
     */
    private void checkOrLoad(IMediaStatus status, String contentid, int pos, int len, int retry, IStreamListener listener) {
        // With no listener, nothing is loaded or counted for this item.
        if (listener == null) return;
        if (TextUtils.isEmpty(contentid)) {
            if (++ncx < len)
                return;
            listener.onStreamLoaded((ArrayList) null, null);
        } else if (isMediaLoading(contentid)) {
            // Already being loaded elsewhere, count it as done
            if (++ncx < len)
                return;
            listener.onStreamLoaded((ArrayList) null, null);
        } else loadStreamData(status, contentid, new IStreamListener() {
            @Override
            public void onStreamLoaded(Stream stream, SAException exception) {
                if (exception != null || stream == null) {
                    // retry values 0, 1 and 2 allow three attempts in all; only after the third
                    // failed attempt is the item counted.
                    if (retry < 2) {
                        checkOrLoad(status, contentid, pos, len, retry + 1, listener);
                        return;
                    } else if (++ncx < len)
                        return;
                } else if (++ncx < len)
                    return;

                listener.onStreamLoaded((ArrayList) null, null);
            }
        });
    }

    /**
     * Runs the database prune on a new thread so the caller is not blocked by disk work.
     */
    public void clearCache() {
        Thread ct = new Thread(() -> {
            pruneAndClearCache();
        });
        ct.start();
    }

    /**
     * Picks the next step from the access type. Types 2 and 3 with no key/IV yet go to getKeyIV.
     * Type 1 that is encrypted with no key/IV goes to user auth. Anything else, including any
     * stream that already has a key/IV, goes straight to the listener.
     */
    private void getEncMediaData(Stream stream, MediaConfig config, IMediaStatus status, IStreamListener listener) {
        if ((stream.getAccessType() == 2 || stream.getAccessType() == 3) &&
                TextUtils.isEmpty(stream.keyiv))
            getKeyIV(stream, config, status, listener);
        else if (stream.getAccessType() == 1 && stream.isEnc() && TextUtils.isEmpty(stream.keyiv))
            authUser(stream, config, status, listener);
        else if (listener != null)
            listener.onStreamLoaded(stream, null);
    }

    /**
     * Builds a stream from the config with no network and caches it; cacheStream stores it only if
     * it has at least one stream unit and a non-empty id.
     */
    public Stream createStream(MediaConfig config) {
        Stream s = Stream.createStream(config);
        cacheStream(s);
        return s;
    }

    /**
     * Token sources in order: token and provider id on the config; a token pair from the status
     * callback; a passcode for user auth; a prompt dialog shown in the container's
     * FragmentManager. If none of these is available, the listener gets error 410.
     */
    private void getKeyIV(Stream stream, MediaConfig config, IMediaStatus status, IStreamListener listener) {
        if (!TextUtils.isEmpty(config.getToken()) && !TextUtils.isEmpty(config.getProviderid())) {
            fetchKeyIV(stream, status, config.getId(), config.getToken(), config.getProviderid(), listener);
        } else if (status != null) {
            Pair authToken = status.getAuthToken(config);
            if (authToken != null) {
                fetchKeyIV(stream, status, config.getId(), (String) authToken.first, (String) authToken.second, listener);
            } else if (!TextUtils.isEmpty(config.getPassCode())) {
                authUser(stream, config, status, listener);
            } else {
                // The pair's second element must be a FragmentManager; without one the prompt
                // cannot be shown and auth fails with 410.
                Pair fragmentManagerPair = status.onContainerRequired();
                if (fragmentManagerPair != null && fragmentManagerPair.second != null) {
                    showPromptScreen((FragmentManager) fragmentManagerPair.second, status, stream, config, listener);
                } else if (listener != null) {
                    listener.onStreamLoaded((Stream) null, new SAException(
                            CoreUtilsBase.getMsg(status, R.string.slk_user_auth_failed),
                            410));
                }
            }
        } else if (listener != null) {
            listener.onStreamLoaded((Stream) null, new SAException(
                    CoreUtilsBase.getMsg(status, R.string.slk_user_auth_failed),
                    410));
        }
    }

    /**
     * A database failure is ignored so the in-memory cache is still cleared; tempcache is left as
     * it is.
     */
    private void pruneAndClearCache() {
        try {
            SA.get().getDB().pruneMediaData();
        } catch (Exception unused) {
            // Ignore
        }

        cache.clearAll();
    }

    /**
     * The auth response comes back through applyAuthUserResult, which stores the token and then
     * fetches the key.
     */
    private void authUser(Stream stream, MediaConfig config, IMediaStatus status, IStreamListener listener) {
        Volley.get().authUser(stream, config,
                (obj, error) -> applyAuthUserResult(listener, config, stream, status, obj, error));
    }

    /**
     * A stream that is not encrypted is returned as it is, with no key request. Otherwise it sends
     * a GET to the stream's aurl with the id, token and provider id as query values, and the
     * response goes to fetchKeyIVResult.
     */
    private void fetchKeyIV(Stream stream, IMediaStatus status, String id, String token, String provid, IStreamListener listener) {
        if (!stream.enc) {
            if (listener != null) listener.onStreamLoaded(stream, null);
            return;
        }

        StringBuilder p = new StringBuilder();
        // A null provider id becomes an empty value, so the query never carries the text "null".
        if (provid == null) provid = "";
        p.append(stream.aurl).append("key?id=").append(id).append("&jwt=").append(token)
                .append("&provid=").append(provid);
        Request request = Volley.get().getStringRequest(Request.Method.GET, p.toString(),
                response -> fetchKeyIVResult(status, listener, stream, response),
                error -> {
                    if (listener != null)
                        listener.onStreamLoaded((Stream) null, new SAException(CoreUtilsBase.getMsg(status, R.string.slk_drm_key_missing),
                                405));
                });
        // Response caching is off, so each call reaches the server.
        request.setShouldCache(false);
        // 10-second timeout, one retry and a backoff multiplier of 1.0, so the retry also waits 10
        // seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        Volley.get().addToRequestQueue(request);
    }

    /**
     * Clears the loading mark first, even when the stream is already cached. A new stream goes
     * into tempcache under its id and its kid, so it can be read at once. Unless memory is low, a
     * background thread then writes it to the database and to cache; under low memory it stays
     * only in tempcache.
     */
    public void cacheStream(Stream stream) {
        if (stream != null && !stream.streams.isEmpty()) {
            String id = stream.getId();
            if (TextUtils.isEmpty(id)) return;
            resetMediaStatus(id);
            if (cache != null && cache.containsKey(id)) return;
            tempcache.put(id, stream);
            if (!TextUtils.isEmpty(stream.kid)) {
                tempcache.put(stream.kid, stream);
            }
            if (!Volley.get().isLowMemory())
                new Thread(() -> {
                    if (cache != null) {
                        addToCache(stream.id, stream);
                        addToCache(stream.kid, stream);
                    }
                }).start();
        }
    }

    /**
     * Empty ids and the literal text "null" are skipped, so a stream with no kid does not create a
     * bogus entry; the "_sa" suffix matches the key that getStream reads.
     */
    private void addToCache(String id, Stream stream) {
        if (!TextUtils.isEmpty(id) && !id.equalsIgnoreCase("null")) {
            SA.get().getDB().addMediaToDB(id + "_sa", stream);
            cache.put(id, stream);
        }
    }

    /**
     * A timeStart of -1 keeps the start time already recorded by loadconfig.
     */
    public void loadConfFile(Context context, long timeStart) {
        if (timeStart != -1) lConfLoadStart = timeStart;
        // 48 hours
        long ttl = 172800000L;
        // try reading config from last saved file
        Object object = CoreUtilsBase.readFromFile(context, getAPIkey() + ".ser", ttl);

        Config old = this.config;
        // The saved object is used only if it is a Config and an older config exists to merge into
        // it; otherwise a background worker is asked to fetch the config.
        if (old != null && object != null && object instanceof Config) {
            this.config = (Config) object;
            if (TextUtils.isEmpty(config.apikey)) config.apikey = getAPIkey();
            // The API key is filled in before merging, so a saved file without a key still ends up
            // with the current one.
            config.mergeConfig(old);

            // Elapsed time since lConfLoadStart is kept on the config and reported as status 400
            // under "pfc".
            config.lConfLoadTime = System.currentTimeMillis() - lConfLoadStart;
            KMMCommunication.sendMediaStatus(400,
                    "pfc",
                    String.valueOf(config.lConfLoadTime));
        } else {
            // The worker gets the API key as input data, because it runs apart from this instance.
            Data inputData = new Data.Builder()
                    .putString(APIKEYNAME, getAPIkey())
                    .build();
            OneTimeWorkRequest oneTimeWorkRequest =
                    new OneTimeWorkRequest.Builder(CLWorker.class)
                            .setInputData(inputData)
                            .addTag("SACONFSYNCINSTANT")
                            .build();
            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest);
        }
    }

    /**
     * Loads with no context and no listener.
     */
    private void reloadConfig() {
        loadconfig(null, null);
    }

    /**
     * Returns null when the key is absent; loadStream queries the map with lowercased ids.
     */
    public String getMappedConfigMedia(String key) {
        return config.mediaMap.get(key);
    }

    /**
     * Resolves the metadata URL, marks the id as loading and starts a GET request whose response
     * is parsed by applyLoadStreamResult. A URL mapped in the config's mediaMap wins over the
     * built-in path; otherwise the id must have at least six characters to form the path levels.
     */
    public void loadStream(final Stream stream, final IMediaStatus status, final String contentid, final IStreamListener iStreamListener) {
        if (showLogs) {
            TimeLogger.get().addSplit("loadStream start.");
        }

        if (!CoreUtilsBase.isNetworkAvailable() && iStreamListener != null) {
            iStreamListener.onStreamLoaded((Stream) null,
                    new SAException(
                            CoreUtilsBase.getMsg(status, R.string.slk_network_error), 409));
            return;
        }

        String url_di;
        String contentidL = contentid.toLowerCase(Locale.getDefault());
        if (getConfig().mediaMap.containsKey(contentidL)) {
            url_di = getConfig().mediaMap.get(contentidL);
            if (TextUtils.isEmpty(url_di)) {
                if (iStreamListener != null) {
                    iStreamListener.onStreamLoaded((Stream) null,
                            new SAException(CoreUtilsBase.getMsg(status, R.string.slk_something_went_wrong),
                                    400));
                }
                return;
            }
            if (!url_di.startsWith("http"))
                url_di = "https:" + url_di;
        } else {
            // The path levels use characters 2 to 5 of the id, so shorter ids are rejected with
            // 409 before substring could throw.
            if (contentid.length() < 6) {
                if (iStreamListener != null)
                    iStreamListener.onStreamLoaded((Stream) null,
                            new SAException(
                                    CoreUtilsBase.getMsg(status, R.string.slk_invalid_media_id), 409));
                return;
            }

            url_di = getMappedConfigMedia(contentidL);
            if (TextUtils.isEmpty(url_di)) {
                // For the id "1x9abc7d", level1 is "9a" and level2 is "bc", so the URL is the base
                // followed by "feed/stream/9a/bc/1x9abc7d/1x9abc7d.json".
                String level1 = contentidL.substring(2, 4);
                String level2 = contentidL.substring(4, 6);
                url_di = String.format(STREAM_BASE_S1, CoreUtilsBase.getAppBaseURL(), level1, level2, contentidL, contentidL);
            }
        }

        // The mark is added only if missing, so a second request for the same id shares one entry,
        // and the first success or failure clears it.
        if (!mapStatus.containsKey(contentid))
            mapStatus.put(contentid, 1);

        // Measures this fetch; the value is passed to Stream.parseStream when the response is
        // parsed.
        lConfLoadStart = System.currentTimeMillis();
        if (showLogs) {
            TimeLogger.get().addSplit("loadStream towards network.");
        }
        final Request stringRequest = Volley.get().getStringRequest(
                0, url_di,
                response -> applyLoadStreamResult(contentid, iStreamListener, status, stream, response),
                error -> {
                    if (showLogs)
                        TimeLogger.get().addSplitAndDump("loadStream error network.");

                    // Clearing the mark lets the id be fetched again, and lets checkOrLoad stop
                    // treating it as in progress.
                    resetMediaStatus(contentid);
                    if (iStreamListener != null) {
                        iStreamListener.onStreamLoaded((Stream) null,
                                new SAException(
                                        CoreUtilsBase.getMsg(status, R.string.slk_media_meta_error), 405));
                    }
                });

        // Same 10-second, one-retry policy as the key request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        Volley.get().addToRequestQueue(stringRequest);
    }

    /**
     * An "error" value of "404" or any parse exception ends with error 209. A simulive response
     * adds the simulive details to the same Stream and starts a second fetch for the slike id it
     * points to, and that fetch answers the listener. Otherwise the units are parsed into st, an
     * ad-insertion unit is added when "daid" is present, and the stream is cached and returned.
     */
    void applyLoadStreamResult(String slike_id, IStreamListener iStreamListener, IMediaStatus status, Stream st, String result) {
        if (showLogs) {
            TimeLogger.get().addSplitAndDump("loadStream from network.");
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.optString("error").equals("404")) {
                resetMediaStatus(slike_id);
                if (iStreamListener != null) {
                    iStreamListener.onStreamLoaded((Stream) null,
                            new SAException(CoreUtilsBase.getMsg(status,
                                    R.string.slk_stream_not_parsable), 209));
                }
            } else {
                String url = "";
                int isSimulive = json.optInt("simulive", 0);
                // For {"simulive":1,"slike_id":"1x9abc7d"} the id has 8 characters, more than 6,
                // so a second fetch runs for "1x9abc7d".
                if (isSimulive == 1 && json.has("slike_id") && json.optString("slike_id").length() > 6) {
                    parseSimuliveConfig(json, st);
                    st.setSimulive(true);
                    st.setPlayingSlikeId(st.getSimuliveConfig().getSlikeId());
                    st.setSimuliveId(st.getSimuliveConfig().getId());
                    loadStream(st, status, st.getSimuliveConfig().getSlikeId(), iStreamListener);
                } else {
                    processStreamData(st, status, json, null);
                    // Set only when this is the second fetch of a simulive item; st.id becomes the
                    // simulive config's id before the stream is cached.
                    if (st.isSimulive()) {
                        st.id = st.getSimuliveConfig().getId();
                    }

                    try {
                        if (!TextUtils.isEmpty(json.optString("daid", ""))) {
                            st.setDaiId(json.optString("daid", ""));
                            // -10 is the base key passed on when the stream has no units; in that
                            // case url also stays empty.
                            int basenumber = -10;
                            HashMap<Integer, StreamUnit> streamUnits = st.getStreams();
                            if (streamUnits != null && streamUnits.size() > 0) {
                                Set<Integer> allnumber = streamUnits.keySet();
                                // Takes whichever key the HashMap iterator yields first, which is
                                // not always the smallest.
                                basenumber = allnumber.iterator().next();
                                url = streamUnits.get(basenumber).getURL();
                            }

                            // The ad-insertion unit is stored under key -2, next to the regular
                            // units; any exception here is ignored, so the stream is still cached
                            // and delivered.
                            st.getStreams().put(-2, StreamUnit.getStreamObjectDai(url, basenumber));

                        }
                    } catch (Exception ignored) {
                    }

                    cacheStream(st);
                    if (iStreamListener != null) {
                        iStreamListener.onStreamLoaded(st, null);
                    }
                }

            }
        } catch (Exception e) {
            resetMediaStatus(slike_id);
            if (iStreamListener != null) {
                iStreamListener.onStreamLoaded((Stream) null,
                        new SAException(CoreUtilsBase.getMsg(status,
                                R.string.slk_stream_not_parsable), 209));
            }
        }
    }

    /**
     * Needs body.encBase. The key/IV is stored as encBase, iv and streamid joined with "##", then
     * cached, so getEncMediaData skips the key step next time. A missing key gives 209 with the
     * DRM message, and a parse failure gives 209 with the not-parsable message.
     */
    void fetchKeyIVResult(IMediaStatus status, IStreamListener iStreamListener, Stream st, String result) {
        if (showLogs) {
            TimeLogger.get().addSplitAndDump("loadStream key from network.");
        }
        try {
            JSONObject details = new JSONObject(result);
            JSONObject body = details.optJSONObject("body");

            if (body != null && body.has("encBase")) {
                st.keyiv = body.optString("encBase") + "##" + body.optString("iv") + "##" + body.optString("streamid");
                cacheStream(st);
                if (iStreamListener != null) {
                    iStreamListener.onStreamLoaded(st, null);
                }
            } else if (iStreamListener != null) {
                iStreamListener.onStreamLoaded((Stream) null,
                        new SAException(CoreUtilsBase.getMsg(status,
                                R.string.slk_drm_key_missing), 209));
            }
        } catch (Exception e) {
            if (iStreamListener != null) {
                iStreamListener.onStreamLoaded((Stream) null,
                        new SAException(CoreUtilsBase.getMsg(status,
                                R.string.slk_stream_not_parsable), 209));
            }
        }
    }

    /**
     * An auth error is passed on as it is. On success, the returned object is used as the token,
     * the provider id is kept, and the key/IV is fetched.
     */
    void applyAuthUserResult(IStreamListener listener, MediaConfig config, Stream stream, IMediaStatus status, Object object, SAException error) {
        if (error != null) {
            if (listener != null) listener.onStreamLoaded((Stream) null, error);
        } else {
            config.setToken((String) object, config.getProviderid());
            fetchKeyIV(stream, status, config.getId(), config.getToken(), config.getProviderid(), listener);
        }
    }

    /**
     * Schedules a three-hour periodic CLWorker run that needs a connected network. The unique name
     * with REPLACE means each call replaces the job scheduled before instead of adding another.
     */
    private void rescheduleConfigLoader() {
        Constraints constraintsBuilder = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        Data inputData = new Data.Builder()
                .putString(APIKEYNAME, config.apikey)
                .build();
        PeriodicWorkRequest job =
                new PeriodicWorkRequest.Builder(CLWorker.class,
                        3L, TimeUnit.HOURS)
                        .setConstraints(constraintsBuilder)
                        .setInputData(inputData)
                        .addTag("SACONFSYNC")
                        .build();
        WorkManager.getInstance(CoreUtilsBase.getLastContextUsingReflection()).enqueueUniquePeriodicWork("SACONFSYNC", ExistingPeriodicWorkPolicy.REPLACE, job);
    }

    /**
     * Runs on the thread started by loadconfig; passing -1 keeps the start time loadconfig
     * recorded.
     */
    private void applyLoadConfig(Context context) {
        loadConfFile(context, -1L);
        if (config == null) {
            config = new Config();
        }
        // Applied after loadConfFile, because a config read from file may carry a different key.
        config.apikey = getAPIkey();

        rescheduleConfigLoader();
    }

    /**
     * Loads one item of a batch. An empty id is counted as done and leaves its slot null. A
     * failure is retried for three attempts in all; after the third, the error goes to the
     * listener with a null list, and the item is not counted in nc, so the full list is not
     * delivered for that batch.
     */
    private void loadData(IMediaStatus status, String slike_id, ArrayList<Stream> arrayList, int i, int size, int retry, IStreamListener iStreamListener) {
        if (TextUtils.isEmpty(slike_id)) {
            ++nc;
            if (nc == size && iStreamListener != null)
                iStreamListener.onStreamLoaded(arrayList, null);
        } else
            getStream(slike_id, status, new IStreamListener() {
                @Override
                public void onStreamLoaded(Stream stream, SAException exception) {
                    if (exception != null || stream == null) {
                        if (retry < 2) {
                            loadData(status, slike_id, arrayList, i, size, retry + 1, iStreamListener);
                        } else {
                            iStreamListener.onStreamLoaded((ArrayList<Stream>) null,
                                    new SAException(CoreUtilsBase.getMsg(status,
                                            R.string.slk_media_meta_error), 405));
                        }
                    } else {
                        // Each result goes into its own slot, so the list order matches the input
                        // order whatever order the loads finish in.
                        arrayList.set(i, stream);
                        ++nc;
                        if (nc == size && iStreamListener != null)
                            iStreamListener.onStreamLoaded(arrayList, null);
                    }
                }
            });
    }

    /**
     * True from the time loadStream marks an id until it is cached or its fetch fails.
     */
    public boolean isMediaLoading(String contentid) {
        return mapStatus.containsKey(contentid);
    }

    /**
     * A cached stream with units is returned at once; otherwise a fresh Stream carrying only the
     * id is filled by loadStream. Without an API key the request is not sent and the listener gets
     * 401.
     */
    public void loadStreamData(IMediaStatus status, String contentid, IStreamListener iStreamListener) {
        if (showLogs) {
            TimeLogger.get().addSplit("loadStreamData start.");
        }
        Stream stream = getStream(contentid);
        // A stream with no units counts as a miss and is fetched again.
        if (stream != null && !stream.streams.isEmpty()) {
            // Entries older than a day are dropped from the cache but still returned this time
            if (System.currentTimeMillis() - stream.lastUpdated > 86400000L) {
                cache.remove(contentid);
            }
            if (iStreamListener != null) {
                iStreamListener.onStreamLoaded(stream, null);
            }
            return;
        }
        try {
            Stream newStream = new Stream();
            newStream.ts = "";
            newStream.id = contentid;
            if (TextUtils.isEmpty(getAPIkey())) {
                resetMediaStatus(contentid);
                if (iStreamListener != null) {
                    iStreamListener.onStreamLoaded((Stream) null,
                            new SAException(CoreUtilsBase.getMsg(status, R.string.slk_api_key_missing), 401));
                }
                return;
            }
            loadStream(newStream, status, contentid, iStreamListener);
        } catch (Exception e) {
            resetMediaStatus(contentid);
            if (iStreamListener != null) {
                iStreamListener.onStreamLoaded((Stream) null,
                        new SAException(CoreUtilsBase.getMsg(status, R.string.slk_something_went_wrong), 400));
            }
        }
    }

    /**
     * Records the start time, sets up KMMCommunication keys, reports status 300 with device
     * details, and starts applyLoadConfig on a new thread. The listener is answered at once with
     * the current config, before the background load ends.
     */
    private void loadconfig(Context context, IConfigListener iConfigListener) {
        lConfLoadStart = System.currentTimeMillis();

        KMMCommunication.setUpKeys(CoreUtilsBase.getJourneyBaseURL(),
                String.valueOf(lConfLoadStart),
                getAPIkey(),
                ConfigResolver.get().canSendData()
        );
        KMMCommunication.sendMediaStatus(300, DeviceDetails.getDeviceDetails());
        Thread configLoad = new Thread(() -> applyLoadConfig(context));
        configLoad.start();
        if (config == null) config = new Config();
        if (iConfigListener != null)
            iConfigListener.onConfigLoaded(config, null);
    }

    /**
     * Built on first use, so getPageConfig never returns null.
     */
    public PageConfig getPageConfig() {
        if (pageConfig == null) pageConfig = new PageConfig();
        return pageConfig;
    }

    public PolicyEnforceConfig getPolicyEnforceConfig(){
        return this.policyEnforceConfig;
    }

    /**
     * Built on first use, so getPlayerConfig never returns null.
     */
    public PlayerConfig getPlayerConfig() {
        if (playerConfig == null) playerConfig = new PlayerConfig();
        return playerConfig;
    }

    /**
     * Built on first use, so getUserConfig never returns null.
     */
    public UserConfig getUserConfig() {
        if (userConfig == null) userConfig = new UserConfig();
        return userConfig;
    }

    /**
     * Copies the simulive fields with JSONObject opt defaults: a missing string becomes "" and a
     * missing number becomes 0. A null object leaves st unchanged and the parsed flag unset.
     */
    private void parseSimuliveConfig(JSONObject data, Stream st) {
        if (data != null) {

            SlikeSimuliveConfig simuliveConfig = new SlikeSimuliveConfig();
            simuliveConfig.setId(data.optString("_id"));
            simuliveConfig.setKid(data.optString("_kid"));
            simuliveConfig.setName(data.optString("name"));
            simuliveConfig.setAt(data.optString("at"));
            simuliveConfig.setImage(data.optString("image"));
            simuliveConfig.setThumb(data.optString("thumb"));
            simuliveConfig.setPoster(data.optString("poster"));
            simuliveConfig.setCustomThumb(data.optString("custom_thumb"));
            simuliveConfig.setCustomPlayer(data.optString("custom_player"));
            simuliveConfig.setCustomPoster(data.optString("custom_poster"));
            simuliveConfig.setIsPrime(data.optInt("isPrime"));
            simuliveConfig.setStartTime(data.optLong("startTime"));
            simuliveConfig.setDescription(data.optString("description"));
            simuliveConfig.setEndTime(data.optLong("endTime"));
            simuliveConfig.setDuration(data.optLong("duration"));
            simuliveConfig.setVendor(data.optString("vendor"));
            simuliveConfig.setVendorName(data.optString("vendor_name"));
            simuliveConfig.setAg(data.optString("AG"));
            simuliveConfig.setIsLive(data.optInt("isLive"));
            simuliveConfig.setAudioOnly(data.optInt("audioOnly"));
            simuliveConfig.setSimulive(data.optInt("simulive"));
            simuliveConfig.setSlikeId(data.optString("slike_id"));
            simuliveConfig.setServerTime(data.optString("serverTime"));
            simuliveConfig.setCustomSocialImage(data.optString("custom_social_image"));
            simuliveConfig.setTags(data.optString("tags"));

            st.setSimuliveConfig(simuliveConfig);
            st.setSimuliveDataParsed(true);
        }
    }

    /**
     * Stream.parseStream fills st in place. The only caller passes a null listener, so any
     * callback here is dropped and the caller reads st directly.
     */
    private void processStreamData(final Stream st, IMediaStatus status, JSONObject json, final IStreamListener iStreamListener) {
        Stream.parseStream(st, status, json, lConfLoadStart, new IStreamListener() {
            @Override
            public void onStreamLoaded(Stream stream, SAException exception) {
                if (iStreamListener != null)
                    iStreamListener.onStreamLoaded((Stream) stream, exception);
            }
        });
    }

    /**
     * Removing an absent id has no effect, so calling this more than once is harmless.
     */
    private void resetMediaStatus(String slike_id) {
        mapStatus.remove(slike_id);
    }

    /**
     * The key is read from shared preferences only while the cached value is empty, so it is read
     * again on each call until one is stored.
     */
    public String getAPIkey() {
        if (TextUtils.isEmpty(apikey))
            apikey = SharedPrefsUtils.getStringPreference(CoreUtilsBase.getLastContextUsingReflection(), APIKEYNAME);
        return apikey;
    }

    /**
     * manifexttext is not used. GDPR is set after config loading starts here, while the other
     * overload sets it before.
     */
    @Deprecated
    public void init(String apikey, String manifexttext, boolean enableGDPR, boolean showLogs, IConfigListener iConfigListener) {
        setApiKey(apikey);
        init(showLogs, iConfigListener);
        initValues();
        getPolicyEnforceConfig().setGDPREnabled(enableGDPR);
    }

    /**
     * The disable flag is inverted into the enabled setting before anything else runs.
     */
    public void init(String apikey, boolean disableGDPR, boolean showLogs, IConfigListener iConfigListener) {
        getPolicyEnforceConfig().setGDPREnabled(!disableGDPR);
        setApiKey(apikey);
        init(showLogs, iConfigListener);
        initValues();
    }

    /**
     * A non-empty key replaces the current one and is saved to shared preferences; an empty
     * argument falls back to the saved key, if there is one.
     */
    private void setApiKey(String apikey) {
        if (!TextUtils.isEmpty(apikey)) {
            this.apikey = apikey;
            SharedPrefsUtils.setStringPreference(CoreUtilsBase.getLastContextUsingReflection(), APIKEYNAME, apikey);
        }
        if (TextUtils.isEmpty(this.apikey)) {
            String existingapikey = SharedPrefsUtils.getStringPreference(CoreUtilsBase.getLastContextUsingReflection(), APIKEYNAME);
            if (!TextUtils.isEmpty(existingapikey)) {
                this.apikey = existingapikey;
            }
        }
    }

    /**
     * Without an API key, the listener gets 401 and neither SA nor config loading starts.
     */
    private void init(boolean showLogs, IConfigListener listener) {
        ConfigLoader.showLogs = showLogs;
        if (getAPIkey().isEmpty()) {
            if (listener != null)
                listener.onConfigLoaded((Config) null,
                        new SAException(CoreUtilsBase.getStrResByID(R.string.slk_api_key_missing),
                                401));
            return;
        }
        SA.get().init();
        loadconfig(CoreUtilsBase.getLastContextUsingReflection(), listener);
    }

    /**
     * If no player volume is set (-1), derives a percentage from the system music stream; for
     * example 6 of a maximum 15 gives 6 / 15 × 100 = 40. maxVolume is a float, so the division
     * keeps its fraction. Any exception silently ends the step.
     */
    private void initValues() {
        try {
            Context context = CoreUtilsBase.getLastContextUsingReflection();
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (playerConfig.getPlayerVolume() == -1)
                playerConfig.setPlayerVolume((int) ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume) * 100.0));
            playerConfig.isMute = ConfigLoader.get().getConfig().isMute;
        } catch (Exception ignored) {
            // statement intentionally empty
        }
    }

    /**
     * Tells the status callback first, then shows a PromptDialog with the media id and passcode. A
     * positive answer uses the dialog's result as the token and fetches the key/IV; a negative
     * answer ends with 410.
     */
    private void showPromptScreen(FragmentManager fragmentManager, IMediaStatus mediaStatus, Stream stream, MediaConfig config, IStreamListener listener) {
        if (mediaStatus != null)
            mediaStatus.onPromptScreenShow();
        PromptDialog dialog = new PromptDialog();
        dialog.setData(config.getId(), config.getPassCode(), stream, new PromptDialog.PromptDialogListener() {

            @Override
            public void onDialogPositiveClick(DialogFragment dialog, Object obj) {
                config.setToken((String) obj, config.getProviderid());
                fetchKeyIV(stream, mediaStatus, config.getId(), config.getToken(), config.getProviderid(), listener);
            }

            @Override
            public void onDialogNegativeClick(DialogFragment dialog) {
                if (listener != null)
                    listener.onStreamLoaded((Stream) null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_user_auth_failed), 410));
            }
        });
        dialog.show(fragmentManager, PromptDialog.class.getName());
    }
}
