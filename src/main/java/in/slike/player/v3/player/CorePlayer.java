/*
 * Wraps an ExoPlayer SimpleExoPlayer behind the SLPlayer interface. It keeps a queue of
 * MediaConfig entries in `streams` beside a ConcatenatingMediaSource of built sources, and maps
 * the playing window back to its config through the media item's mediaId. playMedia picks a path
 * by stream kind (hurl, simulive or plain) and hands off to initPlayMedia. initPlayMedia either
 * starts a DAI wrapper or calls init, which fills the queue, may request a pre-roll ad, builds the
 * player and prepares it. Most player work is posted to a main-looper handler that the constructor
 * creates, and ad callbacks share the flags autoPlay, isAdWaiting and configForAd to decide when
 * playback resumes.
 */
package in.slike.player.v3.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.WindowManager;


import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import in.slike.player.commoncore.UAR;
import in.slike.player.v3.AdWrapper;
import in.slike.player.v3.SLPlayer;
import in.slike.player.v3.ads.DaiWrapper;
import in.slike.player.v3.analytics.EventManager;
import in.slike.player.v3.network.ExoPlayerFactory;
import in.slike.player.v3.renderers.EGLUtils;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.Chapters;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IAdStatus;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.KMMCommunication;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.StreamUnit;
import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.livehandling.LiveStatusMDO;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CorePlayer implements SLPlayer, IMediaStatus {
    /**
     * Log tag; every log call here is gated by ConfigLoader.showLogs.
     */
    private final String TAG = "core-player";
    /**
     * Set in initPlayMedia from the first config's id; ad results marked "fallback" set DAI
     * fallback on this object.
     */
    public Stream stream;
    public DaiWrapper daiWrapper;
    /**
     * mainHandler is built on the main looper in startStopThread and the player is created with
     * its looper, so every posted player call runs on that thread.
     */
    private Handler mainHandler, backHandler;
    /**
     * Start offsets keyed by stream id; preparePlayer reads them only when the queue holds exactly
     * one item and seeks there when the value is non-zero.
     */
    private HashMap<String, Integer> dictTimeCodes = new HashMap<>();
    /**
     * When set, preparePlayer wraps the whole concatenation in a ClippingMediaSource, multiplying
     * clipStart and clipEnd by 1000 into the microseconds that class expects, so 2000 becomes
     * 2,000,000.
     */
    private boolean isClippedVideo = false;
    private int playerWindow = 0;
    private long clipStart = 0;
    private long clipEnd = 0;
    /**
     * Play-when-ready value used by most resume paths; playMedia loads it from configResolver,
     * pausePlayer clears it and playPlayer sets it.
     */
    private boolean autoPlay = true;
    private SimpleExoPlayer player = null;
    private BitrateHelper bitrateHelper;
    private RenderingObjects renderingObjects = null;
    /**
     * streams and mediaSource are kept in step: addToQueue, addAtIndex and removeFromQueueAt
     * change both at the same index, and a config is only added when its source was obtained.
     */
    private CopyOnWriteArrayList<MediaConfig> streams = new CopyOnWriteArrayList<>();
    private ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource();
    private MediaSource baseMediaSource = null;
    private HandlerThread handlerThread = null;
    private AudioManager audioManager = null;
    private SettingsContentObserver settingsContentObserver = null;
    private ConfigResolver configResolver;
    private EventManager eventManager = null;
    private AnalyticsListener eventCollector = null;
    /**
     * Passed to every SourceBuilder; handleErrors clears it once after a
     * SampleQueueMappingException so the rebuilt sources skip chunkless preparation.
     */
    private boolean allowChunklessPreparation = true;
    private MediaSessionHandler sessionHandler = null;
    /**
     * True when the last addAll received more than one config; it makes failed builds fall back to
     * placeholder sources and lets marker errors skip to the next item.
     */
    private boolean willMultipleSources = false;
    /**
     * Set by restartOnHandler and consumed by the next getState call, which then returns -10 once.
     */
    private boolean isReplay = false;
    /**
     * Set when status 42 arrives with autoPlay off; playPlayer clears it and sends status 1321.
     */
    private boolean clickRequired = false;
    private Timeline.Window window = new Timeline.Window();
    /**
     * True from the moment playAd asks for an ad until an ad result arrives; while set,
     * preparePlayer leaves playWhenReady false and pausePlayer is ignored.
     */
    private boolean isAdWaiting = false;
    /**
     * The config whose ad is pending; the no-argument playAd retries it, and ad results reset it
     * to null.
     */
    private MediaConfig configForAd = null;
    private boolean isPlayerStopping = false;
    /**
     * A (window index, position in ms) pair that preparePlayer seeks to and then clears; error
     * handling and addAll fill it so playback resumes where it was.
     */
    private Pair<Integer, Long> restoreMedia = null;
    /**
     * False while init is setting up and true once the player-creation callback has run.
     */
    private AtomicBoolean isStarted = new AtomicBoolean();
    private WebViewCorePlayer webViewCorePlayer = new WebViewCorePlayer();
    /**
     * One flag per mid-roll point of the current stream; true means that point already triggered
     * an ad. Reset to null for each new media.
     */
    private boolean[] midRoll = null;
    /**
     * Set when an ad fails outside skip-ad policy; the next status 42 reports it as 1322 and
     * clears it.
     */
    private boolean adError = false;
    private int currentlyPlayingStreamType = 4;
    /**
     * Guards setStreamUrlOnHandler so the URL source is built once; later calls only resume
     * playback.
     */
    private boolean streamRequested = false;
    private SampleVideoPlayerCallback playerCallback;
    private DAIVideoPlayerCallback daiVideoPlayerCallback;
    /**
     * Arguments saved by initPlayMedia and playMedia so setStreamUrlOnHandler and playSimulive can
     * rerun init or playMedia later.
     */
    private MediaConfig[] mediaConfigs;
    private Pair<Integer, Long> position;
    private IMediaStatus mediaStatus;
    private MediaConfig mediaConfig;
    /**
     * User agent given to the DefaultDataSourceFactory that setStreamUrlOnHandler builds.
     */
    private static final String USER_AGENT = "ImaSamplePlayer (Linux;Android " + Build.VERSION.RELEASE
            + ") " + "ImaSample/1.0";
    /**
     * Process-wide cookie store shared by all instances; initExoSystem installs it as the default
     * CookieHandler when another is set.
     */
    private static CookieManager defaultCookieManager = new CookieManager();

    static {
        // Accepts cookies only from the server that set them.
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * A null context falls back to the one CoreUtilsBase finds; initExoSystem must run here
     * because later calls rely on mainHandler, configResolver and eventManager.
     */
    public CorePlayer(Context context) {
        initExoSystem(context != null ? context : CoreUtilsBase.getLastContextUsingReflection());

    }

    /**
     * Calls onLoaded with two nulls; the given result and error are not passed on.
     */
    static void notifyListenerLoaded(IGenericListener listener, Object result, SAException sae) {
        if (listener != null)
            listener.onLoaded(null, null);
    }

    /**
     * Adds or removes both the EventManager's player listeners and eventCollector together; needs
     * a non-null player and eventManager. initPlayerNow adds them once per new player and
     * stopPlayer removes them.
     */
    private void addRemoveListeners(boolean add) {
        eventManager.addRemoveListeners(player, add);
        if (add) player.addAnalyticsListener(eventCollector);
        else player.removeAnalyticsListener(eventCollector);
    }

    /**
     * Built once and reused across players, so its callbacks always read the current fields rather
     * than values captured at creation.
     */
    private void createEventCollector() {

        if (eventCollector == null)
            eventCollector = new AnalyticsListener() {

                @Override
                public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {

                    // Any running ad is torn down before recovery starts.
                    AdWrapper.get().destroyAdIfRunning();

                    // With a multi-item queue, an error carrying the marker string is fully
                    // handled by skipping to the next item, so no restore position is stored.
                    if (willMultipleSources && error != null && error.getMessage() != null && handleErrorMediaSource(error.getMessage()))
                        return;
                    // keep the position to restore after recovery
                    restoreMedia = Pair.create(player.getCurrentWindowIndex(), player.getCurrentPosition());
                    // handleErrors both tries recovery and returns whether the error should be
                    // reported as unhandled; when it is not reported, live streams query their
                    // event status and pause when it is -1, 0 or 2.
                    boolean ignorePlaybackError = handleErrors(error);
                    if (ignorePlaybackError && eventManager != null) {
                        eventManager.sendNonHandledError(getCurrent(), error);
                    } else {
                        Stream stream = ConfigLoader.get().getStream(getCurrentPlaying().getId());
                        if (stream.getIsLive() == 1) {
                            if (eventManager != null)
                                eventManager.getStreamStatus(getCurrentPlaying().getId(), new IGenericListener() {
                                    @Override
                                    public void onLoaded(Object result, SAException sae) {
                                        if (result != null && result instanceof LiveStatusMDO) {
                                            LiveStatusMDO liveStatusMDO = (LiveStatusMDO) result;
                                            if (liveStatusMDO.getEvtstatus() == -1
                                                    || liveStatusMDO.getEvtstatus() == 0
                                                    || liveStatusMDO.getEvtstatus() == 2) {
                                                pause();
                                            }
                                        }
                                    }
                                });

                        }
                    }

                }

                @Override
                public void onPositionDiscontinuity(EventTime eventTime, @Player.DiscontinuityReason int reason) {
                    // Clears the current video surface with EGLUtils on every discontinuity; a
                    // TextureView is wrapped in a new Surface over its SurfaceTexture, and unknown
                    // surface types are left untouched.
                    if (renderingObjects == null) return;

                    if (renderingObjects.surfaceObject == null) return;
                    Surface surface = null;
                    if (renderingObjects.surfaceObject instanceof Surface) {
                        surface = (Surface) renderingObjects.surfaceObject;
                    } else if (renderingObjects.surfaceObject instanceof SurfaceView) {
                        surface = ((SurfaceView) renderingObjects.surfaceObject).getHolder().getSurface();
                    } else if (renderingObjects.surfaceObject instanceof TextureView) {
                        surface = new Surface(((TextureView) renderingObjects.surfaceObject).getSurfaceTexture());
                    } else return;

                    EGLUtils.clearSurface(surface);
                }

                @Override
                public void onTimelineChanged(EventTime eventTime, int reason) {
                    // Jumps to the live edge when configured, playing, in a live window and more
                    // than 12000 ms behind; for example duration 60000 and position 45000 leaves
                    // 15000, so it seeks.
                    if (configResolver.seekToEdge()
                            && isPlaying()
                            && player.isCurrentWindowLive()
                            && player.getDuration() > 0
                            && player.getDuration() - player.getCurrentPosition() > 12000)
                        seekToEdge();

                    // For encrypted content, each timeline change checks for presentation displays
                    // and pauses when one is present.
                    if (ConfigLoader.get().getPlayerConfig().encrypted) {
                        secureContent();
                    }

                }

                @Override
                public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    // Keeps the aspect-ratio layout in step with the new video size.
                    updateSurfaceDimen();
                }
            };
    }

    /**
     * Sends user exit and event 17 at once, then posts the real release so it runs after player
     * work already queued on the main handler.
     */
    private void destroyCorePlayer() {

        if(eventManager != null)
            eventManager.sendUserExit();

        if (eventManager != null)
            eventManager.invokeEventFromOutside(17);
        getHandler().post(() -> destroyCorePlayerNow());

        if (mainHandler != null) mainHandler.removeCallbacks(null);
    }

    /**
     * Linear, case-insensitive search by id; the first match wins and a null id gives null.
     */
    private MediaConfig findStream(String id) {
        if (id == null) return null;
        MediaConfig mediaConfig;
        final int size = streams.size();
        for (int i = 0; i < size; ++i) {
            mediaConfig = streams.get(i);
            if (mediaConfig.getId().equalsIgnoreCase(id)) {
                return mediaConfig;
            }
        }
        return null;
    }

    /**
     * Same search as findStream but returns the position in streams, or -1 when absent or id is
     * null.
     */
    private int findStreamIndex(String id) {
        if (id == null) return -1;
        final int size = streams.size();
        for (int i = 0; i < size; ++i) {
            if (streams.get(i).getId().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the source for the current window from its config. With one item the concatenation
     * is cleared and refilled; otherwise the child at the current index is replaced in place. If
     * the build yields no source, the queue is left as it was.
     */
    private void forceResetVod(int size) {
        final int currentIndex = player.getCurrentWindowIndex();
        final MediaConfig mediaConfig = getMediaConfigAt(currentIndex);
        Pair<MediaSource, SAException> pair = new ExoPlayerFactory.SourceBuilder(mediaConfig, allowChunklessPreparation).setEventManager(eventManager).build();
        if (pair.first != null) {
            if (size == 1) {
                ExoPlayerFactory.releaseAdLoader();
                mediaSource.clear();
                mediaSource.addMediaSource(pair.first);
            } else {
                mediaSource.removeMediaSource(currentIndex);
                mediaSource.addMediaSource(currentIndex, pair.first);
            }
        }
    }

    /**
     * Returns the given source unchanged; preparePlayer sends every source through it.
     */
    private MediaSource getAdSource(Context context, MediaConfig mediaConfig, MediaSource mediaSource) {
        return mediaSource;
    }

    /**
     * Null until startStopThread(true) has run, so posting before the constructor finishes would
     * fail.
     */
    private Handler getHandler() {

        return mainHandler;
    }

    /**
     * Uses a cached source from ExoPlayerFactory first. On a failed build with an error,
     * multi-item queues get a placeholder so indices stay aligned, while a single item reports the
     * error and returns null so the caller adds nothing.
     */
    private MediaSource getMediaSource(MediaConfig mediaConfig) {
        MediaSource mediaSource = ExoPlayerFactory.getMediaSource(mediaConfig.getId());

        if (mediaSource == null) {
            Pair<MediaSource, SAException> pair = new ExoPlayerFactory.SourceBuilder(mediaConfig, allowChunklessPreparation).setEventManager(eventManager).build();
            if (pair.first != null) {
                mediaSource = pair.first;
            } else {
                if (pair.second != null) {
                    if (willMultipleSources) {
                        Pair<MediaSource, SAException> dummyPair = ExoPlayerFactory.buildDummyMediaSource(mediaConfig);
                        mediaSource = dummyPair.first;
                    } else {
                        eventManager.invokeErrorFromOutside(mediaConfig, pair.second);
                    }
                }
            }
        }
        return mediaSource;
    }

    /**
     * Returns the first renderer that has track groups and whose type equals track; 0 when no
     * mapping exists yet or none matches.
     */
    private int getRendererIndex(int track) {

        if (bitrateHelper.getSelector().getCurrentMappedTrackInfo() == null)
            return 0;

        int rendererCount = bitrateHelper.getSelector().getCurrentMappedTrackInfo().getRendererCount();

        // Find the first renderer that has tracks of the requested type
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = bitrateHelper.getSelector().getCurrentMappedTrackInfo();
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            if (mappedTrackInfo.getTrackGroups(rendererIndex).length != 0) {
                int trackType = mappedTrackInfo.getRendererType(rendererIndex);
                if (trackType == track) {
                    return rendererIndex;
                }
            }
        }
        return 0;
    }

    /**
     * A message with the marker string reports "Unable to play" (404), then goes to the next
     * window after 100 ms or pauses at the end of the queue; true stops further handling.
     */
    private boolean handleErrorMediaSource(String message) {
        if (message != null && message.contains("abcxyzlmn001")) {
            if (eventManager != null) {
                eventManager.invokeErrorFromOutside(getCurrentPlaying(), new SAException("Unable to play", 404));
            }
            if (hasNext())
                getHandler().postDelayed(() -> reprepareAndSeekNext(), 100);
            else pause();
            return true;
        }
        return false;
    }

    private boolean handleErrors(ExoPlaybackException error) {

        // No error: rebuild and re-prepare, and do not report.
        if (error == null) {
            preparePlayer(true, true);
            return false;
        }

        Stream stream = ConfigLoader.get().getStream(getCurrentPlaying().getId());
        // Live streams are re-prepared here in addition to any cause-specific step below.
        if (stream.getIsLive() == 1)
            preparePlayer(true, false);

        //handle based on config
        boolean isNetworkAvailable = CoreUtilsBase.isNetworkAvailable();
        int handleErrorConfig = ConfigLoader.get().getPlayerConfig().getErrorHandlingModes();
        // Offline with error mode 1 or 2: re-prepare and do not report, before the cause is
        // inspected.
        if (!isNetworkAvailable && (handleErrorConfig == 1 || handleErrorConfig == 2)) {
            preparePlayer(true, false);
            return false;
        }
        boolean ignore = false;
        boolean allowSwitch = true;
        // Source errors are handled by cause, renderer and unexpected errors are marked ignored,
        // and any other type returns false with no action; a source error without a cause also
        // returns false.
        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                if (error.getCause() != null) {

                    if (error.getCause() instanceof BehindLiveWindowException) {
                        //restart and seek
                        preparePlayer(true, true);
                    } else if (error.getCause() instanceof HlsPlaylistTracker.PlaylistStuckException || error.getCause() instanceof HlsPlaylistTracker.PlaylistResetException) {

                        //restart and seek
                        preparePlayer(true, false);

                    } else if (error.getCause() instanceof HttpDataSource.HttpDataSourceException && !isNetworkAvailable) {
                        ignore = true;
                    } else if (error.getCause() instanceof HttpDataSource.HttpDataSourceException && error.getMessage() != null) {
                        preparePlayer(true, true);
                    } else if (error.getCause() instanceof IllegalStateException) {
                        preparePlayer(true, false);

                    } else if (error.getCause() instanceof SampleQueueMappingException) {

                        // The first mapping failure retries without chunkless preparation; a
                        // second one is reported but does not switch source.
                        if (allowChunklessPreparation) {
                            allowChunklessPreparation = false;
                            preparePlayer(true, true);
                        } else {
                            ignore = true;
                            allowSwitch = false;
                        }
                    } else {
                        ignore = true;
                    }
                }

                break;
            case ExoPlaybackException.TYPE_RENDERER:
            case ExoPlaybackException.TYPE_UNEXPECTED:
                ignore = true;
                break;
        }

        // Ignored errors that may switch try switchMediaFromMFL, which re-prepares and returns
        // true when a current config and stream exist; for example a renderer error ends there.
        return ignore && allowSwitch ? switchMediaFromMFL() : ignore;
    }

    /**
     * addAll returns false when the same single stream is already queued, and then the player is
     * created but not prepared. A given restore position is used only if none is pending.
     */
    private void init(MediaConfig[] mediaConfigs, RenderingObjects renderingObjects, Pair<Integer, Long> position) {
        final boolean isSource = addAll(mediaConfigs);
        if (position != null) {
            if (restoreMedia == null)
                restoreMedia = position;
        }
        this.renderingObjects = renderingObjects;

        isStarted.compareAndSet(true, false);

        getHandler().post(() -> {
            if (renderingObjects != null && renderingObjects.adContainer != null) {
                // The pre-roll goes through AdWrapper only when internal ads are off and an ad
                // container exists; its result resumes playback in handleInitAdResult.
                if (!ConfigLoader.get().getPlayerConfig().useInternalAds)
                    playAd(mediaConfigs[0], renderingObjects, 0, mediaStatus, (result, sae) -> handleInitAdResult(result, sae), -1);
            }

            initPlayer(CoreUtilsBase.getLastContextUsingReflection(), i -> {
                // Prepares only when player creation reported 200 and the queue was refilled;
                // otherwise any running ad is destroyed.
                if (i == 200 && isSource) {
                    preparePlayer(false, false);
                } else AdWrapper.get().destroyAdIfRunning();
                isStarted.set(true);
            });
        });
    }

    /**
     * Sets FLAG_SECURE on the host activity for encrypted content. The audio manager and a
     * settings observer are registered once, and the handler, cookie manager, analytics collector
     * and event manager are set up, with this instance listening to its own events.
     */
    private void initExoSystem(Context context) {
        if (ConfigLoader.get().getPlayerConfig().encrypted) {
            Activity activity = CoreUtilsBase.scanForActivity(context);
            if (activity != null)
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        configResolver = ConfigResolver.get();
        sessionHandler = new MediaSessionHandler();

        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            updateVolume();
            settingsContentObserver = new SettingsContentObserver(context, new Handler());
            context.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);
        }

        startStopThread(true);

        if (CookieHandler.getDefault() != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }

        createEventCollector();
        if (eventManager == null) {
            eventManager = new EventManager(this);
        }

        eventManager.addListener(this);


    }

    /**
     * Saves the arguments for later replays, resets event and mid-roll state, then starts either
     * the DAI path or init.
     */
    private void initPlayMedia(MediaConfig[] mediaConfigs, RenderingObjects renderingObjects, Pair<Integer, Long> position, IMediaStatus mediaStatus) {

        addListener(mediaStatus);

        this.mediaConfigs = mediaConfigs;
        this.renderingObjects = renderingObjects;
        this.position = position;
        this.mediaStatus = mediaStatus;

        Status lastStatus = null;
        if (eventManager != null) {
            lastStatus = eventManager.getLastStatus();
        }

        // If the previous media had played past 0 and its last state was not -10, 14, 12 or 16, a
        // user exit is sent unless retainCurrentMedia is set.
        if (player != null && player.getCurrentPosition() > 0 && lastStatus != null) {
            if (lastStatus != null && !(lastStatus.currentState == -10 || lastStatus.currentState == 14 ||
                    lastStatus.currentState == 12 || lastStatus.currentState == 16)) {

                if (!ConfigLoader.get().getPlayerConfig().retainCurrentMedia) {
                    if (eventManager != null)
                        eventManager.sendUserExit();
                }
            }
        }


        eventManager.resetEventManager();
        midRoll = null;
        streamRequested = false;

        stream = ConfigLoader.get().getStream(mediaConfigs[0].getId());

        // With an ad container and a DAI id, init is not called here; setStreamUrlOnHandler calls
        // it once a stream URL is supplied.
        if (renderingObjects != null && renderingObjects.adContainer != null && !TextUtils.isEmpty(stream.getDaiId())) {
            StreamUnit streamUnit = stream.getVideo(mediaConfigs[0]);

            daiWrapper = new DaiWrapper(CoreUtilsBase.getLastContextUsingReflection(), this, renderingObjects.adContainer, stream.getDaiId());
            daiWrapper.requestAndPlayAds();
            if (!TextUtils.isEmpty(streamUnit.fallbackUrlDai)) {
                daiWrapper.setFallbackUrl(streamUnit.fallbackUrlDai);
            }
            // midRollPos -1 and no original listener, so ad results resume playback or mark
            // fallback directly.
            daiWrapper.addListener(attachIAdStatus(mediaConfigs[0], -1, null));

        } else {
            init(mediaConfigs, renderingObjects, position);
        }
    }

    /**
     * Compares ids case-insensitively; both configs must be non-null.
     */
    private boolean isEqualStream(MediaConfig current, MediaConfig newConfig) {
        return current.getId().equalsIgnoreCase(newConfig.getId());
    }

    /**
     * Order matters: the ad loader is released and the player stopped before it is released, then
     * references, the settings observer, the queue and listeners are cleared. Afterwards player is
     * null, so most public calls become no-ops.
     */
    private void destroyCorePlayerNow() {
        ExoPlayerFactory.releaseAdLoader();
        stopPlayer();

        if(daiWrapper != null)
            daiWrapper.clearResources();

        if (player != null) {
            player.clearVideoSurface();
            player.release();
        }

        player = null;
        audioManager = null;
        if (settingsContentObserver != null) {
            CoreUtilsBase.getLastContextUsingReflection().getContentResolver().unregisterContentObserver(settingsContentObserver);
            settingsContentObserver.clear();
            settingsContentObserver = null;
        }

        bitrateHelper = null;
        renderingObjects = null;
        mediaSource.clear();
        startStopThread(false);
        if (eventManager != null)
            eventManager.clearListeners();
        ExoPlayerFactory.cleanup();
    }

    /*
     * The player's steps under the static names the SDK's posted runnables call
     * (CorePlayerRunnable, CorePlayerAltRunnable, DispatchRunnable, LoaderRunnable, DispatchTask,
     * TaskRunnable, DeferredRunnable).
     */
    public static void reprepareAndSeekNext(CorePlayer player) {
        player.reprepareAndSeekNext();
    }

    static void resumePlayWhenReady(CorePlayer player) {
        player.resumePlayWhenReady();
    }

    static void initPlayerNow(CorePlayer player, Context context, IPreparePlayer callback) {
        player.initPlayerNow(context, callback);
    }

    public static void pausePlayerNow(CorePlayer player) {
        player.pausePlayerNow();
    }

    static void playNow(CorePlayer player) {
        player.playNow();
    }

    static void resumePlayAd(CorePlayer player) {
        player.resumePlayAd();
    }

    public static void playPlayerNow(CorePlayer player) {
        player.playPlayerNow();
    }

    static void playNextNow(CorePlayer player) {
        player.playNextNow();
    }

    static void playPreviousNow(CorePlayer player) {
        player.playPreviousNow();
    }

    /**
     * Re-prepares the whole concatenation, then moves to the next window at 0 through seekTo,
     * which may hand the seek to playerCallback.
     */
    private void reprepareAndSeekNext() {
        int index = player.getCurrentWindowIndex();
        player.prepare(mediaSource);

        seekTo(index + 1, 0);
    }

    /**
     * Resumes only when not already playing, using autoPlay rather than forcing play.
     */
    private void resumePlayWhenReady() {
        if (player != null && !player.isPlaying())
            player.setPlayWhenReady(autoPlay);
    }

    /** The ad results in the form that app.store's listeners call. */
    public static void handleInitAdResult(CorePlayer player, Object result, SAException sae) {
        player.handleInitAdResult(result, sae);
    }

    public static void handleStatusAdResult(CorePlayer player, Object result, SAException sae) {
        player.handleStatusAdResult(result, sae);
    }

    /**
     * Outside skip-ad policy, success sends 1322 and failure sets adError for the next status 42.
     * Playback then resumes on the handler if a player exists.
     */
    private void handleInitAdResult(Object result, SAException sae) {
        if (sae == null && !ConfigLoader.get().getPolicyEnforceConfig().isSkipAd())
            KMMCommunication.sendMediaStatus(1322);
        else if (!ConfigLoader.get().getPolicyEnforceConfig().isSkipAd()) adError = true;

        if (player == null) return;

        getHandler().post(() -> resumePlayWhenReady());
    }

    /**
     * Applies the configured volume, then builds the player only once with the main looper, taking
     * the BitrateHelper from the factory pair. The callback receives 200 when a player exists,
     * otherwise 404.
     */
    private void initPlayerNow(Context context, IPreparePlayer callback) {
        setVolume(configResolver.getVolume());

        if (player == null) {
            Pair<SimpleExoPlayer, BitrateHelper> pair = ExoPlayerFactory.newSimpleInstance(context,
                    mainHandler.getLooper());
            player = pair.first;
            bitrateHelper = pair.second;
            sessionHandler.createMediaSession(this);
            addRemoveListeners(true);
            updateVolume();
        }

        if (callback != null)
            callback.result(player != null ? 200 : 404);
    }

    private void resumePlayWhenReadyNow() {
        player.setPlayWhenReady(autoPlay);
    }

    /**
     * Mid-roll result: clears the pending ad and resumes with autoPlay if playback is stopped.
     */
    private void handleStatusAdResult(Object result, SAException sae) {
        configForAd = null;
        if (player != null && !player.isPlaying()) {
            getHandler().post(() -> resumePlayWhenReadyNow());
        }
    }

    private void pauseOnHandler() {
        if (player != null) player.setPlayWhenReady(false);
    }

    private void pausePlayerNow() {
        player.setPlayWhenReady(false);
    }

    private void playNow() {
        if (player != null) player.setPlayWhenReady(autoPlay);
    }

    private void resumePlayAd() {
        player.setPlayWhenReady(autoPlay);
    }

    /**
     * Same outcome reporting as handleInitAdResult, then clears the pending ad and resumes with
     * autoPlay.
     */
    private void handlePlayAdResult(Object result, SAException sae) {
        if (sae == null && !ConfigLoader.get().getPolicyEnforceConfig().isSkipAd())
            KMMCommunication.sendMediaStatus(1322);
        else if (!ConfigLoader.get().getPolicyEnforceConfig().isSkipAd()) adError = true;

        configForAd = null;

        if (player != null) getHandler().post(() -> resumePlayAd());
    }

    private void playPlayerNow() {
        player.setPlayWhenReady(true);
    }

    private void playNextNow() {
        player.next();
    }

    private void playPreviousNow() {
        player.previous();
    }

    /**
     * isReplay makes the next getState report -10 once; playPlayer then forces autoPlay on.
     */
    private void restartOnHandler() {
        isReplay = true;
        player.seekTo(0);
        playPlayer();
    }

    /**
     * On a live window the default position is the live edge.
     */
    private void seekToEdgeOnHandler() {
        player.seekToDefaultPosition();
    }

    /**
     * The first call stores the URL on the StreamUnit, runs init, builds a DASH or HLS source
     * straight from the URL and prepares it; later calls only resume playback.
     */
    private void setStreamUrlOnHandler(String url) {
        if (streamRequested) {
            player.setPlayWhenReady(true);
        } else {
            Stream stream = ConfigLoader.get().getStream(mediaConfig.getId());
            StreamUnit streamUnit = stream.getVideo(mediaConfig);
            streamUnit.setUrl(url);

            init(mediaConfigs, renderingObjects, position);

            // Produces DataSource instances through which media data is loaded.
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(CoreUtilsBase.getLastContextUsingReflection(), USER_AGENT);
            // This is the MediaSource representing the media to be played.
            Uri uri = Uri.parse(url);
            MediaItem.Builder mediaItemBuilder1 = new MediaItem.Builder();
            mediaItemBuilder1.setUri(uri);
            MediaItem mediaItem1 = mediaItemBuilder1.build();

            // Type is inferred from the URL, for example ".m3u8" gives HLS and ".mpd" gives DASH;
            // any other type throws after init has already been posted.
            int type = Util.inferContentType(Uri.parse(url));
            currentlyPlayingStreamType = type;
            BaseMediaSource mediaSource;
            switch (type) {
                case C.TYPE_DASH:
                    mediaSource = new DashMediaSource.Factory(
                            new DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory).createMediaSource(mediaItem1);
                    break;
                case C.TYPE_HLS:
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem1);
                    break;
                default: {
                    throw new UnsupportedOperationException("Unknown stream type.");
                }
            }
            // Prepare the player with the source.
            if (player == null)
                initPlayerNow(CoreUtilsBase.getLastContextUsingReflection(), null);
            player.setMediaSource(mediaSource);
            player.prepare();

            // Each first URL setup adds one more metadata output, so text frames reach
            // playerCallback.
            registerID3Events();
            player.setPlayWhenReady(true);
            streamRequested = true;
        }
    }

    /**
     * True for status codes 6, 11, 10, 0, -1, 14, 9, 8 and 7.
     */
    private boolean notPlayable(int state) {
        switch (state) {
            case 6:
            case 11:
            case 10:
            case 0:
            case -1:
            case 14:
            case 9:
            case 8:
            case 7:
                return true;
            default:
                return false;
        }
    }

    /**
     * Retries the ad saved by a playAd call that stopped because autoPlay was false, provided an
     * ad container exists.
     */
    private void playAd() {
        if (configForAd != null && renderingObjects != null && renderingObjects.adContainer != null)
            playAd(configForAd, renderingObjects, 0, mediaStatus, (result, sae) -> handlePlayAdResult(result, sae), -1);
    }

    /**
     * Records the pending ad and waiting flag even when autoPlay is false, so playPlayer can retry
     * later. Type maps to AdWrapper's ad type: 1 gives 2, -1 gives 3 and anything else gives 1, so
     * a pre-roll (0) becomes 1.
     */
    private void playAd(MediaConfig mediaConfig, RenderingObjects renderingObjects, int type, IMediaStatus mediaStatus, IGenericListener lister, int midRollPos) {
        if (isPlayerStopping) return;

        configForAd = mediaConfig;
        isAdWaiting = true;

        if (!autoPlay) return;

        int adType = type == 1 ? 2 : type == -1 ? 3 : 1;

        AdWrapper.get()
                .tryToPlayAd(mediaConfig, renderingObjects, adType, type, mediaStatus, attachIAdStatus(mediaConfig, midRollPos, lister));
    }

    /**
     * Returns 400 with no player, 404 with an empty queue, 200 when done and 500 when any
     * exception is swallowed. Playing or loading is paused first so the new source starts from a
     * stopped state.
     */
    private int preparePlayer(boolean playState, boolean prepare) {
        try {
            if (streams == null || player == null) return 400;
            int len = streams.size();

            if (len == 0) return 404;

            if (this.mediaSource.getSize() == 0) return 404;

            boolean isLive = player.isCurrentWindowLive();

            if (player.isPlaying() || player.isLoading())
                player.setPlayWhenReady(false);

            if (isClippedVideo) {
                MediaSource clippedMediaSource = new ClippingMediaSource(mediaSource, clipStart * 1000, clipEnd * 1000);
                player.setMediaSource(clippedMediaSource);
                player.prepare();
            } else if (isLive && (len == 1) && playState) {
                player.setPlayWhenReady(true);

                MediaSource dummyMediaSource = this.mediaSource.getMediaSource(0);
                ExoPlayerFactory.releaseAdLoader();
                mediaSource.clear();
                mediaSource.addMediaSource(dummyMediaSource);
                player.setMediaSource(getAdSource(
                        CoreUtilsBase.getLastContextUsingReflection(),
                        getMediaConfigAt(player.getCurrentWindowIndex()),
                        mediaSource), player.isCurrentWindowDynamic());

                player.prepare();

            } else {

                // Otherwise the current source may be rebuilt first; the queue is set with a
                // position reset and a positive restore position is sought.
                if (prepare) {
                    forceResetVod(len);
                }
                player.setMediaSource(getAdSource(
                        CoreUtilsBase.getLastContextUsingReflection(),
                        getMediaConfigAt(player.getCurrentWindowIndex()),
                        mediaSource), true);

                player.prepare();

                //handle restore media here
                if (restoreMedia != null && restoreMedia.second > 0) {
                    player.seekTo(restoreMedia.first, restoreMedia.second);
                }
            }

            // On non-dynamic windows the pending restore is applied and cleared, and a single item
            // may jump to its stored offset; dynamic windows keep restoreMedia for a later
            // prepare.
            if (!player.isCurrentWindowDynamic()) {
                if (restoreMedia != null) {
                    player.seekTo(isLive ? -1 : restoreMedia.first, isLive ? -1L : restoreMedia.second);
                    restoreMedia = null;
                }

                if (len == 1) {
                    Integer result = dictTimeCodes.get(streams.get(0).getId());
                    if (result != null && result != 0) {
                        player.seekTo(playerWindow, isLive ? -1L : result);
                    }
                }
            }

            // Reattaches the stored surface; without rendering objects an empty set is created and
            // the surface cleared.
            if (renderingObjects != null) setRenderingObject(renderingObjects);
            else setSurface(null);

            updateAudioAttrib();


            // A chapter id from policy is used once: playback seeks to it and the id is reset.
            Stream stream = ConfigLoader.get().getStream(getCurrent().getId());
            if (stream.hasChapters(ConfigLoader.get().getPolicyEnforceConfig().chapterId)) {
                updateChapterPlayback(ConfigLoader.get().getPolicyEnforceConfig().chapterId);
                ConfigLoader.get().getPolicyEnforceConfig().resetChapterId();
            }

            // Live streams are held at the speed of the "1.0" alias.
            if (stream.getIsLive() == 1) {
                PlaybackParameters playbackParameters = new PlaybackParameters(ExoPlayerFactory.getPlaybackSpeed("1.0"), 1);
                player.setPlaybackParameters(playbackParameters);
            }

            // Playback starts only with autoPlay on and no ad pending.
            player.setPlayWhenReady(autoPlay && !isAdWaiting);

            return 200;
        } catch (Exception e) {
            return 500;
        }
    }

    /**
     * TXXX text frames pass their value, and event messages their bytes decoded with the platform
     * default charset, to playerCallback when one is set.
     */
    private void registerID3Events(){
        player.addMetadataOutput(new MetadataOutput() {
            @Override
            public void onMetadata(Metadata metadata) {
                for (int i = 0; i < metadata.length(); i++) {
                    Metadata.Entry entry = metadata.get(i);

                    if (entry instanceof TextInformationFrame) {
                        TextInformationFrame textInformationFrame = (TextInformationFrame) entry;
                        if ("TXXX".equals(textInformationFrame.id)) {
                            if (playerCallback != null)
                                playerCallback.onUserTextReceived(textInformationFrame.value);
                        }
                    } else if (entry instanceof EventMessage) {
                        EventMessage eventMessage = (EventMessage) entry;

                        String message = new String(eventMessage.messageData);
                        if (playerCallback != null)
                            playerCallback.onUserTextReceived(message);
                    }
                }
            }
        });
    }

    /**
     * Pauses when CoreUtilsBase reports a presentation display.
     */
    private void secureContent() {
        if (CoreUtilsBase.checkForPresentationDisplays())
            pause();
    }

    /**
     * Creates the main handler once; calling it again is harmless.
     */
    private void startStopThread(boolean start) {
        if (start) {
            if (mainHandler == null)
                mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Points the StreamUnit at its secondary or primary source, re-prepares and emits event 8;
     * false when the config, stream or unit is missing.
     */
    private boolean switchMedia(boolean isSecondary) {
        MediaConfig mediaConfig = getCurrentPlaying();
        if (mediaConfig == null) return false;
        Stream stream = ConfigLoader.get().getStream(mediaConfig.getId());
        if (stream == null) return false;

        StreamUnit unit = stream.getVideo(mediaConfig);
        if (unit == null) return false;

        unit.switchToSecondary(isSecondary);

        preparePlayer(true, false);
        invokeEventFromOutside(8);
        return true;
    }

    @SuppressLint("RestrictedApi")
    private boolean switchMediaFromMFL() {
        MediaConfig mediaConfig = getCurrentPlaying();
        if (mediaConfig == null) return false;
        Stream stream = ConfigLoader.get().getStream(mediaConfig.getId());
        if (stream == null) return false;

        // Removes the stream's hs entry when present so the re-prepare uses another source.
        if (stream.hasHS()) {
            stream.removeHs();
        }
        preparePlayer(true, false);
        return true;
    }

    /**
     * Audio-only streams (getAudioOnly() == 1) use speech content type, everything else movie, and
     * the player handles audio focus.
     */
    private void updateAudioAttrib() {
        int contentType = C.CONTENT_TYPE_MOVIE;
        MediaConfig mediaConfig = null;
        if (streams != null) {
            // The window index must be inside the concatenation before its item is read; otherwise
            // the default type stays.
            if (player.getCurrentWindowIndex() < mediaSource.getSize()) {
                MediaItem mediaItem = mediaSource.getMediaSource(player.getCurrentWindowIndex()).getMediaItem();
                mediaConfig = findStream(mediaItem.mediaId);
            }

            if (mediaConfig != null) {
                Stream stream = ConfigLoader.get().getStream(mediaConfig.getId());
                if (stream != null && stream.getAudioOnly() == 1)
                    contentType = C.CONTENT_TYPE_SPEECH;
            }
        }

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(contentType)
                .build();
        player.setAudioAttributes(audioAttributes, true);
    }

    /**
     * Sets the frame's ratio from video width over height, for example 1920/1080 ≈ 1.78; missing
     * layout, player or format skips it, and exceptions are ignored.
     */
    private void updateSurfaceDimen() {
        if (renderingObjects == null || renderingObjects.aspectRatioFrameLayout == null)
            return;

        if (player == null || player.getVideoFormat() == null)
            return;

        try {

            renderingObjects.aspectRatioFrameLayout.setAspectRatio((float) player.getVideoFormat().width / player.getVideoFormat().height);
        } catch (Exception ignored) {
        }
    }

    private void updateVolume() {
        if (audioManager == null) return;
        // On Android M and later muteFlag is true when the music stream is not muted; the
        // configured volume is applied only then and when config is not muted, otherwise the
        // player is muted. mute does nothing until a player exists.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            boolean muteFlag = !audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
            if (muteFlag && !ConfigLoader.get().getPlayerConfig().isMute) {
                CoreUtilsBase.updateVolume(audioManager, ConfigResolver.get().getVolume());
            } else mute(true);

        } else {
            if (ConfigLoader.get().getPlayerConfig().isMute)
                mute(true);
            else
                CoreUtilsBase.updateVolume(audioManager, ConfigResolver.get().getVolume());
        }
    }

    /**
     * Add stream config to app to make it playable through a player after calling method {@link #preparePlayer(boolean, boolean)}
     *
     * @param configs
     * @return true means stream source update. False means already added so ignore update.
     */
    public boolean addAll(MediaConfig[] configs) {
        boolean updateStreamConfig = true;

        // The same single id already queued returns false, leaving the queue and position
        // untouched.
        if (this.streams.size() == 1 && configs.length == 1 && isEqualStream(this.streams.get(0), configs[0])) {
            return false;
        }

        willMultipleSources = configs.length > 1;

        MediaConfig currentPlayingStream = null;
        // With retainCurrentMedia, the current item's position minus 100 ms becomes restoreMedia
        // at its index in the new list; for example 30000 ms at new index 2 gives (2, 29900). If
        // it is absent, restoreMedia is unchanged.
        if (ConfigLoader.get().getPlayerConfig().retainCurrentMedia) {
            if ((currentPlayingStream = getCurrentPlaying()) != null) {
                updateStreamConfig = false;
                long currTime = player.getCurrentPosition() - 100;
                int index = findStreamIndex(currentPlayingStream.getId());
                clearQueue();
                addToQueue(configs);

                for (int i = 0, count = configs.length; i < count; i++) {
                    if (configs[i].getId().equalsIgnoreCase(currentPlayingStream.getId())) {
                        index = i;
                        restoreMedia = Pair.create(index, currTime);
                    }
                }
            }
        }

        if (updateStreamConfig) {
            clearQueue();
            addToQueue(configs);
        }

        return true;
    }

    /**
     * index must lie within 0 and the current size; nothing is inserted when no source could be
     * obtained.
     */
    public void addAtIndex(MediaConfig mediaConfig, int index) {
        MediaSource mediaSource = getMediaSource(mediaConfig);

        if (mediaSource != null) {
            streams.add(index, mediaConfig);
            this.mediaSource.addMediaSource(index, mediaSource);
        }
    }

    /**
     * Null entries are skipped but still advance the target index, so [a, null, b] at 3 places a
     * at 3 and b at 5.
     */
    public void addAtIndex(MediaConfig[] mediaConfigs, int index) {
        for (int i = 0, count = mediaConfigs.length; i < count; i++) {
            MediaConfig mediaConfig = mediaConfigs[i];
            if (mediaConfig == null) continue;
            addAtIndex(mediaConfig, index + i);
        }
    }

    @Override
    public boolean addListener(IMediaStatus listener) {
        // Returns false when no event manager exists yet.
        if (eventManager != null)
            return eventManager.addListener(listener, "");


        return false;

    }

    /**
     * Appends to both lists only when a source was obtained.
     */
    public void addToQueue(MediaConfig mediaConfig) {
        MediaSource mediaSource = getMediaSource(mediaConfig);
        if (mediaSource != null) {
            streams.add(mediaConfig);
            this.mediaSource.addMediaSource(mediaSource);
        }
    }

    public void addToQueue(MediaConfig[] mediaConfigs) {
        for (MediaConfig config : mediaConfigs) {
            if (config == null) continue;
            addToQueue(config);
        }
    }

    /**
     * Child sources are cleared only when internal ads are off, but a new empty concatenation
     * replaces the old one either way, so the player keeps its old source until preparePlayer sets
     * it again.
     */
    public void clearQueue() {
        ExoPlayerFactory.releaseAdLoader();
        streams.clear();
        if (!ConfigLoader.get().getPlayerConfig().useInternalAds)
            mediaSource.clear();
        mediaSource = new ConcatenatingMediaSource();
    }

    /**
     * Ad results are ignored while stopping. Otherwise they end ad waiting and re-arm a mid-roll
     * point on code 39. Without an original listener, "invalidID" is reported, "fallback" enables
     * DAI fallback, and any other non-banner result resumes playback; with one, it is called with
     * nulls.
     */
    public IAdStatus attachIAdStatus(MediaConfig config, int midRollPos, IGenericListener original) {
        return new IAdStatus() {
            @Override
            public void onResult(boolean isSuccess, int code, Object result, SAException sae) {
                if (isPlayerStopping) return;
                isAdWaiting = false;
                if (midRollPos != -1 && code == 39 && midRoll != null) {
                    midRoll[midRollPos] = false;
                }

                if (original == null) {
                    configForAd = null;

                    if (result != null && sae != null && "invalidID".equalsIgnoreCase(result.toString())) {
                        eventManager.invokeErrorFromOutside(getCurrentPlaying(), sae);
                    } else if (result != null && sae != null && "fallback".equalsIgnoreCase(result.toString())) {
                        stream.setDaiFallback(true);
                    } else if (player != null && !player.isPlaying() && !"banner".equals(result)) {
                        player.setPlayWhenReady(autoPlay);
                    }
                } else original.onLoaded(null, null);
            }

            @Override
            public void onEvent(AdsStatus adsStatus) {
                // Events are tagged with the config id and forwarded. Mid-roll state 39 re-arms
                // the point, state 45 resumes a stopped player and state 46 pauses.
                if (adsStatus == null) return;
                adsStatus.id = config.getId();
                eventManager.invokeAdEventFromOutside(config, adsStatus);

                if (adsStatus.adType == 2 && adsStatus.currentState == 39 && midRoll != null && midRollPos != -1) {
                    midRoll[midRollPos] = false;

                }

                if (adsStatus.currentState == 45 && player != null && !player.isPlaying()) {
                    player.setPlayWhenReady(autoPlay);
                }

                if (adsStatus.currentState == 46) {
                    pause();
                }
            }
        };
    }

    @Override
    public void close() {
        // Only logs; it does not close anything.
        if (ConfigLoader.showLogs) Log.d(TAG, "Close clicked ");
    }

    public void destroyPlayer() {
        // Unlike stop, this leaves isPlayerStopping unchanged and does not destroy banner ads.
        destroyCorePlayer();
    }

    @Override
    public void fastForward() {
        // Adds the configured step and clamps to duration, for example 50000 + 10000 with duration
        // 55000 seeks to 55000; unseekable windows or a step of 0 or less do nothing.
        int forwardMs = ConfigLoader.get().getPlayerConfig().getForward();

        if (!player.isCurrentWindowSeekable() || forwardMs <= 0) {
            return;
        }

        long duration = player.getCurrentPosition() + forwardMs;
        long position = duration > player.getDuration() ? player.getDuration() : duration;
        player.seekTo(position);
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    @Override
    public String[] getAvailableBitrates() {
        // Points the helper at renderer type 2 before listing bitrates.
        bitrateHelper.setRendererIndex(getRendererIndex(2));
        return bitrateHelper.getAvailableBitrates(mediaStatus);
    }

    public BitrateHelper getBitrateHelper() {
        return bitrateHelper;
    }

    @Override
    public long getBufferedPosition() {
        return player != null ? player.getBufferedPosition() : 0;
    }

    @Override
    public MediaConfig getCurrent() {
        return getCurrentPlaying();
    }

    @Override
    public String getCurrentBitrate() {
        // Returns the stored mode from config, not what the track selector is using.
        return ConfigLoader.get().getPlayerConfig().getBitrateModes();
    }

    /**
     * Uses the child at the current window when in range, otherwise the concatenation's own item,
     * then looks up the config by mediaId; null without a player.
     */
    public MediaConfig getCurrentPlaying() {
        if (player != null) {
            MediaItem mediaItem = mediaSource.getSize() > 0 && player.getCurrentWindowIndex() < mediaSource.getSize()
                    ? mediaSource.getMediaSource(player.getCurrentWindowIndex()).getMediaItem()
                    : mediaSource.getMediaItem();
            return findStream(mediaItem.mediaId);
        } else return null;
    }

    public int getCurrentPlayingIndex() {
        return player != null ? player.getCurrentWindowIndex() : 0;
    }

    @Override
    public long getDuration() {
        long duration;

        // A non-negative player duration wins; otherwise non-live streams use the configured
        // duration, live ones return the raw player value, and anything else gives 0.
        if (player == null || !(player.getDuration() >= 0 || getCurrent() != null)) return 0;
        else if (player.getDuration() >= 0) return player.getDuration();

        try {
            Stream stream = ConfigLoader.get().getStream(getCurrent().getId());
            if (stream.getIsLive() == 1)
                return player.getDuration();
            duration = stream.getDuration();
        } catch (Exception e) {
            return 0;
        }

        if (duration > 0) return duration;

        return 0;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    @Override
    public Status getLastStatus() {
        if (eventManager == null)
            return null;
        return eventManager.getLastStatus();
    }

    /**
     * With a non-empty queue the index must be valid or the source lookup throws.
     */
    public MediaConfig getMediaConfigAt(int index) {
        if (player != null) {
            MediaItem mediaItem = mediaSource.getSize() > 0 ? mediaSource.getMediaSource(index).getMediaItem()
                    : mediaSource.getMediaItem();
            return findStream(mediaItem.mediaId);
        }
        return null;
    }

    public List<MediaConfig> getMediaList() {
        // A view backed by streams, so later queue changes show through it.
        return streams.subList(0, streams.size());
    }

    public MediaSessionHandler getMediaSessionHandler() {
        return sessionHandler;
    }

    @Override
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @Override
    public int getPlayerType() {
        return 6;
    }

    @Override
    public long getPosition() {

        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public String getSpeed() {
        return ConfigLoader.get().getPlayerConfig().getSpeedModes();
    }

    @Override
    public int getState() {
        // A pending replay reports -10 once. Otherwise buffering gives 8, ready with playWhenReady
        // gives 5, ready without it gives 7, ended gives 12 and anything else -10.
        if (isReplay) {
            isReplay = false;
            return -10;
        }

        if (player == null) return -10;

        try {

            if (player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_BUFFERING)
                return 8;
            else if (player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY && player.getPlaybackState() != com.google.android.exoplayer2.Player.STATE_IDLE && player.getPlayWhenReady())
                return 5;
            else if (player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY && player.getPlayWhenReady())
                return 6;
            else if (player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY && !player.getPlayWhenReady())
                return 7;
            else if (player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_ENDED)
                return 12;
        } catch (NullPointerException e) {
            return -10;
        }

        return -10;
    }

    public void getStatus(IMediaStatus listener) {
        if (listener != null && eventManager != null)
            eventManager.getStatus(listener);
    }

    @Override
    public int getVolume() {
        // Reads the device volume through the audio manager, not the player's volume.
        return CoreUtilsBase.getVolume(audioManager);
    }

    @Override
    public boolean hasNext() {
        if (player != null) {
            return player.hasNext();
        }
        return false;
    }

    public boolean hasPlayer() {
        return player != null;
    }

    @Override
    public boolean hasPrevious() {
        if (player != null)
            return player.hasPrevious();
        return false;
    }

    /**
     * With a player and a callback, 200 is reported at once; otherwise creation is posted to the
     * main handler.
     */
    public void initPlayer(Context context, IPreparePlayer callback) {
        if (hasPlayer() && callback != null) {
            callback.result(200);
            return;
        }

        getHandler().post(() -> initPlayerNow(context, callback));

    }

    public void invokeEventFromOutside(int status) {
        if (eventManager != null) eventManager.invokeEventFromOutside(status);
    }

    @Override
    public boolean isMuted() {
        // Muted means the player's own volume is 0, as set by mute.
        return player != null && player.getAudioComponent().getVolume() == 0;
    }

    /**
     * Buffering counts as playing when playWhenReady is set; idle and ended never do.
     */
    public boolean isPlaying() {
        if (player == null) return false;
        else
            return player.getPlaybackState() != com.google.android.exoplayer2.Player.STATE_ENDED
                    && player.getPlaybackState() != com.google.android.exoplayer2.Player.STATE_IDLE
                    && player.getPlayWhenReady();
    }

    /**
     * Unmuting restores the device volume on the player; the flag is stored in config and reported
     * through the event manager.
     */
    @Override
    public void mute(boolean muteFlag) {
        if (player != null) {
            ConfigLoader.get().getPlayerConfig().isMute = muteFlag;
            player.getAudioComponent().setVolume(muteFlag ? 0 : player.getDeviceVolume());
            if (eventManager != null)
                eventManager.sendMute(muteFlag);
        }
    }

    @Override
    public void next() {
        // Empty timelines and ad playback are ignored. It goes to the next window's default
        // position, or to the current window's default when it is the last and dynamic.
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return;
        }
        int windowIndex = player.getCurrentWindowIndex();
        int nextWindowIndex = player.getNextWindowIndex();
        if (nextWindowIndex != C.INDEX_UNSET) {
            player.seekTo(nextWindowIndex, C.TIME_UNSET);
        } else if (timeline.getWindow(windowIndex, window).isDynamic) {
            player.seekTo(windowIndex, C.TIME_UNSET);
        }
    }

    @Override
    public void onMediaCompleted(IGenericListener listener) {
        // Post-roll only with external ads and an ad container; status 1901 is sent first and the
        // listener is called once the ad finishes.
        if (isPlayerStopping) return;
        if (!ConfigLoader.get().getPlayerConfig().useInternalAds && (renderingObjects != null && renderingObjects.adContainer != null)) {
            KMMCommunication.sendMediaStatus(1901);
            MediaConfig mediaConfig = getCurrent();
            playAd(mediaConfig, renderingObjects, -1, mediaStatus, (result, sae) -> notifyListenerLoaded(listener, result, sae), -1);
        } else if(listener != null) listener.onLoaded(null, null);
    }

    @Override
    public void onStatus(int what, Status currentStatus) {
        // Status 42 reports whether a click is needed and flushes any pending ad error.
        if (what == 42) {
            if (!autoPlay) {
                clickRequired = true;
                KMMCommunication.sendMediaStatus(1301, "uar", UAR.REQUIRED.getType());
            }
            if (autoPlay && renderingObjects != null && renderingObjects.adContainer != null &&
                    !ConfigLoader.get().getPlayerConfig().useInternalAds &&
                    !ConfigLoader.get().getPlayerConfig().isSkipAd()) {
                // The 1302 report is only sent before the first replay.
                if (currentStatus.replayCount < 1)
                    KMMCommunication.sendMediaStatus(1302, "uar", UAR.NOT_REQUIRED.getType());
            }

            if (adError) {
                adError = false;
                KMMCommunication.sendMediaStatus(1322);
            }

        } else if (what == 5) {
            MediaConfig currentConfig = getCurrentPlaying();


            if (currentConfig != null) {
                Stream stream = ConfigLoader.get().getStream(
                        currentStatus.id);

                int adPos = -1;

                if (stream != null && stream.getArrMidRoll() != null) {

                    // The flag array is sized from the current stream's mid-roll list; it is
                    // cleared whenever new media is started.
                    if (midRoll == null) {
                        // Sized once per media from the stream's mid-roll list.
                        midRoll = new boolean[stream.getArrMidRoll().length];
                    }

                    adPos = AdWrapper.get()
                            .getNearestPoint(currentStatus.position, stream.getArrMidRoll(), midRoll);
                    // An index from getNearestPoint that is in range and not yet flagged triggers
                    // one mid-roll ad and is flagged so it fires once.
                    if (adPos != -1) {
                        if (adPos < midRoll.length && !midRoll[adPos]) {
                            midRoll[adPos] = true;

                            playAd(getCurrent(), renderingObjects, 1, mediaStatus, (result, sae) -> handleStatusAdResult(result, sae), adPos);
                        }
                    }
                }

                AdWrapper.get().playerProgress(getCurrent(), this.renderingObjects,
                        2, mediaStatus, currentStatus.id, adPos, attachIAdStatus(currentConfig, adPos, null));


            }
        }
    }

    /**
     * autoPlay is unchanged, so later resume paths still start playback.
     */
    @Override
    public void pause() {
        if (player != null) {
            getHandler().post(() -> pauseOnHandler());
        }
    }

    /**
     * Ignored while an ad is pending; otherwise it clears autoPlay so automatic resumes stay
     * paused until playPlayer.
     */
    public void pausePlayer() {
        if (isAdWaiting) return;
        autoPlay = false;

        if (player != null) {
            getHandler().post(() -> pausePlayerNow());
        }
    }

    /**
     * playNow uses autoPlay, so after pausePlayer this does not resume; simulive streams are then
     * resynced to server time.
     */
    @Override
    public void play() {
        if (player != null && !player.isPlaying()) {
            getHandler().post(() -> playNow());
        }
        if (getCurrent() != null) {
            Stream stream = ConfigLoader.get().getStream(getCurrent().getId());
            seekSimulive(stream);
        }
    }

    public void playAt(int index) {
        if (player != null && getHandler() != null) {
            getHandler().post(() -> {
                if (player == null) {
                    return;
                }
                // The index is clamped to the last window, for example 7 with 5 windows gives 4;
                // an empty timeline gives -1 and nothing happens.
                int defaultPosition = index < player.getCurrentTimeline().getWindowCount()
                        ? index
                        : player.getCurrentTimeline().getWindowCount()
                        - 1;
                if (defaultPosition >= 0) {
                    player.seekTo(defaultPosition, 0);
                    playPlayer();
                }
            });
        }
    }

    /**
     * Clears the stopping flag and stores the single config that setStreamUrlOnHandler and
     * playSimulive use, then uses the array path.
     */
    @Override
    public void playMedia(MediaConfig mediaConfig, RenderingObjects renderingObjects, Pair<Integer, Long> restoreMedia, IMediaStatus iMediaStatus) {

        isPlayerStopping = false;

        mediaStatus = iMediaStatus;
        this.renderingObjects = renderingObjects;
        position = restoreMedia;
        this.mediaConfig = mediaConfig;

        playMedia(new MediaConfig[]{mediaConfig}, renderingObjects, restoreMedia, iMediaStatus);
    }

    @Override
    public void playMedia(MediaConfig[] mediaConfigs, RenderingObjects renderingObjects, Pair<Integer, Long> restoreMedia, IMediaStatus iMediaStatus) {
        // release all ads sources if any
        ExoPlayerFactory.releaseAdLoader();
        AdWrapper.get().destroyAdIfRunning();
        baseMediaSource = null;

        Stream stream = ConfigLoader.get().getStream(mediaConfigs[0].getId());

        // Streams with a hurl start at once and then report event-status -1 as event 48 and 0 as
        // event 51.
        if (stream != null && !TextUtils.isEmpty(stream.getHurl())) {
            this.autoPlay = configResolver.autoPlay();
            initPlayMedia(mediaConfigs, renderingObjects, restoreMedia, iMediaStatus);
            eventManager.getStreamStatus(mediaConfigs[0].getId(), new IGenericListener() {
                @Override
                public void onLoaded(Object result, SAException sae) {
                    if (result != null && result instanceof LiveStatusMDO) {
                        LiveStatusMDO liveStatusMDO = (LiveStatusMDO) result;
                        if (liveStatusMDO.getEvtstatus() == -1) {
                            invokeEventFromOutside(48);
                        }
                        if (liveStatusMDO.getEvtstatus() == 0) {
                            invokeEventFromOutside(51);
                        }
                    }
                }
            });
        } else if (stream.isSimulive()) {
            // Simulive streams only start when their status reaches 1; statuses -1 and 0 raise
            // events 48 or 51 and pause.
            addListener(iMediaStatus);
            stream.updateLiveStatusForSimulive(new IGenericListener() {
                @Override
                public void onLoaded(Object result, SAException sae) {
                    if (result != null && result instanceof LiveStatusMDO) {
                        LiveStatusMDO liveStatusMDO = (LiveStatusMDO) result;
                        if (liveStatusMDO.getEvtstatus() == -1) {
                            invokeEventFromOutside(48);
                            pause();
                        } else if (liveStatusMDO.getEvtstatus() == 0) {
                            invokeEventFromOutside(51);
                            pause();
                        } else if (liveStatusMDO.getEvtstatus() == 1) {
                            CorePlayer.this.autoPlay = configResolver.autoPlay();
                            initPlayMedia(mediaConfigs, renderingObjects, restoreMedia, iMediaStatus);
                            seekSimulive(stream);
                            CorePlayer.this.play();
                        }
                    }
                }
            });
        } else {
            this.autoPlay = configResolver.autoPlay();
            initPlayMedia(mediaConfigs, renderingObjects, restoreMedia, iMediaStatus);
        }
    }

    public void playNext() {
        if (player != null) {
            getHandler().post(() -> playNextNow());
        }
    }

    /**
     * Sends the click-received status once if a click was awaited. With an ad pending it turns
     * autoPlay on and retries the ad unless one is already running; otherwise it forces autoPlay
     * on and plays.
     */
    public void playPlayer() {

        if (clickRequired) {
            clickRequired = false;
            KMMCommunication.sendMediaStatus(1321,
                    "uar", UAR.CLICK_RECEIVED.getType());
        }

        if (isAdWaiting) {
            if (!autoPlay) autoPlay = true;
            if (!AdWrapper.get().isAdInProgress()) playAd();
            return;
        }
        this.autoPlay = true;
        if (player != null) {
            getHandler().post(() -> playPlayerNow());

        }
        if (getCurrent() != null) {
            Stream stream = ConfigLoader.get().getStream(getCurrent().getId());
            seekSimulive(stream);
        }
    }

    public void playPrevious() {
        // Unlike playNext, this posts even when no player exists.
        getHandler().post(() -> playPreviousNow());
    }

    @Override
    public void playSimulive(MediaConfig currentMc) {
        // Replays the stored single config with stored arguments; currentMc is not used.
        if (mainHandler != null && renderingObjects != null && position != null && mediaStatus != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    playMedia(mediaConfig, renderingObjects, position, mediaStatus);
                }
            });
        }
    }

    @Override
    public void previous() {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return;
        }
        int windowIndex = player.getCurrentWindowIndex();
        timeline.getWindow(windowIndex, window);
        int previousWindowIndex = player.getPreviousWindowIndex();
        // Within the first 3000 ms, or on a dynamic unseekable window, it goes to the previous
        // window; otherwise the current item restarts at 0, for example at 5000 ms.
        if (previousWindowIndex != C.INDEX_UNSET) {
            long currentPosition = player.getCurrentPosition();
            if (currentPosition <= 3000
                    || (window.isDynamic && !window.isSeekable)) {
                player.seekTo(previousWindowIndex, C.TIME_UNSET);
                return;
            }
        }
        player.seekTo(0);
    }

    /**
     * index must be valid in both lists.
     */
    public void removeFromQueueAt(int index) {
        streams.remove(index);
        mediaSource.removeMediaSource(index);
    }

    /**
     * Removes only the first case-insensitive id match.
     */
    public void removeFromQueueByID(String id) {
        int i = 0;
        for (MediaConfig config : streams) {
            if (config.getId().equalsIgnoreCase(id)) {
                removeFromQueueAt(i);
                break;
            }
            i++;
        }
    }

    @Override
    public void removeListener(IMediaStatus listener) {
        if (eventManager != null) {
            eventManager.removeListener(listener);
        }
    }

    @Override
    public void restart() {
        if (player != null)
            getHandler().post(() -> restartOnHandler());
    }

    @Override
    public void retry() {
        if (player != null) {
            // Re-prepares on the calling thread without rebuilding sources.
            preparePlayer(false, false);
        }
    }

    @Override
    public void rewind() {
        int rewindMs = ConfigLoader.get().getPlayerConfig().getRewind();

        if (!player.isCurrentWindowSeekable() || rewindMs <= 0) {
            return;
        }

        // Steps back by the configured amount and clamps at 0, for example 4000 − 10000 seeks to
        // 0.
        player.seekTo(Math.max(player.getCurrentPosition() - rewindMs, 0));
    }

    /**
     * Statuses -1 and 0 clear autoPlay, raise an event and pause. Status 1 fetches server time and
     * seeks to (server time − simulive start) × 1000 ms, for example (1000 − 400) × 1000 = 600000,
     * but only when it is ahead of the current position by more than the configured sync
     * difference.
     */
    public void seekSimulive(Stream streamSimulive) {
        if (streamSimulive == null) {
            streamSimulive = ConfigLoader.get().getStream(getCurrent().getId());
        }
        if (streamSimulive != null && streamSimulive.isSimulive()) {
            final Stream finalStream = streamSimulive;
            streamSimulive.updateLiveStatusForSimulive(new IGenericListener() {
                @Override
                public void onLoaded(Object result, SAException sae) {
                    if (result != null && result instanceof LiveStatusMDO) {
                        LiveStatusMDO liveStatusMDO = (LiveStatusMDO) result;
                        if (liveStatusMDO.getEvtstatus() == -1) {
                            CorePlayer.this.autoPlay = false;
                            invokeEventFromOutside(48);
                            pause();
                        }
                        if (liveStatusMDO.getEvtstatus() == 0) {
                            CorePlayer.this.autoPlay = false;
                            invokeEventFromOutside(51);
                            pause();
                        }
                        if (liveStatusMDO.getEvtstatus() == 1) {
                            CorePlayer.this.autoPlay = configResolver.autoPlay();
                            finalStream.getCurrentServerTime(new IGenericListener() {
                                @Override
                                public void onLoaded(Object result, SAException sae) {
                                    long time = Long.parseLong(result.toString());
                                    long newPosition = finalStream.getSimuliveConfig().getStartTime();
                                    long newPositionInMills = (time - newPosition) * 1000;

                                    try {
                                        if (player != null && player.getCurrentPosition() >= 0) {
                                            if (newPositionInMills - player.getCurrentPosition() > ConfigLoader.get().getConfig().getSimuLiveSyncTimeDiff()) {
                                                seekTo(newPositionInMills);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * With playerCallback set, the seek goes to the callback instead of the player and runs on the
     * caller's thread.
     */
    public void seekTo(int windowIndex, long positionMs) {
        if (player != null) {
            if (playerCallback != null) playerCallback.onSeek(windowIndex, positionMs);
            else player.seekTo(windowIndex, positionMs);
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            // Posted so the current window index is read on the player's thread.
            getHandler().post(() -> {
                player.seekTo(player.getCurrentWindowIndex(), position);
            });
        }
    }

    @Override
    public void seekToEdge() {
        if (player != null) {
            getHandler().post(() -> seekToEdgeOnHandler());
        }
    }

    /**
     * @param bucketString - bitrate bucket to select
     * @return boolean - true if the request for bitrate change is registered
     */
    @Override
    public boolean setBitrate(String bucketString) {
        // The mode is stored in config, so getCurrentBitrate reports it even before tracks change.
        if (bucketString == null) return false;
        if (bitrateHelper == null) return false;
        if (player == null) return false;

        bitrateHelper.setRendererIndex(getRendererIndex(2));
        bitrateHelper.setBucket(bucketString);
        ConfigLoader.get().getPlayerConfig().setBitrateModes(bucketString);

        return true;
    }

    public void setDAIVideoPlayerCallback(DAIVideoPlayerCallback callback) {
        daiVideoPlayerCallback = callback;
    }

    @Override
    public void setRenderingObject(RenderingObjects renderingObjects2) {
        // A null argument keeps the field null without detaching the player's surface.
        this.renderingObjects = renderingObjects2;
        if (this.renderingObjects != null)
            setSurface(renderingObjects2.surfaceObject);
    }

    public void setSampleVideoPlayerCallback(SampleVideoPlayerCallback callback) {
        playerCallback = callback;
    }

    /**
     * @param alias - speed alias
     * @return boolean - true if the request for speed change is registered
     */
    @Override
    public boolean setSpeed(String alias) {
        if (alias == null) return false;
        if (player == null) return false;
        // The alias is turned into a speed by ExoPlayerFactory; any exception gives false and
        // leaves config unchanged.
        try {
            PlaybackParameters playbackParameters = new PlaybackParameters(ExoPlayerFactory
                    .getPlaybackSpeed(alias), 1);
            player.setPlaybackParameters(playbackParameters);
            ConfigLoader.get().getPlayerConfig().setSpeedModes(alias);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public void setStreamUrl(String url) {
        getHandler().post(() -> setStreamUrlOnHandler(url));
    }

    /**
     * The argument only matters when renderingObjects is null; otherwise the stored surfaceObject
     * is attached. A null surface clears the player's output.
     */
    public void setSurface(Object surfaceObject) {
        if (renderingObjects == null)
            renderingObjects = new RenderingObjects(surfaceObject, null);

        if (!hasPlayer()) return;

        if (renderingObjects.surfaceObject != null) {
            if (renderingObjects.surfaceObject instanceof TextureView) {
                player.setVideoTextureView((TextureView) renderingObjects.surfaceObject);
            } else if (renderingObjects.surfaceObject instanceof SurfaceView) {
                player.setVideoSurfaceView((SurfaceView) renderingObjects.surfaceObject);
            } else if (renderingObjects.surfaceObject instanceof Surface) {
                player.setVideoSurface(((Surface) renderingObjects.surfaceObject));
            }
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        } else {
            player.clearVideoSurface();
        }
    }

    @Override
    public void setVolume(int volume) {
        // Negative values are ignored, and nothing changes without a player.
        if (volume < 0) return;

        if (player != null) {
            CoreUtilsBase.updateVolume(audioManager, volume);
            player.setVolume(volume);
        }

    }

    @Override
    public void share() {
        if (ConfigLoader.showLogs) Log.d(TAG, "Share clicked ");
    }

    @Override
    public void showFullscreen() {
        if (ConfigLoader.showLogs) Log.d(TAG, "Fullscreen clicked ");
    }

    @Override
    public void stop() {
        // The stopping flag makes ad callbacks and new playAd calls return early until playMedia
        // clears it.
        isPlayerStopping = true;
        AdWrapper.get().destroyAdIfRunning();
        AdWrapper.get().destroyBannerAdIfRunning();
        destroyPlayer();
    }

    public void stopPlayer() {
        // The queue is cleared only when internal ads are off; listeners are detached before the
        // player stops so no events come from teardown.
        if (!ConfigLoader.get().getPlayerConfig().useInternalAds)
            clearQueue();
        if (player != null) {
            addRemoveListeners(false);
            player.clearVideoSurface();
            player.setVideoSurface(null);
            player.setVideoTextureView(null);
            player.setPlayWhenReady(false);
            player.stop();
        }
    }

    @Override
    public boolean switchToLive() {
        // Switches the StreamUnit back to its primary source.
        return switchMedia(false);
    }

    @Override
    public boolean switchToSecondary() {
        return switchMedia(true);

    }

    @Override
    public void updateChapterPlayback(String chapterId) {
        // Seeks to the chapter's start in milliseconds; a missing chapter leaves the position
        // unchanged.
        Stream stream = ConfigLoader.get().getStream(getCurrent().getId());
        if (stream.hasChapters(chapterId)) {
            Chapters chapters = stream.getChapterById(chapterId);
            if (player != null) {
                player.seekTo(chapters.getStInMIllis());
            }
        }
    }

    /**
     * Receives 200 when a player exists after setup, otherwise 404.
     */
    public interface IPreparePlayer {
        void result(int status);
    }

    /**
     * When set, seeks go through onSeek instead of the player, and in-band text metadata reaches
     * onUserTextReceived.
     */
    public interface SampleVideoPlayerCallback {
        public void onSeek(int windowIndex, long positionMs);

        public void onUserTextReceived(String message);
    }

    /**
     * Stored by setDAIVideoPlayerCallback.
     */
    public interface DAIVideoPlayerCallback {

        public void onSeek(int windowIndex, long positionMs);

        public void onUserTextReceived(String message);
    }

}
