/*
 * Wraps a web-view video player in a fragment that implements SLPlayer, turning its string events
 * into the numeric status events that EventManager sends on. onViewCreated runs initDM, which sets
 * up the event manager, starts the load timer, loads media and sets up audio. playMedia stores the
 * config, listener and rendering objects and also calls loadMedia; loadMedia needs both config and
 * playerView, so the load happens once both exist. The web-view event listener, the lifecycle
 * callbacks and the ad callback all share the flags autoplay, isAdWaiting, isPrerollWaiting and
 * isPlayerStopping. They use these flags to decide when a preroll ad runs through AdWrapper and
 * when content may play.
 */
package in.slike.player.v3.tp;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.slike.player.v3.AdWrapper;
import in.slike.player.v3.R;
import in.slike.player.v3.SLPlayer;
import in.slike.player.v3.SLPlayerBaseHelper;
import in.slike.player.v3.SLPlayerHelper;
import in.slike.player.v3.analytics.EventManager;
import in.slike.player.v3.player.SettingsContentObserver;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IAdStatus;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.StreamUnit;
import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

import java.util.HashMap;

public class SlikeDMView extends Fragment implements SLPlayer {

    private final String TAG = "dmplayer";
    private SlikeDMWebView playerView;
    /**
     * Stays null until playMedia runs; loadMedia does nothing while it is null.
     */
    private MediaConfig config = null;
    private View view;
    /**
     * Set when a load starts and cleared by a runnable posted two seconds later, so repeated
     * loadMedia calls within that window are ignored.
     */
    private boolean isMediaLoading = false;
    /**
     * duration is in milliseconds, converted from the player's seconds. position comes from
     * timeupdate events. videoLoadTime is the load start timestamp. timeToLaodVideo is the
     * measured load time, and zero means not yet measured.
     */
    private long duration = 0, position = 0,
            videoLoadTime = 0, timeToLaodVideo = 0;
    /**
     * videoPlayedCounter counts video_start events, so a value above zero marks a replay.
     * lastPlayerStatus holds the last event code sent and is what getState returns.
     */
    private int videoPlayedCounter = 0, lastPlayerStatus;
    private IMediaStatus mediaStatus;
    private AudioManager audioManager;
    private RenderingObjects renderingObjects;
    private EventManager eventManager = null;
    private boolean isFullscreen = false;
    private Handler handler;
    private boolean isPlayerStopping = false;
    /**
     * autoplay tracks the last play or pause request. isAdWaiting is true from playAd until the ad
     * result arrives, and blocks play, pause and URL loads. isPrerollWaiting marks a preroll
     * deferred until the next play event.
     */
    private boolean  autoplay = true, isAdWaiting = false, isPrerollWaiting = false, isMetaLoaded = false;
    private SettingsContentObserver settingsContentObserver = null;

    /**
     * Pauses before release so playback stops first. Dropping eventManager turns every later
     * invokeEventFromOutside call into a no-op until a new manager is created.
     */
    private void clearPlayer() {
        if (playerView != null) {
            pause();
            playerView.release();
        }
        playerView = null;

        if (eventManager != null) eventManager.clearListeners();
        eventManager = null;
    }

    private Handler getHandler() {
        // Created lazily with the no-argument constructor, so it uses the looper of the calling
        // thread; onDestroyView clears its pending runnables.
        if (handler == null) handler = new Handler();
        return handler;
    }

    private void initDM() {
        // The event manager must exist before loadMedia, or the load-start event sent there would
        // be lost.
        if (eventManager == null) {
            eventManager = new EventManager(this);
            eventManager.enableTimer(false);
        }
        // Taken before loading so the apiready event can measure how long the load took.
        videoLoadTime = System.currentTimeMillis();
        // view is the layout inflated in onCreateView, so this needs onCreateView to have run.
        playerView = view.findViewById(R.id.dm_player_web_view);
        playerView.setBackgroundColor(Color.TRANSPARENT);
        loadMedia();
        initListeners();
    }

