/*
 * Builds ExoPlayer media sources and players from the SDK's stream configuration, and creates the
 * various player views and fragments the SDK can host. The six-argument buildMediaSource checks
 * the config, stream, URL and play rules, infers the content type and picks a DASH,
 * SmoothStreaming, progressive, encrypted-file, cached or custom HLS source. Its wrapper overloads
 * also store each success in a small in-memory cache keyed by media id. The data source factory,
 * cache factory and bandwidth meter are created once on first use and shared by all sources.
 * newSimpleInstance tunes a player from the bitrate mode, network type and player config, and
 * keeps it in a static field that cleanup releases.
 */
package in.slike.player.v3.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;

import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3.analytics.EventManager;
import in.slike.player.v3.crypto.EncryptedDataSourceFactory;
import in.slike.player.v3.crypto.EncryptedFileDataSourceFactory;
import in.slike.player.v3.mfless.HLSManifestLess;
import in.slike.player.v3.mfless.ManifestlessSourceFactory;
import in.slike.player.v3.player.BitrateHelper;
import in.slike.player.v3.player.ExoPlayerFragment;
import in.slike.player.v3.tp.GifyPlayerFragment;
import in.slike.player.v3.tp.MemePlayerFragment;
import in.slike.player.v3.tp.SlikeDMView;
import in.slike.player.v3.tp.SlikeFBView;
import in.slike.player.v3.tp.YTPlayerFragment;
import in.slike.player.v3.webplayer.WebPlayer;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.K;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.StreamUnit;
import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.Volley;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExoPlayerFactory {
    private static final String TAG = "SAPlayerFactory";
    private static final String TAG_DEBUG = "ExoPlayerFactory";
    /**
     * Holds only the player from the latest newSimpleInstance call, so cleanup acts on that one
     * alone.
     */
    private static SimpleExoPlayer player;

    /**
     * Kept index-aligned with dictMediaString: the id at position i belongs to the source at
     * position i, so every add and remove must touch both lists together.
     */
    private static ArrayList<MediaSource> dictMedia = new ArrayList<>();
    private static ArrayList<String> dictMediaString = new ArrayList<>();
    /**
     * Caps the in-memory source cache. At 20 entries the oldest pair is dropped first. A value of
     * zero or less turns eviction off.
     */
    private static int MEDIA_CHECHE_SIZE = 20;
    /**
     * Built lazily by whichever of buildDataSourceFactory or buildHttpDataSourceFactory runs
     * first, and can be replaced through setDataFactory.
     */
    private static DataSource.Factory dataFactory;
    /**
     * Built once on the first cached progressive request. Its upstream is the dataFactory that
     * existed at that moment, so a later setDataFactory call does not change it.
     */
    private static DataSource.Factory cachedFactory = null;
    private static StreamBandwidthMeter singletonBandwidthMeter;

    @SuppressLint("RestrictedApi")
    public static Pair<MediaSource, SAException> buildDummyMediaSource(MediaConfig config) {
        // The URI gets a random suffix, so each dummy item has a distinct URI.
        MediaItem mediaItem = new MediaItem
                .Builder()
                .setMediaId("")
                .setUri(Uri.parse("file://player.example/abcxyzlmn001" + Math.random() + ".mp4"))
                .build();

        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(ExoPlayerFactory.getDataFactory(CoreUtilsBase.getLastContextUsingReflection()));
        factory.setLoadErrorHandlingPolicy(new CustomPolicy());

        MediaSource source = factory.createMediaSource(mediaItem);
        return Pair.create(source, null);
    }

    /**
     * Returns either a source or an error, never both. Error codes are 403 for no config, 405 for
     * no stream metadata, 406 for no stream unit, 407 for an invalid URL, 501 for a play-rule
     * refusal (which also carries the reason), and 500 for an unsupported content type.
     */
    @Deprecated
    @SuppressLint("RestrictedApi")
    public static Pair<MediaSource, SAException> buildMediaSource(Context context, MediaConfig config, String overrideExtension, boolean allowChunklessPreparation, boolean allowNonSeq, EventManager eventManager) {
        releaseAdLoader();
        if (config == null) return Pair.create(null, new SAException("Media config not found", 403));
        Stream video = ConfigLoader.get().getStream(config.getId());
        if (video == null) return Pair.create(null, new SAException("Media metadata not found", 405));
        StreamUnit streamUnit = video.getVideo(config);
        if (streamUnit == null) return Pair.create(null, new SAException("Media url not found ", 406));
        if (!URLUtil.isValidUrl(streamUnit.getURL()))
            return Pair.create(null, new SAException("Invalid URL found", 407));
        // A non-zero value from canPlay is a refusal reason, and its rule name becomes the error
        // message.
        int reason = ConfigResolver.get().canPlay(config, true, SlikePlayer3.getLastMediaStatus());
        if (reason != 0)
            return Pair.create(null, new SAException(K.getRulesName(reason), 501, reason));
        boolean isEncrypted = false;
        String uri = streamUnit.getURL();
        Uri localUri = null;
        String key =  "", keyiv = "";
        // local files may carry "&key=<key>:<iv>" after the path
        if (uri.startsWith("content://") || uri.startsWith("file://")) {
            isEncrypted = true;
            if (uri.indexOf("&key=") != -1) {
                String[] parts = uri.split("&key=");
                if (parts.length == 2) {
                    key = parts[1];

                    if (key.contains(":")){
                        String[] psrts2 = key.split(":");
                        if (psrts2.length == 2){
                            key = psrts2[0];
                            keyiv = psrts2[1];
                            localUri = Uri.parse(parts[0]);
                        }
                    }
                }
            }
        }

        if (localUri == null)
            localUri = Uri.parse(uri);

        MediaSource mediaSource;
        // An override such as "m3u8" is turned into ".m3u8" so the library's extension-based
        // inference can classify it. Without an override, the last path segment of the URI is
        // used.
        @C.ContentType int type = Util.inferContentType(TextUtils.isEmpty(overrideExtension) ? localUri.getLastPathSegment() : "." + overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                // The 30 s live delay is used only when the manifest gives none, because the
                // override flag is false.
                mediaSource = new DashMediaSource.Factory(getDataFactory(context))
                        .setLivePresentationDelayMs(30000, false)
                        .setLoadErrorHandlingPolicy(new CustomPolicy())
                        .createMediaSource(new MediaItem.Builder().setMediaId(video.getId()).setUri(localUri).build());
                break;
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(getDataFactory(context))
                        .setLoadErrorHandlingPolicy(new CustomPolicy())
                        .createMediaSource(new MediaItem.Builder().setMediaId(video.getId()).setUri(localUri).build());
                break;
            case C.TYPE_OTHER:
                if (isEncrypted){
                    if (key.isEmpty()) {
                        DataSource.Factory dataSourceFactory = buildDataSourceFactory(context, true);
                        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                        factory.setLoadErrorHandlingPolicy(new CustomPolicy());
                        mediaSource = factory.createMediaSource(new MediaItem.Builder().setMediaId(video.getId()).setUri(localUri).build());
                    }else {
                        EncryptedFileDataSourceFactory factory = new EncryptedFileDataSourceFactory(context, key, keyiv);
                        ProgressiveMediaSource.Factory factory2 = new ProgressiveMediaSource.Factory(factory);
                        factory2.setLoadErrorHandlingPolicy(new CustomPolicy());
                        mediaSource = factory2.createMediaSource(new MediaItem.Builder().setMediaId(video.getId()).setUri(localUri).build());
                    }
                }else {
                    // The disk cache is used only when the player config enables it and Volley
                    // does not report low memory. Otherwise the shared uncached factory is used.
                    if (ConfigLoader.get().getPlayerConfig().useCustomCache && !Volley.get().isLowMemory()) {
                        DataSource.Factory dataSourceFactory = buildCacheDataSourceFactory(context, true);
                        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                        factory.setLoadErrorHandlingPolicy(new CustomPolicy());
                        String url = localUri.toString();
                        mediaSource = factory.createMediaSource(new MediaItem.Builder().setMediaId(video.getId()).setUri(Uri.parse(url)).build());
                    } else {
                        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(getDataFactory(context));
                        factory.setLoadErrorHandlingPolicy(new CustomPolicy());
                        mediaSource = factory.createMediaSource(new MediaItem.Builder().setMediaId(video.getId()).setUri(localUri).build());
                    }
                }

                break;
            case C.TYPE_HLS:

                CustomHlsPlaylistParserFactory parserFactory = new CustomHlsPlaylistParserFactory();
                parserFactory.allowNonSeq(allowNonSeq);
                // The playlist parser gets only the host of the URI as its base, not the full
                // path.
                parserFactory.setBaseURLs(localUri.getHost());
                // A stream-unit source type of 16 marks the playlist as encrypted for the parser.
                parserFactory.setIsEncrypted(streamUnit.getSourceType() == 16);

                DataSource.Factory encFactory = null;
                boolean hlsEncrypted = false;
                // Manifestless HLS takes precedence over key-based decryption. If the JSON fails
                // to parse, the exception is swallowed, encFactory stays null and the plain
                // factory is used.
                if (video.hasHS()) {
                    try {
                        JSONObject object = new JSONObject(video.getHs());
                        HLSManifestLess hs = new HLSManifestLess(object, localUri);
                        encFactory = new ManifestlessSourceFactory(hs, getDataFactory(context));
                    } catch (JSONException e) {
                    }
                } else if (video.isEnc() && !video.getKeyiv().isEmpty()) {
                    // Expects at least three "##"-separated fields, passed in order as the first,
                    // second and fourth arguments. The event manager may be null when called
                    // through the wrappers.
                    String[] parts = video.getKeyiv().split("##");
                    encFactory = new EncryptedDataSourceFactory(parts[0], parts[1], null, parts[2], eventManager);
                    hlsEncrypted = true;
                }

                // Falls back to the shared data factory when neither the manifestless path nor the
                // decryption path produced a factory.
                if(encFactory == null) encFactory = getDataFactory(context);
                mediaSource = new CustomHlsMediaSource.Factory(encFactory)
                        .setAllowChunklessPreparation(allowChunklessPreparation)
                        .setLoadErrorHandlingPolicy(new CustomPolicy())
                        .setPlaylistParserFactory(parserFactory)
                        .setChunkDur(hlsEncrypted ? 1 : 3)
                        .createMediaSource(new MediaItem.Builder().setMediaId(video.getId()).setUri(localUri).build());
                break;
            default:
                return Pair.create(null, new SAException("Unable to create media source", 500));

        }

        return Pair.create(mediaSource, null);
    }

    private ExoPlayerFactory() {

    }

    /**
     * Does nothing for a null source or an empty id. An id already present, matched
     * case-insensitively, is not added a second time.
     */
    private static synchronized void addMediaSource(String id, MediaSource source) {
        if (source == null || TextUtils.isEmpty(id))
            return;

        // Eviction runs before the duplicate check, so a full cache drops its oldest pair even
        // when the id turns out to be cached already.
        if (MEDIA_CHECHE_SIZE > 0 && dictMedia.size() >= MEDIA_CHECHE_SIZE) {
            //remove first one
            dictMediaString.remove(0);
            dictMedia.remove(0);
        }

        if (getMediaSource(id) == null) {
            dictMediaString.add(id);
            dictMedia.add(source);
        }

    }

    /**
     * Builds the cache factory on the first call only, so useBandwidthMeter matters only then. The
     * cache comes from DownloadUtil, and network reads go through the shared data factory.
     */
    private synchronized static DataSource.Factory buildCacheDataSourceFactory(Context context, boolean useBandwidthMeter) {
        if (cachedFactory == null) {
            cachedFactory = new CacheDataSource.Factory()
                    .setCache(DownloadUtil.getCache(context))
                    .setUpstreamDataSourceFactory(buildDataSourceFactory(context, useBandwidthMeter));
        }

        return cachedFactory;
    }

    /**
     * Synchronized, so concurrent first calls create a single factory. The useBandwidthMeter flag
     * takes effect only on the call that creates it. Later calls return the stored instance,
     * whatever their arguments.
     */
    private synchronized static DataSource.Factory buildDataSourceFactory(Context context, boolean useBandwidthMeter) {
        if (dataFactory == null) {
            dataFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, CoreUtilsBase.getAppName(context)),
                    useBandwidthMeter ? getDefaultBandwidthMeter(context) : null);
        }

        return dataFactory;
    }

    /**
     * Shares the dataFactory field with buildDataSourceFactory. Whichever method runs first
     * decides whether the stored factory is the general one or the HTTP-only one.
     */
    private synchronized static DataSource.Factory buildHttpDataSourceFactory(Context context, boolean useBandwidthMeter) {
        if (dataFactory == null) {
            dataFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(context, CoreUtilsBase.getAppName(context)),
                    useBandwidthMeter ? getDefaultBandwidthMeter(context) : null);
        }

        return dataFactory;
    }

    /**
     * The deprecated wrappers fill in a missing context from the last context found by reflection.
     * Unlike SourceBuilder.build, they store each successful source in the memory cache under the
     * config id.
     */
    @Deprecated
    public static Pair<MediaSource, SAException> buildMediaSource(Context context, MediaConfig config) {
        if (context == null) context = CoreUtilsBase.getLastContextUsingReflection();
        // The defaults here are no extension override, chunkless preparation and non-sequential
        // segments both allowed, and no event manager.
        Pair<MediaSource, SAException> source = buildMediaSource(context, config, null, true, true, null);
        if (source.first != null)
            addMediaSource(config.getId(), source.first);

        return source;
    }

    @Deprecated
    public static Pair<MediaSource, SAException> buildMediaSource(Context context, MediaConfig config, String overrideExtension) {
        if (context == null) context = CoreUtilsBase.getLastContextUsingReflection();
        Pair<MediaSource, SAException> source = buildMediaSource(context, config, overrideExtension, true, true, null);

        if (source.first != null)
            addMediaSource(config.getId(), source.first);

        return source;
    }

    @Deprecated
    public static Pair<MediaSource, SAException> buildMediaSource(Context context, MediaConfig config, String overrideExtension, boolean allowChunklessPreparation) {
        if (context == null) context = CoreUtilsBase.getLastContextUsingReflection();
        Pair<MediaSource, SAException> source = buildMediaSource(context, config, overrideExtension, allowChunklessPreparation, true, null);

        if (source.first != null)
            addMediaSource(config.getId(), source.first);

        return source;
    }

    @Deprecated
    public static Pair<MediaSource, SAException> buildMediaSource(Context context, MediaConfig config, boolean allowChunklessPreparation) {
        if (context == null) context = CoreUtilsBase.getLastContextUsingReflection();
        Pair<MediaSource, SAException> source = buildMediaSource(context, config, null, allowChunklessPreparation, true, null);

        if (source.first != null)
            addMediaSource(config.getId(), source.first);

        return source;
    }

    @Deprecated
    public static Pair<MediaSource, SAException> buildMediaSource(Context context, MediaConfig config, boolean allowChunklessPreparation, boolean allowNonSeq) {

        if (context == null) context = CoreUtilsBase.getLastContextUsingReflection();
        Pair<MediaSource, SAException> source = buildMediaSource(context, config, null, allowChunklessPreparation, allowNonSeq, null);

        if (source.first != null)
            addMediaSource(config.getId(), source.first);

        return source;
    }

    /**
     * Releases the player and clears the field, so a second call does nothing until
     * newSimpleInstance builds a new one.
     */
    public static void cleanup() {
        if (getPlayer() != null) {
            getPlayer().release();
            player = null;
        }
    }

    /**
     * Only drops the stored references. Sources already handed out and the disk cache are not
     * affected.
     */
    public synchronized static void clearMediaMemCache() {
        //clear memory cache for media source - might cause re-caching
        if (dictMedia != null)
            dictMedia.clear();

        if (dictMediaString != null)
            dictMediaString.clear();
    }

    public static DataSource.Factory getDataFactory(Context context) {
        return buildDataSourceFactory(context, true);
    }

    /**
     * Created once with an initial bitrate estimate for country code "IN" and a FakeClock. The
     * same meter feeds both the data factories and every player from newSimpleInstance.
     */
    public synchronized static StreamBandwidthMeter getDefaultBandwidthMeter(Context context) {
        if (singletonBandwidthMeter == null) {
            FakeClock clock = new FakeClock(true);
            singletonBandwidthMeter = new StreamBandwidthMeter.Builder(context)
                    .setInitialBitrateEstimate("IN")
                    .setClock(clock)
                    .build();

            return singletonBandwidthMeter;
        }

        return singletonBandwidthMeter;
    }

    /**
     * Searches linearly and ignores case, returning the source at the same index as the matching
     * id. Returns null when the cache is empty or nothing matches, which includes a null id.
     */
    public synchronized static MediaSource getMediaSource(String id) {
        if (dictMediaString.isEmpty())
            return null;

        int idx = -1;
        for (String str : dictMediaString) {
            idx++;
            if (str.equalsIgnoreCase(id)) return dictMedia.get(idx);
        }

        return null;
    }

    /**
     * Only the exact strings "0.5", "1.5", "2.0", "2.5" and "3.0" change the speed. Anything else,
     * such as "1.25" or "1.0", gives 1.0. A null mode throws because switch on a String
     * dereferences it.
     */
    public static float getPlaybackSpeed(String mode) {
        float speed = 1.0F;
        switch (mode) {
            case "0.5":
                speed = 0.5F;
                break;
            case "1.5":
                speed = 1.5F;
                break;
            case "2.0":
                speed = 2.0F;
                break;
            case "2.5":
                speed = 2.5F;
                break;
            case "3.0":
                speed = 3F;
                break;
        }

        return speed;
    }

    private static SimpleExoPlayer getPlayer() {
        return ExoPlayerFactory.player;
    }

    public static SlikeDMView newDMInstance() {
        return new SlikeDMView();
    }

    public static ExoPlayerFragment newExoInstance() {
        return new ExoPlayerFragment();
    }

    public static SlikeFBView newFBInstance() {
        return new SlikeFBView();
    }

    public static GifyPlayerFragment newGifyInstance() {
        return new GifyPlayerFragment();
    }

    public static MemePlayerFragment newMemeInstance() {
        return new MemePlayerFragment();
    }

    public static Pair<SimpleExoPlayer, BitrateHelper> newSimpleInstance(Context context, Looper looper) {
        // The same FakeClock instance drives the analytics collector below.
        FakeClock clock = new FakeClock(true);
        boolean isOnWifi = CoreUtilsBase.isOnWifi(context);
        boolean is2G = CoreUtilsBase.is2g(context);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context)
                .setAllowedVideoJoiningTimeMs(5000)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        AdaptiveTrackSelection.Factory trackSelection = new AdaptiveTrackSelection.Factory();
        // This selector uses the reflected last context, while the renderers and the viewport size
        // use the context passed in.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(CoreUtilsBase.getLastContextUsingReflection(), trackSelection);
        // Registering playback priority and attaching the manager to the player lets the library's
        // lower-priority work yield to playback loading.
        PriorityTaskManager manager = new PriorityTaskManager();
        manager.add(C.PRIORITY_PLAYBACK);
        // Time thresholds take priority over size, so the 8000-byte target does not stop loading
        // before the minimum buffer duration is reached.
        DefaultLoadControl loadControl = new DefaultLoadControl
                .Builder()
                .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                .setPrioritizeTimeOverSizeThresholds(true)
                .setTargetBufferBytes(8000)
                .build();

        DefaultTrackSelector.ParametersBuilder builder = trackSelector.getParameters().buildUpon();
        String mode = ConfigResolver.get().getBitrateMode();
        // AUTO caps video at 800000 bps, HIGH lifts the cap, MEDIUM caps at 480000, and any other
        // mode forces the lowest bitrate.
        if (mode.equalsIgnoreCase("AUTO")) {
            builder.setMaxVideoBitrate(800000);
        } else if (mode.equalsIgnoreCase("HIGH")) {
            builder.setMaxVideoBitrate(Integer.MAX_VALUE);
        } else if (mode.equalsIgnoreCase("MEDIUM")) {
            builder.setMaxVideoBitrate(480000);
        } else {
            //low
            builder.setForceLowestBitrate(true);
        }

        // Network overrides apply after the mode. On 2G the lowest bitrate is forced even for
        // HIGH. On mobile data that is not 2G, frame rate is capped at 18, so MEDIUM gives at most
        // 480000 bps at 18 fps.
        if (is2G) {
            builder.setForceLowestBitrate(true);
        }else if (!isOnWifi) {
            builder.setMaxVideoFrameRate(18);
        }

        // Relaxing renderer and size limits means a track is still chosen when none fully fits the
        // device or viewport.
        builder.setExceedRendererCapabilitiesIfNecessary(true);
        builder.setViewportSizeToPhysicalDisplaySize(context, true);
        builder.setAllowVideoMixedMimeTypeAdaptiveness(true);
        builder.setExceedVideoConstraintsIfNecessary(true);

        builder.setAllowVideoNonSeamlessAdaptiveness(true);

        builder.setPreferredTextLanguage("en");
        trackSelector.setParameters(builder.build());

        releaseAdLoader();

        SimpleExoPlayer.Builder builder1 = new SimpleExoPlayer.Builder(context, renderersFactory);
        builder1.setBandwidthMeter(getDefaultBandwidthMeter(context));
        builder1.setTrackSelector(trackSelector);
        builder1.setLoadControl(loadControl);
        // The player is always bound to the main thread's looper.
        builder1.setLooper(Looper.getMainLooper());
        // With lazy preparation, sources are prepared only when they are about to play, not when
        // they are added.
        builder1.setUseLazyPreparation(true);
        builder1.setAnalyticsCollector(new AnalyticsCollector(clock));

        // Replaces the static reference without releasing any earlier player.
        player = builder1.build();
        player.setPriorityTaskManager(manager);
        player.setForegroundMode(true);
        player.setShuffleModeEnabled(ConfigLoader.get().getPlayerConfig().shuffleMode);

        // Starts at the configured speed mode, mapped through getPlaybackSpeed, with normal pitch.
        PlaybackParameters param = new PlaybackParameters(ExoPlayerFactory.getPlaybackSpeed(ConfigLoader.get().getPlayerConfig().getSpeedModes()), 1.0F);
        player.setPlaybackParameters(param);

        boolean loopList = ConfigLoader.get().getPlayerConfig().autoRepeatList;
        // autoRepeat, which repeats one item, wins over autoRepeatList. The whole list repeats
        // only when autoRepeat is off and autoRepeatList is on.
        if (ConfigLoader.get().getPlayerConfig().autoRepeat) {
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        } else {
            if (loopList)
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            else
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
        }

        // The helper gets the same selector and adaptive factory the player uses, so changes it
        // makes apply to this player.
        return Pair.create(player, new BitrateHelper(trackSelector, trackSelection));
    }

    public static WebPlayer newWebInstance() {
        return new WebPlayer();
    }

    public static YTPlayerFragment newYTInstance() {
        return new YTPlayerFragment();
    }

    /**
     * Has an empty body, so the calls in buildMediaSource and newSimpleInstance have no effect.
     */
    public static void releaseAdLoader() {
    }

    /**
     * Replaces the factory that getDataFactory and later source builds return. Passing null makes
     * the next call build a default factory again.
     */
    public static void setDataFactory(DataSource.Factory factory) {
        ExoPlayerFactory.dataFactory = factory;
    }

    public static void stopAdLoader() {
    }


    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Collects the arguments for the six-argument buildMediaSource. It does not add results to the
     * memory cache. If unchanged, the context is the one found by reflection when the builder was
     * created.
     */
    public static final class SourceBuilder {
        private Context context = CoreUtilsBase.getLastContextUsingReflection();
        private MediaConfig config;
        private String overrideExtension;
        private boolean allowChunklessPreparation, allowNonSeq;
        /**
         * Stays null unless set, and is used only by the key-decrypting HLS factory.
         */
        private EventManager eventManager;

        public SourceBuilder(MediaConfig config) {
            this(config, null, true, true);
        }

        public SourceBuilder(MediaConfig config, String overrideExtension) {
            this(config, overrideExtension, true, true);
        }

        public SourceBuilder(MediaConfig config, String overrideExtension, boolean allowChunklessPreparation) {
            this(config, overrideExtension, allowChunklessPreparation, true);
        }

        /**
         * The shorter constructors delegate here, defaulting to no extension override and allowing
         * chunkless preparation and non-sequential segments.
         */
        public SourceBuilder(MediaConfig config, String overrideExtension, boolean allowChunklessPreparation, boolean allowNonSeq) {
            this.config = config;
            this.overrideExtension = overrideExtension;
            this.allowChunklessPreparation = allowChunklessPreparation;
            this.allowNonSeq = allowNonSeq;
        }

        public SourceBuilder(MediaConfig config, boolean allowChunklessPreparation) {
            this(config, null, allowChunklessPreparation, true);
        }

        public SourceBuilder(MediaConfig config, boolean allowChunklessPreparation, boolean allowNonSeq) {
            this(config, null, allowChunklessPreparation, allowNonSeq);
        }

        public Pair<MediaSource, SAException> build() {
            // Each call builds a new source from the current fields, so the builder can be reused
            // after changing a setter.
            return buildMediaSource(context, config, overrideExtension, allowChunklessPreparation, allowNonSeq, eventManager);
        }

        public SourceBuilder setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            this.allowChunklessPreparation = allowChunklessPreparation;

            return this;
        }

        public SourceBuilder setAllowNonSeq(boolean allowNonSeq) {
            this.allowNonSeq = allowNonSeq;

            return this;
        }

        public SourceBuilder setConfig(MediaConfig config) {
            this.config = config;

            return this;
        }

        public SourceBuilder setContext(Context context) {
            this.context = context;

            return this;
        }

        public SourceBuilder setEventManager(EventManager eventManager) {
            this.eventManager = eventManager;

            return this;
        }

        public SourceBuilder setOverrideExtension(String overrideExtension) {
            this.overrideExtension = overrideExtension;

            return this;
        }
    }
}
