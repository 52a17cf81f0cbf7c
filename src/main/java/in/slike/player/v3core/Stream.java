/*
 * Holds one media item's metadata and its playable renditions, built either from a JSON response
 * or from a MediaConfig. parseStream is the main entry point. Given a stream with no JSON and no
 * renditions, it starts at most one asynchronous load per id through ConfigLoader. Given JSON, it
 * fills the fields, renditions, mid-roll times, chapters and preview tiles, then notifies the
 * listener. getVideoType picks which key of the streams map to play, checking the media config,
 * then the player config, then a fixed order. Simulive items get a live status by comparing their
 * configured start and end times with a server time fetched over Volley, or with device time if
 * that fails.
 */
package in.slike.player.v3core;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PlayerConfig;
import in.slike.player.v3core.livehandling.LiveStatusMDO;
import in.slike.player.v3core.mdos.SlikeMediaPreview;
import in.slike.player.v3core.medialoader.utils.Util;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.Volley;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public final class Stream implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization from rejecting stored instances when the
     * class gets recompiled.
     */
    private static final long serialVersionUID = 7000828512143233568L;

    public String id;

    public String kid = "";
    public String name;

    public String desc;

    public String link;

    public String category;

    public String subcategory;

    public String language;

    public String image;

    public String thumb;

    public String poster;

    public String wave;

    public String vendor_name;

    public String meta;

    public String source;

    public String published_on;

    public String updated_on;

    public String tags;

    /**
     * Milliseconds. parseStream multiplies the JSON "duration" seconds by 1000.
     */
    public long duration;

    public String ts = "";

    public int isLive;

    public int audioOnly;

    public String gca;

    public String gcb;

    private boolean intl = false;

    private String evtUrl = "";

    public String hurl = "";

    public boolean enc = false;

    public String aurl = "";

    public String keyiv = "";

    public int accessType = 0;

    /**
     * Mid-roll positions in milliseconds. parseStream fills this only while it is still null, so a
     * value set earlier through setArrMidRoll survives a parse.
     */
    public long[] arrMidRoll;

    /**
     * Holds the JSON text of the response's "hs" object, and an empty string means there is none.
     * hasHS tests for emptiness and removeHs resets it.
     */
    public String hs = "";

    public boolean prime;

    /**
     * Renditions keyed by an integer type. parseStream clears and refills this map, createStream
     * puts exactly one entry, and getVideoType chooses among the keys.
     */
    public HashMap<Integer, StreamUnit> streams = new HashMap<>();

    public HashMap<String, StreamUnit> streamList = new HashMap<>();


    public HashMap<String, Ads> ads = new HashMap<>();


    /**
     * createStream derives this from the id through CoreUtilsBase.getSSID.
     */
    public String ss = "";

    public String vendor;

    public long lastUpdated;
    public boolean isDirtySS = false;
    public boolean isMediaPlayed = false;
    public boolean isMediaNFP = false;
    private SlikeMediaPreview slikeMediaPreview;
    /**
     * Supplies the start time, end time and server-time address read by the simulive methods.
     * While it is null, updateLiveStatusForSimulive does nothing and getCurrentServerTime falls
     * back to device time.
     */
    private SlikeSimuliveConfig simuliveConfig = null;

    private ArrayList<Chapters> chapters = new ArrayList<>();

    private LiveStatusMDO liveStatusMDO;

    private boolean simulive;
    private boolean simuliveDataParsed;

    public boolean isDaiFallback() {
        return daiFallback;
    }

    public void setDaiFallback(boolean daiFallback) {
        this.daiFallback = daiFallback;
    }

    private boolean daiFallback = false;

    private String simuliveId;
    private String playingSlikeId;
    private String daiId;

    /**
     * Static, so it is shared by every instance. It holds the ids whose load is in flight. Only
     * the key's presence matters; the stored value is just a marker.
     */
    private static ConcurrentHashMap<String, String> dnldrMap = new ConcurrentHashMap<>();
    /**
     * The milliseconds parseStream spent between the caller's startTime and the end of parsing.
     * getLoadTime exposes it.
     */
    public long lsdlt = 0;

    public LiveStatusMDO getLiveStatusMDO() {
        return liveStatusMDO;
    }

    public void setLiveStatusMDO(LiveStatusMDO liveStatusMDO) {
        this.liveStatusMDO = liveStatusMDO;
    }

    public long getLoadTime() {
        return lsdlt;
    }

    public void setChapters(ArrayList<Chapters> chapters) {
        this.chapters = chapters;
    }

    public void setArrMidRoll(long[] arrMidRoll) {
        this.arrMidRoll = arrMidRoll;
    }

    public String getDaiId() {
        return daiId;
    }

    public void setDaiId(String daiId) {
        this.daiId = daiId;
    }

    public String getPlayingSlikeId() {
        return playingSlikeId;
    }

    public void setPlayingSlikeId(String playingSlikeId) {
        this.playingSlikeId = playingSlikeId;
    }

    public void setSimuliveId(String simuliveId) {
        this.simuliveId = simuliveId;
    }

    public SlikeMediaPreview getSlikeMediaPreview() {
        return slikeMediaPreview;
    }

    public void setSlikeMediaPreview(SlikeMediaPreview slikeMediaPreview) {
        this.slikeMediaPreview = slikeMediaPreview;
    }

    public void setSimulive(boolean simulive) {
        this.simulive = simulive;
    }

    public String getSimuliveId() {
        return simuliveId;
    }

    public boolean isSimuliveDataParsed() {
        return simuliveDataParsed;
    }

    public void setSimuliveDataParsed(boolean simuliveDataParsed) {
        this.simuliveDataParsed = simuliveDataParsed;
    }

    public boolean isSimulive() {
        return simulive;
    }

    /**
     * Builds tiled preview data from the "imagereel" object. The tile grid defaults to 8 by 8,
     * giving 64 slices, and each tile defaults to 160 by 90. With rc=10 and rr=5 there are 50
     * slices. If the object is absent or parsing throws, the player config's preview mode is set
     * to 2. A missing player config aborts before anything is read.
     */
    private static void parsePreview(JSONObject responseObject, Stream stream) {

        PlayerConfig playerConfig = null;
        try {

            playerConfig = ConfigLoader.get().getPlayerConfig();
            if (playerConfig == null) return;

            if (responseObject.has("imagereel")) {
                SlikeMediaPreview slikeMediaPreview = new SlikeMediaPreview();


                ArrayList<Integer> timeArray = new ArrayList<>();
                JSONObject timeRealObject = responseObject.optJSONObject("imagereel");
                if (timeRealObject != null) {
                    slikeMediaPreview.setColumns(timeRealObject.optInt("rc", 8));
                    slikeMediaPreview.setRows(timeRealObject.optInt("rr", 8));

                    slikeMediaPreview.setThumbHight(timeRealObject.optInt("th"
                            , 90));
                    slikeMediaPreview.setThumbWidth(timeRealObject.optInt("tw", 160));

                    slikeMediaPreview.setTotalSlices(timeRealObject.optInt("rc", 8) * timeRealObject.optInt("rr", 8));


                    if (timeRealObject.has("tc")) {
                        JSONArray timeReelCount = timeRealObject.optJSONArray("tc");

                        if (timeReelCount != null) {
                            slikeMediaPreview.setTotalTiledImages(timeReelCount.length());
                            for (int i = 0; i < timeReelCount.length(); i++) {
                                // Each time count is rounded to the nearest int, so 12.6 becomes
                                // 13 and 12.4 becomes 12.
                                timeArray.add((int) Math.round(timeReelCount.getDouble(i)));
                            }
                        }
                        // A "tc" key that yields no entries returns here, before the preview is
                        // attached, so the stream keeps its previous preview.
                        if (timeArray.isEmpty()) return;
                        slikeMediaPreview.setTimeCounts(timeArray);
                    }
                    stream.setSlikeMediaPreview(slikeMediaPreview);
                }
            } else {
                playerConfig.setPreviewMode(2);
            }

        } catch (Exception e) {
            if (playerConfig != null) {
                playerConfig.setPreviewMode(2);
            }
            if (ConfigLoader.showLogs) {
                Log.d("preview", "Exception in parsePreview :: " + e.getMessage());
            }
        }

    }


    /**
     * Either starts a background load, answers from the ConfigLoader cache, or parses the JSON
     * into a stream. In the parse case the listener is called once, synchronously. In the
     * background-load case the listener is called later from the load callback, or not at all if a
     * load for the same id is already pending.
     */
    public static Stream parseStream(final Stream streamObject, IMediaStatus mediaStatus, JSONObject responseObject, final long startTime, final IStreamListener streamListener) {

        // The lazy-load branch needs an existing object with a non-empty id, no JSON and no
        // renditions yet.
        if (streamObject != null && responseObject == null && streamObject.streams.isEmpty() && !TextUtils.isEmpty(streamObject.id)) {

            // Start only one load per stream id while a load is pending
            if (!dnldrMap.containsKey(streamObject.id)) {
                dnldrMap.put(streamObject.id, "uploading");

                final String jobid = streamObject.id;
                ConfigLoader.get().loadStream(streamObject, mediaStatus, jobid, new IStreamListener() {

                    @Override
                    public void onStreamLoaded(Stream rawStream, SAException ex) {
                        if (streamListener != null)
                            streamListener.onStreamLoaded(rawStream, ex);
                        // Removing the id after the listener runs lets a later call for the same
                        // id start a fresh load.
                        dnldrMap.remove(jobid);
                    }

                    @Override
                    public void onStreamLoaded(ArrayList<Stream> streamList, SAException exception) {
                        // List results go to StreamListenerHelper rather than to the caller's
                        // listener.
                        StreamListenerHelper.handleStreamList(this, streamList, exception);
                    }
                });
            }
            // The same object is returned at once, still without renditions. Its data arrives only
            // through the listener.
            return streamObject;
        }

        // Reached when there is no JSON and the lazy-load conditions failed. The caller gets null,
        // and the listener gets a 404 SAException.
        if (responseObject == null) {
            if (streamListener != null)
                streamListener.onStreamLoaded((Stream) null, new SAException("Empty json", 404));
            return null;
        }

        String streamId =responseObject.optString("_id");
        // Return an already known stream for this id
        Stream rStream = ConfigLoader.get().getStream(streamId);
        // A cached stream is returned and handed to the listener, as a freshly parsed one is.
        if (rStream != null) {
            if (streamListener != null)
                streamListener.onStreamLoaded(rStream, null);

            return rStream;
        }

        // Reusing the caller's object means references already held to it see the parsed data.
        Stream stream;
        if (streamObject != null) {
            stream = streamObject;
        } else
            stream = new Stream();

        stream.id = responseObject.optString("_id", "");
        stream.kid = responseObject.optString("_kid", "");
        stream.ts = "";

        stream.name = responseObject.optString("name", "");
        stream.name = CoreUtilsBase.decodeHtml(stream.name);


        stream.desc = responseObject.optString("description", "");
        stream.desc = CoreUtilsBase.decodeHtml(stream.desc);

        stream.link = responseObject.optString("link", "");
        stream.category = responseObject.optString("category", "");
        stream.subcategory = responseObject.optString("subcategory", "");
        stream.language = responseObject.optString("language", "");

        stream.image = responseObject.optString("image", "");
        // A scheme-less value such as //host/path gets "https:" prefixed. Values already starting
        // with http, including https ones, are left unchanged. The same rule is applied to the
        // thumb, poster and wave fields below.
        if (!TextUtils.isEmpty(stream.image) && !stream.image.startsWith("http"))
            stream.image = "https:" + stream.image;

        stream.thumb = responseObject.optString("thumb", "");
        if (!TextUtils.isEmpty(stream.thumb) && !stream.thumb.startsWith("http"))
            stream.thumb = "https:" + stream.thumb;

        stream.poster = responseObject.optString("poster", "");
        if (!TextUtils.isEmpty(stream.poster) && !stream.poster.startsWith("http"))
            stream.poster = "https:" + stream.poster;

        stream.wave = responseObject.optString("wave", "");
        if (!TextUtils.isEmpty(stream.wave) && !stream.wave.startsWith("http"))
            stream.wave = "https:" + stream.wave;

        stream.vendor_name = responseObject.optString("vendor_name", "");
        stream.meta = responseObject.optString("meta", "");
        stream.source = responseObject.optString("source", "");
        stream.published_on = responseObject.optString("published_on", "");
        stream.updated_on = responseObject.optString("updated_on", "");
        stream.tags = responseObject.optString("tags", "");
        // A duration of 12.5 seconds becomes 12500 ms. A missing key gives 0.
        stream.duration = (long) (responseObject.optDouble("duration", 0) * 1000);
        stream.vendor = responseObject.optString("vendor", "");
        stream.isLive = responseObject.optInt("isLive");
        // Any non-zero isPrime counts as true, and a missing key counts as false.
        stream.prime = responseObject.optInt("isPrime") != 0;

        stream.audioOnly = responseObject.optInt("audioOnly", 0);
        stream.gca = responseObject.optString("gca", "");
        stream.gcb = responseObject.optString("gcb", "");
        stream.intl = responseObject.optInt("intl", 0) != 0;

        stream.evtUrl = responseObject.optString("evturl", "");
        stream.hurl = responseObject.optString("hurl", "");
        stream.accessType = responseObject.optInt("access", 0);
        stream.enc = responseObject.optBoolean("encrypt", false);
        stream.aurl = responseObject.optString("auth", "");

        if (responseObject.has("hs")) {
            JSONObject hs = responseObject.optJSONObject("hs");
            stream.hs = hs.toString();
        }

        // Clearing first keeps renditions from an earlier parse out of the new set.
        if (!stream.streams.isEmpty())
            stream.streams.clear();

        if (stream.arrMidRoll == null)
            stream.arrMidRoll = parseMidRollArray(responseObject);

        // parseFlavours may return null, and then streams stays empty, so isMediaExists reports
        // false.
        HashMap<Integer, StreamUnit> unit = StreamUnit.parseFlavours(stream, responseObject);
        if (unit != null) {
            stream.streams.putAll(unit);
        }

        parseChapters(responseObject, stream);
        parsePreview(responseObject, stream);
        // The load time is measured before the listener runs, so the listener's own work is not
        // counted.
        stream.lsdlt = System.currentTimeMillis() - startTime;

        // The listener is notified before the simulive adjustment below, so at that moment it sees
        // isLive exactly as the JSON gave it.
        if (streamListener != null)
            streamListener.onStreamLoaded(stream, null);

        if (stream.isSimulive()) {
            stream.isLive = 1;
        }

        return stream;
    }

    /**
     * The device time in seconds stands in for server time. It is paired with SAException 11000,
     * and the Volley error itself is not passed on.
     */
    public static void reportServerTimeError(IGenericListener genericListener, VolleyError volleyError) {
        genericListener.onLoaded(System.currentTimeMillis() / 1000, new SAException(11000));
    }

    /**
     * The raw response string is passed through. updateLiveStatusForSimulive parses it as a long
     * number of seconds.
     */
    public static void reportServerTime(IGenericListener genericListener, String response) {
        genericListener.onLoaded(response, null);
    }


    /**
     * Builds a stream locally, without a network call, holding a single rendition keyed by the
     * config's stream type.
     */
    public static Stream createStream(MediaConfig config) {

        Stream stream = new Stream();
        stream.name = config.getTitle();
        stream.id = config.getId();
        stream.ss = CoreUtilsBase.getSSID(stream.id);
        stream.ts = "";

        StreamUnit unit;
        // A third-party id combined with stream type -2 marks the item as DAI. It stores the DAI
        // id, forces live, and takes the rendition from StreamUnit.getStreamObjectDai.
        if (!TextUtils.isEmpty(config.getTPID()) && config.getStreamType() == -2) {
            // DAI details
            stream.setDaiId(config.getTPID());
            stream.isLive = 1;
            unit = StreamUnit.getStreamObjectDai("", -10);
        } else {
            unit = new StreamUnit();
        }

        // Type 2 is marked live only when the config says so. Other types keep isLive at 0 unless
        // the DAI branch set it.
        if (config.getStreamType() == 2 && config.isLive()) {
            stream.isLive = 1;
        }

        // The rendition URL falls back to the third-party id when the config URL is empty.
        unit.url = Pair.create(!TextUtils.isEmpty(config.getURL()) ? config.getURL() : config.getTPID(), "");
        stream.streams.put(config.getStreamType(), unit);
        return stream;
    }

    /**
     * Maps each element of the "chapters" array to a Chapters object, keeping start and end times
     * as strings. The list is replaced only when the array has entries. Any exception is
     * swallowed, and then the previous list stays in place.
     */
    private static void parseChapters(JSONObject responseObject, Stream stream) {
        if (responseObject == null) return;
        try {
            JSONArray chapterArray = responseObject.optJSONArray("chapters");
            if (chapterArray != null && chapterArray.length() > 0) {
                ArrayList<Chapters> chapterList = new ArrayList<>();
                for (int i = 0; i < chapterArray.length(); i++) {
                    JSONObject chapterJson = chapterArray.optJSONObject(i);
                    Chapters currentChapter = new Chapters();

                    currentChapter.setId(chapterJson.optString("id"));
                    currentChapter.setUrl(chapterJson.optString("url"));
                    currentChapter.setTitle(chapterJson.optString("title"));
                    currentChapter.setDescription(chapterJson.optString("description"));
                    currentChapter.setImage(chapterJson.optString("image"));
                    currentChapter.setSt(chapterJson.optString("st"));
                    currentChapter.setEt(chapterJson.optString("et"));
                    currentChapter.setTags(chapterJson.optString("tags"));
                    chapterList.add(currentChapter);
                }
                stream.chapters = chapterList;
            }


        } catch (Exception e) {

        }

    }

    /**
     * Converts "midroll_arr" from seconds to milliseconds, so [30, 120] becomes [30000, 120000].
     * It returns null when the key is absent. optLong turns a non-numeric entry into 0.
     */
    private static long[] parseMidRollArray(JSONObject responseObject) {
        long[] midRoll = null;
        JSONArray midRollArray = responseObject.optJSONArray("midroll_arr");
        if (midRollArray != null) {
            midRoll = new long[midRollArray.length()];

            for (int i = 0, arrayLength = midRollArray.length(); i < arrayLength; i++) {
                midRoll[i] = midRollArray.optLong(i) * 1000;
            }
        }

        return midRoll;
    }

    /**
     * A linear scan by id. An empty id or an empty list gives false.
     */
    public boolean hasChapters(String chapterId) {

        if (!TextUtils.isEmpty(chapterId) && chapters != null && chapters.size() > 0) {
            for (Chapters chapter : chapters) {
                if (chapterId.equals(chapter.getId()))
                    return true;
            }
        }

        return false;
    }

    public Chapters getChapterById(String chapterId) {
        if (!TextUtils.isEmpty(chapterId) && chapters != null && chapters.size() > 0) {
            for (Chapters chapter : chapters) {
                if (chapterId.equals(chapter.getId()))
                    return chapter;
            }
        }

        return null;
    }

    /**
     * Sets and reports a live status: -1 before the start time, 1 between start and end, and 0
     * once the end time is reached. For start=1000, end=2000 and a server time of 1500, startDiff
     * is -500 and endDiff is 500, so the status is 1. The result is stored through
     * setLiveStatusMDO and passed to the listener. Nothing happens when the item is not simulive
     * or has no config.
     */
    public void updateLiveStatusForSimulive(final IGenericListener listener) {
        if (isSimulive() && simuliveConfig != null) {
            // A one-element array lets the anonymous callback write the status, since a captured
            // local must be effectively final.
            final int[] evtStatus = {0};
            getCurrentServerTime(new IGenericListener() {
                @Override
                public void onLoaded(Object res, SAException e) {
                    // Device time in seconds is the default. It is kept when the request reported
                    // an error or the response does not parse as a long.
                    long currentServerTime = System.currentTimeMillis() / 1000;

                    try {
                        if (e == null)
                            currentServerTime = Long.parseLong(res.toString());
                    } catch (Exception exceptionError) {

                    }
                    long startDiff = simuliveConfig.getStartTime() - currentServerTime;
                    if (startDiff > 0) {
                        evtStatus[0] = -1;
                    } else {
                        long endDiff = simuliveConfig.getEndTime() - currentServerTime;
                        evtStatus[0] = (endDiff > 0) ? 1 : 0;
                    }
                    LiveStatusMDO liveStatusMDO = new LiveStatusMDO(evtStatus[0], simuliveConfig.getStartTime());
                    setLiveStatusMDO(liveStatusMDO);

                    if (listener != null) {
                        listener.onLoaded(liveStatusMDO, null);
                    }
                }
            });
        }
    }

    /**
     * Always answers through the listener with seconds. With a simulive config that has a
     * server-time address, it sends an asynchronous Volley request and replies with the response
     * text. Otherwise it replies at once with device time and SAException 11000. The listener must
     * not be null.
     */
    public void getCurrentServerTime(IGenericListener listener) {
        if (simulive && simuliveConfig != null && !TextUtils.isEmpty(simuliveConfig.getServerTime())) {


            Request stringRequest = Volley.get().getStringRequest(simuliveConfig.getServerTime(), response -> reportServerTime(listener, response), error -> reportServerTimeError(listener, error)
            );

            // The request is tagged with the MD5 of its address, so requests for the same address
            // share a tag in the Volley queue.
            stringRequest.setTag(Util.getMD5(simuliveConfig.getServerTime()));
            Volley.get().addToRequestQueue(stringRequest);
        } else {
            listener.onLoaded(System.currentTimeMillis() / 1000, new SAException(11000));
        }
    }


    public boolean isIntl() {
        return intl;
    }

    public String getEvtUrl() {
        return evtUrl;
    }

    public int getAudioOnly() {
        return audioOnly;
    }

    public String getGca() {
        return gca;
    }

    public String getGcb() {
        return gcb;
    }

    public String getHurl() {
        return hurl;
    }

    public boolean isEnc() {
        return enc;
    }

    public String getAurl() {
        return aurl;
    }

    public String getHs() {
        return hs;
    }

    public boolean hasHS() {
        return !TextUtils.isEmpty(hs);
    }

    public void removeHs() {
        this.hs = "";
    }

    public String getKeyiv() {
        return keyiv;
    }

    public int getAccessType() {
        return accessType;
    }

    public HashMap<String, Ads> getAds() {
        return ads;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getCategory() {
        return category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getLanguage() {
        return language;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPoster() {
        return poster;
    }

    public String getWave() {
        return wave;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public String getMeta() {
        return meta;
    }

    public String getSource() {
        return source;
    }

    public String getPublished_on() {
        return published_on;
    }

    public String getUpdated_on() {
        return updated_on;
    }

    public String getTags() {
        return tags;
    }

    public long getDuration() {
        return duration;
    }

    public String getVendor() {
        return vendor;
    }

    public int getIsLive() {
        return isLive;
    }

    public boolean getPrime() {
        return prime;
    }

    /**
     * The global config's mid-roll array takes precedence over this stream's array whenever it is
     * non-empty.
     */
    public long[] getArrMidRoll() {
        if (ConfigLoader.get().getConfig().arrMidRoll != null && ConfigLoader.get().getConfig().arrMidRoll.length != 0) {
            return ConfigLoader.get().getConfig().arrMidRoll;
        }
        return arrMidRoll;
    }

    public boolean isAdExists() {
        return !ads.isEmpty();
    }

    public boolean isMediaExists() {
        return !streams.isEmpty();
    }

    public HashMap<String, StreamUnit> getStreamList() {
        return streamList;
    }

    public HashMap<Integer, StreamUnit> getStreams() {
        return streams;
    }

    @Deprecated
    public StreamUnit getVideo() {
        return streams.get(getVideoType(null));
    }

    public StreamUnit getVideo(MediaConfig config) {
        return streams.get(getVideoType(config));
    }

    /**
     * With a preference of 0 or less, it returns the first unit the HashMap iteration yields.
     * Otherwise it returns the last iterated unit whose bitrate is at least the preference, or the
     * first unit if none qualifies. For a preference of 800 and bitrates 500, 1000 and 1500, the
     * result is whichever of the 1000 and 1500 units comes later in iteration order. An empty map
     * gives null.
     */
    public StreamUnit getVideo(int bitratePreference) {
        Iterator<Map.Entry<Integer, StreamUnit>> iterator = streams.entrySet().iterator();
        StreamUnit unit = null;
        while (iterator.hasNext()) {
            StreamUnit streamUnit = iterator.next().getValue();
            if (unit == null) {
                unit = streamUnit;
            }

            if (bitratePreference <= 0) continue;

            if (streamUnit.bitrate >= bitratePreference) {
                unit = streamUnit;
            }
        }

        return unit;
    }

    @Deprecated
    public int getVideoType() {
        return getVideoType(null);
    }

    /**
     * Returns -10 when the map is empty or when no listed key is present. An explicit media-config
     * type wins if the map holds it, and next the player config's preferred type. After that the
     * keys are tried in a fixed order. For keys {2, 3} with no preferences, the result is 2.
     */
    public int getVideoType(MediaConfig mediaConfig) {
        if (streams.isEmpty()) {
            return -10;
        }

        if (mediaConfig != null && mediaConfig.getStreamType() != -10 && streams.containsKey(mediaConfig.getStreamType())) {
            return mediaConfig.getStreamType();
        }

        PlayerConfig playerConfig = ConfigLoader.get().getPlayerConfig();
        if ((playerConfig != null) && playerConfig.getPreferredVideoType() != -10 && streams.containsKey(playerConfig.getPreferredVideoType())) {
            return playerConfig.getPreferredVideoType();
        }

        if (streams.containsKey(0)) {
            return 0;
        }

        if (streams.containsKey(16)) {
            return 16;
        }

        // Key 1 is considered only on SDK levels above Lollipop. On older devices it is skipped,
        // and a key present only as 1 leads to -10.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && streams.containsKey(1)) {
            return 1;
        }

        if (streams.containsKey(15)) {
            return 15;
        }

        if (streams.containsKey(2)) {
            return 2;
        }

        if (streams.containsKey(13)) {
            return 13;
        }

        if (streams.containsKey(-1)) {
            return -1;
        }

        if (streams.containsKey(14)) {
            return 14;
        }

        // Key 5 is placed ahead of key 3 only for audio-only items. Otherwise it is checked after
        // 3.
        if (streams.containsKey(5) && audioOnly == 1) {
            return 5;
        }

        if (streams.containsKey(3)) {
            return 3;
        }

        if (streams.containsKey(5)) {
            return 5;
        }

        if (streams.containsKey(6)) {
            return 6;
        }

        if (streams.containsKey(9)) {
            return 9;
        }

        if (streams.containsKey(8)) {
            return 8;
        }

        if (streams.containsKey(7)) {
            return 7;
        }

        if (streams.containsKey(10)) {
            return 10;
        }

        if (streams.containsKey(12)) {
            return 12;
        }

        if (streams.containsKey(-2)) {
            return -2;
        }

        return -10;
    }

    public SlikeSimuliveConfig getSimuliveConfig() {
        return simuliveConfig;
    }

    public void setSimuliveConfig(SlikeSimuliveConfig simuliveConfig) {
        this.simuliveConfig = simuliveConfig;
    }

    /**
     * Returns all simulive fields to their non-simulive state: the flag and parsed marker are
     * cleared, the ids are emptied and the config is dropped.
     */
    private void resetSimuLive() {

        this.setSimulive(false);
        setPlayingSlikeId("");
        setSimuliveId("");
        setSimuliveDataParsed(false);
        setSimuliveConfig(null);
    }
}