    private void initListeners() {
        // A non-null audioManager means setup already ran, so the settings observer is registered
        // at most once while it stays set.
        if (audioManager != null) return;
        try {
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and later the mute choice also depends on whether the audio
                // manager's music stream is muted; older versions use only the player config mute flag.
                if (audioManager.isStreamMute(AudioManager.STREAM_MUSIC) || ConfigLoader.get().getPlayerConfig().isMute)
                    mute(true);
                else {
                    // The configured volume goes to both the system stream and the web player,
                    // which keeps the two in step.
                    CoreUtilsBase.updateVolume(audioManager, ConfigResolver.get().getVolume());
                    setVolume(ConfigResolver.get().getVolume());
                }
            } else {
                if (ConfigLoader.get().getPlayerConfig().isMute)
                    mute(true);
                else {
                    CoreUtilsBase.updateVolume(audioManager, ConfigResolver.get().getVolume());
                    setVolume(ConfigResolver.get().getVolume());
                }
            }

            // Watches system settings, including descendant URIs, so volume changes made outside
            // the app are picked up; stop unregisters it.
            settingsContentObserver = new SettingsContentObserver(getActivity(),
                    new Handler());
            getActivity().getApplicationContext().getContentResolver().registerContentObserver(
                    android.provider.Settings.System.CONTENT_URI, true,
                    settingsContentObserver);

        } catch (NullPointerException no) {
        }
    }

    private void invokeErrorFromOutside(SAException error) {
        if (eventManager != null) eventManager.invokeErrorFromOutside(config, error);
    }

    private void invokeEventFromOutside(int eventType) {
        if (eventManager != null) eventManager.invokeEventFromOutside(eventType);
    }

    /**
     * Uses the view's activated state as the playing flag. With no view, it resets the load timing
     * so the next apiready measures from now.
     */
    private boolean isPlaying() {
        try {
            if (playerView != null) return playerView.isActivated();
            else {
                timeToLaodVideo = 0;
                videoLoadTime = System.currentTimeMillis();
            }
        } catch (IllegalStateException e) {
        }

        return false;
    }

    private void loadMedia() {
        if (isMediaLoading || config == null || playerView == null) return;
        else {
            // autoplay is read again from ConfigResolver on every load, which replaces any earlier
            // play or pause request.
            autoplay = ConfigResolver.get().autoPlay();
        }

        isMediaLoading = true;
        HashMap<String, Object> properties = new HashMap<>();
        getHandler().postDelayed(() -> isMediaLoading = false, 2000L);
        if (config != null) {
            invokeEventFromOutside(1);

            // A non-empty TPID is loaded directly. Otherwise the stream is looked up by config id
            // and its video unit URL is loaded.
            if (!TextUtils.isEmpty(config.getTPID())) {
                if (playerView != null)
                    playerView.load(config.getTPID(), properties, null);
            } else {
                try {
                    Stream stream = ConfigLoader.get().getStream(config.getId());
                    // A missing stream or unit returns before playbackEventListener, so no events
                    // are wired up for this load.
                    if (stream == null) return;

                    StreamUnit unit = stream.getVideo(config);
                    if (unit == null) return;
                    if (!TextUtils.isEmpty(unit.getURL())) {
                        // While an ad is pending the URL is not loaded, and clearing
                        // isMediaLoading lets the next loadMedia call retry at once instead of
                        // after two seconds.
                        if (playerView != null && !isAdWaiting)
                            playerView.load(unit.getURL(), properties, null);
                        else isMediaLoading = false;
                    }
                } catch (Exception er) {
                    // Any failure while resolving the stream is reported as one 406 error, with
                    // the exception itself dropped.
                    invokeErrorFromOutside(new SAException("Error while playing DM video. Media not found", 406));
                }
            }
        } else invokeErrorFromOutside(new SAException("Media not found", 406));

        // The listener is attached after the load call; each call replaces the previous listener
        // on the view.
        playbackEventListener();
    }

    /**
     * Pauses without changing autoplay, so lifecycle pauses such as onStop do not stop the next
     * onStart from resuming.
     */
    private void pauseInt() {
        boolean ap = autoplay;
        playPauseInt(false);
        autoplay = ap;
    }

    private void playAd(MediaConfig config, RenderingObjects renderingObjects,
                        int triggerFrom, IMediaStatus status, IGenericListener iGenericListener) {
        if (isPlayerStopping) return;
        isAdWaiting = true;
        // triggerFrom 0 gives ad type 1 and any other value gives type 3; playPreroll passes 0, so
        // it always requests type 1. Only a type 3 result sends the completion events.
        int adType = triggerFrom == 0? 1 : 3;
        AdWrapper.get().tryToPlayAd(config, renderingObjects, adType, triggerFrom, status, new IAdStatus() {
            @Override
            public void onResult(boolean success, int error, Object error_msg, SAException e) {
                // Results that arrive after stop are ignored, so isAdWaiting stays set and the
                // listener is not called.
                if (isPlayerStopping) return;
                isAdWaiting = false;
                IGenericListener listener = iGenericListener;
                if (listener != null) listener.onLoaded(null, null);
                if (adType == 3) sendCompleteStatus();
            }

            @Override
            public void onEvent(AdsStatus status) {
                if (eventManager != null) eventManager.invokeAdEventFromOutside(config, status);
            }
        });
    }

    /**
     * Calls play or pause only when the current state differs, then records the request in
     * autoplay. A missing view returns first and leaves autoplay unchanged.
     */
    private void playPauseInt(boolean play) {
        if (playerView == null) return;
        boolean isPlaying = isPlaying();

        if (play) {
            if (!isPlaying) playerView.play();
        } else {
            if (isPlaying) playerView.pause();
        }

        autoplay = play;
    }

    /*
     * The delayed "preroll is waiting" mark under the static names the SDK's posted runnables call
     * (DeferredRunnable, RunnableDispatcher).
     */
    public static void onStartPrerollWait(SlikeDMView view) {
        // Same effect as the delayed isPrerollWaiting lambdas posted in the event listener and
        // onStart.
        view.isPrerollWaiting = true;
    }

    public static void onPlaybackPrerollWait(SlikeDMView view) {
        view.isPrerollWaiting = true;
    }

    /** The preroll has played (DispatchListener kind 2): the same steps as playPreroll's callback. */
    public static void onPrerollPlayed(SlikeDMView view, Object result, SAException exception) {
        // These steps match the playPreroll callback, so both paths leave the same flags and
        // status.
        view.isPrerollWaiting = false;
        if (view.videoPlayedCounter <= 0) {
            view.invokeEventFromOutside(4);
            view.lastPlayerStatus = 4;
        }
        view.playPauseInt(true);
    }

    private void playPreroll() {
        // Holds the content back while the ad plays. The callback clears the waiting flag, sends
        // event 4 only before the first video_start, then resumes content.
        playerView.setPlayWhenReady(false);
        playAd(config, renderingObjects, 0, mediaStatus, (result, exception) -> {
            isPrerollWaiting = false;
            if (videoPlayedCounter <= 0) {
                invokeEventFromOutside(4);
                lastPlayerStatus = 4;
            }
            playPauseInt(true);
        });
    }

    private void playbackEventListener() {
        if (playerView == null) return;

        playerView.setEventListener((eventName, data) -> {
            if (playerView == null) return;
            switch (eventName) {
                case "ad_start":
                    // With autoplay the preroll starts now. Otherwise content is held and, after
                    // 500 ms, the preroll is marked as waiting so the next play event starts it.
                    if (autoplay) playPreroll();
                    else {
                        playerView.setPlayWhenReady(false);
                        getHandler().postDelayed(() -> isPrerollWaiting = true, 500);
                    }
                    break;
                case "ad_play":
                    invokeEventFromOutside(30);
                    lastPlayerStatus = 30;
                    break;
                case "loadedmetadata":
                    isMetaLoaded = true;
                    break;
                case "play":
                    // A play event while a preroll is waiting runs the ad instead of reporting
                    // content playback.
                    if (isPrerollWaiting) playPreroll();
                    else {
                        if (AdWrapper.get().isAdInProgress()) return;
                        // If the fragment is not resumed, playback is paused again with autoplay
                        // kept, yet event 6 is still sent.
                        if (!isResumed()) pauseInt();
                        invokeEventFromOutside(6);
                        lastPlayerStatus = 6;
                    }
                    break;
                case "pause":
                    invokeEventFromOutside(7);
                    lastPlayerStatus = 7;
                    break;
                case "progress":
                    if (playerView == null) return;
                    invokeEventFromOutside(5);
                    lastPlayerStatus = 5;
                    break;
                case "error":
                    invokeErrorFromOutside(new SAException(CoreUtilsBase.getStrResByID(R.string.slk_something_went_wrong), 400));
                    break;
                case "video_start":
                    // Every video_start after the first counts as a replay.
                    if (videoPlayedCounter > 0 && eventManager != null) {
                        eventManager.sendReplayEvent();
                    }
                    videoPlayedCounter += 1;
                    break;
                case "seeking":
                    lastPlayerStatus = 10;
                    break;
                case "seeked":
                    invokeEventFromOutside(11);
                    lastPlayerStatus = 11;
                    break;
                case "timeupdate":
                    if (playerView != null) position = (long) playerView.getPosition();
                    break;
                case "video_end":
                    if (autoplay) playPreroll();
                    else {
                        playerView.setPlayWhenReady(false);
                        getHandler().postDelayed(() -> isPrerollWaiting = true, 500);
                    }
                    break;
                case "durationchange":
                    // Seconds become milliseconds, for example 12.5 becomes 12500.
                    duration = (long)(playerView.getDuration() * 1000.0);
                    break;
                case "apiready":
                    invokeEventFromOutside(2);
                    lastPlayerStatus = 2;
                    // Measured only while the value is zero. For example, a load started at 1000
                    // ms that reaches apiready at 1800 ms reports 800.
                    if (timeToLaodVideo == 0) {
                        timeToLaodVideo = (int) (System.currentTimeMillis() - videoLoadTime);
                        videoLoadTime = 0;
                        if (eventManager != null) eventManager.updateMediaLoadTime((int) timeToLaodVideo);
                    }
                    break;
                case "fullscreen_toggle_requested":
                    // Flips the flag and sends 19 when leaving fullscreen and 18 when entering,
                    // then syncs the view's button to the new state.
                    if (isFullscreen) {
                        isFullscreen = false;
                        invokeEventFromOutside(19);
                    } else {
                        isFullscreen = true;
                        playerView.setFullscreenButton(true);
                        invokeEventFromOutside(18);
                    }

                    playerView.setFullscreenButton(isFullscreen);
                    break;
            }
        });
    }

    @Override
    public boolean addListener(IMediaStatus status) {
        // Returns false before any event manager exists, that is before initDM or playMedia has
        // run.
        if (eventManager != null) return eventManager.addListener(status, "");
        return false;
    }

    @Override
    public void close() {
    }

    @Override
    public void fastForward() {
        if (playerView != null) playerView.seek(ConfigLoader.get().getPlayerConfig().getForward());
    }

    @Override
    public long getBufferedPosition() {
        // Buffering is not tracked, so this always reports 0.
        return 0;
    }

    @Override
    public MediaConfig getCurrent() {
        return config;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public Status getLastStatus() {
        if (eventManager == null) return null;
        return eventManager.getLastStatus();
    }

    @Override
    public Object getPlayer() {
        return playerView;
    }

    @Override
    public int getPlayerType() {
        return 13;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public final String getSpeed() {
        return SLPlayerBaseHelper.getPlaybackSpeed(this);
    }

    @Override
    public int getState() {
        return lastPlayerStatus;
    }

    @Override
    public int getVolume() {
        return CoreUtilsBase.getVolume(audioManager);
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public boolean isMuted() {
        if (playerView != null) return playerView.isMuted();
        return false;
    }

    @Override
    public final String getCurrentBitrate() {
        return SLPlayerBaseHelper.getDefaultQuality(this);
    }

    @Override
    public final String[] getAvailableBitrates() {
        return SLPlayerBaseHelper.getQualities(this);
    }

    @Override
    public void mute(boolean mute) {
        // Does nothing without a view. Otherwise it also stores the choice in the shared player
        // config, which initListeners reads on later setups.
        if (playerView != null) {
            if (mute) playerView.mute();
            else playerView.unmute();

            ConfigLoader.get().getPlayerConfig().isMute = mute;
            if (eventManager != null) eventManager.sendMute(mute);
        }
    }

    @Override
    public void next() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.slk_dm_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending flag updates are removed first so none runs on a fragment whose view is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // Events 16 and 17 are sent in order before teardown, leaving lastPlayerStatus at 17.
        invokeEventFromOutside(16);
        lastPlayerStatus = 16;
        invokeEventFromOutside(17);
        lastPlayerStatus = 17;
        clearPlayer();
        super.onDestroyView();
    }

    @Override
    public final void onMediaCompleted(IGenericListener iGenericListener) {
        SLPlayerBaseHelper.notifyLoaded(this, iGenericListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes or pauses according to autoplay, then either starts the preroll or defers it as
        // the ad_start event does.
        playPauseInt(autoplay);

        if (autoplay) playPreroll();
        else {
            playerView.setPlayWhenReady(false);
            getHandler().postDelayed(() -> isPrerollWaiting = true, 500);
        }

        AdWrapper.get().isAdInProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback continues while the activity is in picture-in-picture.
        if (CoreUtilsBase.hasPIP(getActivity())) return;
        pauseInt();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // clearPlayer sets playerView to null, so a recreated view runs initDM again.
        if (playerView == null) {
            initDM();
        }
    }

    @Override
    public void pause() {
        // Requests are ignored while an ad result is pending, so content cannot start over the ad.
        if (isAdWaiting) return;
        playPauseInt(false);
    }

    /*
     * Play the content
     */
    @Override
    public void play() {
        if (isAdWaiting) return;
        playPauseInt(true);
    }

    @Override
    public void playMedia(MediaConfig mediaConfig, RenderingObjects renderingObjects, Pair<Integer, Long> pair, IMediaStatus iMediaStatus) {
        config = mediaConfig;
        // Clearing the stop flag lets ads play again after an earlier stop.
        isPlayerStopping = false;
        mediaStatus = iMediaStatus;
        this.renderingObjects = renderingObjects;

        if (eventManager == null) {
            eventManager = new EventManager(this);
            eventManager.enableTimer(false);
        }

        // The listener is added on every call; removeListener is the way to detach it.
        eventManager.addListener(iMediaStatus);
        loadMedia();
    }

    @Override
    public final void playMedia(MediaConfig[] playlist, RenderingObjects renderingObjects, Pair pair, IMediaStatus iMediaStatus) {
        SLPlayerBaseHelper.prepareMedia(this, playlist, renderingObjects, pair, iMediaStatus);
    }

    @Override
    public final void playSimulive(final MediaConfig config) {
        SLPlayerHelper.loadConfig(this, config);
    }

    @Override
    public void previous() {

    }

    @Override
    public void removeListener(IMediaStatus iMediaStatus) {
        if (eventManager != null)
            eventManager.removeListener(iMediaStatus);
    }

    @Override
    public void restart() {
        // Counted as a replay before reloading, so the next video_start also sends a replay event.
        position = 0;
        videoPlayedCounter += 1;
        if (eventManager != null) eventManager.sendReplayEvent();
        if (playerView != null) playerView.reload();
    }

    @Override
    public void retry() {
        if (playerView != null) playerView.reload();
    }

    @Override
    public void rewind() {
        if (playerView != null)
            playerView.seek(-ConfigLoader.get().getPlayerConfig().getRewind());
    }

    @Override
    public void seekTo(long l) {
        if (playerView != null) {
            playerView.seek(l);
        }
    }

    @Override
    public void seekToEdge() {
    }

    @Override
    public final boolean setBitrate(String bitrate) {
        return SLPlayerBaseHelper.isSupported(this, bitrate);
    }

    @Override
    public void setVolume(int i) {
        if (getActivity() == null) return;

        // Scales the 0–100 volume to 0.0–1.0 for the web player, for example 50 becomes 0.5; the
        // system stream gets the raw value.
        if (playerView != null)
            playerView.setVolume(i / (float) 100.0);

        CoreUtilsBase.updateVolume(audioManager, i);
    }
    @Override
    public final void setRenderingObject(RenderingObjects renderingObjects) {
        SLPlayerHelper.bindRendering(this, renderingObjects);
    }

    @Override
    public final boolean setSpeed(String speed) {
        return SLPlayerBaseHelper.hasQuality(this, speed);
    }

    @Override
    public void share() {
        invokeEventFromOutside(21);
    }

    @Override
    public void showFullscreen() {
        // Shares the isFullscreen flag with the fullscreen_toggle_requested event, so either path
        // keeps the state consistent.
        isFullscreen = !isFullscreen;
        playerView.setFullscreenButton(isFullscreen);
        invokeEventFromOutside(isFullscreen ? 18
                : 19);
    }

    /*
     * Stop the player, destroy any running ad and unregister the settings observer
     */
    @Override
    public void stop() {
        // The flag makes playAd and any pending ad callback return early.
        isPlayerStopping = true;
        AdWrapper.get().destroyAdIfRunning();
        if (settingsContentObserver != null) {
            // Unregisters through the context returned by CoreUtilsBase rather than through the
            // activity.
            CoreUtilsBase.getLastContextUsingReflection().getContentResolver().
                    unregisterContentObserver(settingsContentObserver);
            settingsContentObserver.clear();
            settingsContentObserver = null;
        }
    }

    public void sendCompleteStatus() {
        // Three completion events are sent in order, while lastPlayerStatus records 14, the first
        // of them.
        invokeEventFromOutside(14);
        invokeEventFromOutside(12);
        invokeEventFromOutside(15);
        lastPlayerStatus = 14;
    }

    @Override
    public final boolean switchToLive() {
        return SLPlayerHelper.isReady(this);
    }

    @Override
    public final boolean switchToSecondary() {
        return SLPlayerHelper.isEnded(this);
    }

    @Override
    public final void updateChapterPlayback(String id) {
        SLPlayerHelper.setDataSource(this, id);
    }
}
