/*
 * Hosts a YouTube player view inside a fragment and exposes it through the SLPlayer interface,
 * turning the player's callbacks into numeric status codes sent through an EventManager.
 * onCreateView and onViewCreated attach the view and start timing the load, playMedia supplies the
 * MediaConfig and a listener, and onReady stores the player, applies mute or volume once and cues
 * the video through loadMedia. onStateChange then maps each player state to codes, records the
 * latest in lastPlayerStatus and runs a one-second tick timer only while playing. The autoplay,
 * onPause, sendReplay and isMediaLoading flags are shared between lifecycle callbacks and player
 * callbacks and decide whether a cued video starts. onDestroyView or stop emit the closing codes
 * before clearPlayer detaches and releases everything.
 */
package in.slike.player.v3.tp;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import in.slike.player.v3.R;
import in.slike.player.v3.SLPlayer;
import in.slike.player.v3.analytics.EventManager;
import in.slike.player.v3.player.SettingsContentObserver;
import in.slike.player.v3core.ConfigLoader;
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

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class YTPlayerFragment extends Fragment implements SLPlayer, YouTubePlayerListener, FullscreenListener {
    private final String TAG = YTPlayerFragment.class.getName();
    private YouTubePlayer ytPlayer;
    private YouTubePlayerView ytPlayerView;
    private View view;
    private boolean isFullscreen = false;
    /**
     * Code last reported to listeners, returned by getState; it stays 0 until a state is reported.
     */
    private int lastPlayerStatus;
    /**
     * Playback position in milliseconds, fed by onCurrentSecond and read by rewind, fastForward
     * and getPosition.
     */
    private long nCurrentTime = 0;
    /**
     * Start time of the load measurement, set in initYT and zeroed once onReady has used it.
     */
    private long videoLoadTime = 0;
    private long timeToLaodVideo = 0;
    private long vidDuration = 0;
    /**
     * Set on the first VIDEO_CUED so codes 2 and 4 are only sent for the first cue.
     */
    private boolean isLoaded = false;
    private MediaConfig config = null;
    private AudioManager audioManager = null;
    /**
     * Blocks repeated loadMedia calls for 500 ms after each accepted call.
     */
    private boolean isMediaLoading = false;
    private boolean autoplay = true;
    private EventManager eventManager = null;
    private ScheduledExecutorService executor = null;
    private Handler mainHandler;
    /**
     * True while the pause comes from onStop, so the PAUSED callback keeps autoplay and onStart
     * can resume playback.
     */
    private boolean onPause = false;
    /**
     * Marks the next PLAYING state as a replay; it is set when onReady runs again on an existing
     * player.
     */
    private boolean sendReplay = false;
    private SettingsContentObserver settingsContentObserver = null;
    public boolean destroyed = false;

    /**
     * Undoes the registrations made in onViewCreated, onReady and initListeners, and leaves every
     * player reference null so later calls become no-ops.
     */
    private void clearPlayer() {
        if (ytPlayer != null) {
            ytPlayer.removeListener(this);
            ytPlayer = null;
        }

        if (ytPlayerView != null) {
            ytPlayerView.removeYouTubePlayerListener(this);
            ytPlayerView.removeFullscreenListener(this);
            // The view stops following the fragment lifecycle before it is released, so no
            // lifecycle callback reaches a released view.
            getLifecycle().removeObserver(ytPlayerView);
            ytPlayerView.release();
            ytPlayerView = null;
        }

        if (settingsContentObserver != null) {
            CoreUtilsBase.getLastContextUsingReflection().getContentResolver().unregisterContentObserver(settingsContentObserver);
            settingsContentObserver.clear();
            settingsContentObserver = null;
        }

        if (eventManager != null) {
            eventManager.clearListeners();
        }

        // With the EventManager gone, invokeEventFromOutside and invokeErrorFromOutside drop every
        // later event.
        eventManager = null;
        ytPlayer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Only acts while the view is still held and in fullscreen, so listeners can receive the
        // exit code.
        if (ytPlayerView != null && isFullscreen)
            exitFullscreen();
    }

    @Override
    public void onApiChange(YouTubePlayer youTubePlayer) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.slk_yt_fragment, container, false);
        // onViewCreated relies on this view being found, because it registers listeners on it
        // without a null check.
        ytPlayerView = view.findViewById(R.id.ytview);
        return view;
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        // Seconds become milliseconds, so 12.5 s is stored as 12500.
        nCurrentTime = (long) (second * 1000);
    }

    @Override
    public void onDestroyView() {
        // Clearing autoplay first keeps any late ready or start callback from resuming playback on
        // a view being torn down.
        autoplay = false;
        stopTimer();
        lastPlayerStatus = 16;
        // Codes 16 and 17 go out before clearPlayer, because afterwards the EventManager is null
        // and they would be dropped.
        invokeEventFromOutside(16);
        lastPlayerStatus = 17;
        invokeEventFromOutside(17);
        clearPlayer();
        super.onDestroyView();
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playerError) {
        // Errors that arrive before onReady has stored a player are ignored.
        if (ytPlayer == null)
            return;

        String.format("YouTube id provided is not supported unless embedded in Videxa CMS (%1$s)", playerError.toString());
        // Every player error is reported as the same exception with code 406.
        invokeErrorFromOutside(new SAException("There was an error in the YouTubePlayer", 406));
    }

    @Override
    public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality) {

    }

    @Override
    public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate) {

    }

    @Override
    public void onReady(YouTubePlayer controls) {
        // The ENDED branch of onStateChange calls this method again with a player already stored,
        // which is how the first ready is told apart from a re-arm.
        boolean isNew = this.ytPlayer == null;
        this.ytPlayer = controls;
        initListeners();
        if (isNew) {
            if (timeToLaodVideo == 0) {
                // Measured only once. For example, with videoLoadTime 1000 and a current time of
                // 3500, the load time is 2500 ms.
                timeToLaodVideo = (int) (System.currentTimeMillis() - videoLoadTime);
                videoLoadTime = 0;
                if (eventManager != null) {
                    eventManager.updateMediaLoadTime((int) timeToLaodVideo);
                }
            }
            invokeEventFromOutside(1);
        } else {
            sendReplay = true;
        }
        // A re-arm cues the same media again; it is skipped if loadMedia ran within the last 500
        // ms.
        loadMedia();
    }

    @Override
    public void onStart() {
        super.onStart();
        onPause = false;
        // Resumes only if autoplay is still set; does nothing until a player exists.
        playPauseInt(autoplay);
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState playerState) {
        if (playerState == PlayerConstants.PlayerState.VIDEO_CUED) {
            // The first cue reports codes 2 and 4 and starts playback only when autoplay is set.
            if (!isLoaded) {
                invokeEventFromOutside(2);
                isLoaded = true;
                if (ytPlayer != null && autoplay)
                    ytPlayer.play();
                lastPlayerStatus = 4;
                invokeEventFromOutside(4);
            } else if (ytPlayer != null && autoplay && !sendReplay) {
                // A later media is cued as well and starts here; an ended video cued again by
                // onReady waits for a replay.
                ytPlayer.play();
            }
        } else if (playerState == PlayerConstants.PlayerState.PLAYING) {
            // The replay event is sent before code 6, so listeners see the replay first.
            if (sendReplay) {
                invokeReplayEvent();
                lastPlayerStatus = 13;
                sendReplay = false;
            }
            invokeEventFromOutside(6);
            lastPlayerStatus = 6;
            // Once playing, a later stop and start of the fragment resumes playback.
            autoplay = true;
            startTimer();
        } else if (playerState == PlayerConstants.PlayerState.BUFFERING) {
            stopTimer();
            invokeEventFromOutside(8);
            lastPlayerStatus = 8;
        } else if (playerState == PlayerConstants.PlayerState.PAUSED) {
            // A user pause clears autoplay, so onStart will not restart the video; a pause caused
            // by onStop keeps it.
            if (!onPause) {
                autoplay = false;
            }

            stopTimer();
            invokeEventFromOutside(7);
            lastPlayerStatus = 7;
        } else if (playerState == PlayerConstants.PlayerState.ENDED) {
            stopTimer();
            lastPlayerStatus = 12;
            // Codes go out as 14, 12, 15, while lastPlayerStatus keeps 12 until onReady and the
            // next cue change nothing further.
            invokeEventFromOutside(14);
            invokeEventFromOutside(12);
            invokeEventFromOutside(15);
            // Re-arm the player so the next playback is reported as a replay
            onReady(youTubePlayer);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // In picture-in-picture the video keeps playing after the fragment stops.
        if (CoreUtilsBase.hasPIP(getActivity())) {
            return;
        }

        // onPause is set before pausing, so the resulting PAUSED callback does not clear autoplay.
        onPause = true;
        stopTimer();
        invokeEventFromOutside(7);
        playPauseInt(false);
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
        // Seconds become milliseconds, for example 90.5 becomes 90500.
        vidDuration = (long) (1000 * duration);
    }

    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String s) {

    }

    @Override
    public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float loadedFraction) {

    }

    @Override
    public void onEnterFullscreen(View fullscreenView, kotlin.jvm.functions.Function0<kotlin.Unit> exitFullscreen) {
        // The library's exit callback is not kept; showFullscreen calls this with null.
        isFullscreen = true;
        invokeEventFromOutside(18);
    }

    /**
     * The player view's own fullscreen: back to its own size, and the listeners are told.
     */
    private void exitFullscreen() {
        ytPlayerView.wrapContent();
        onExitFullscreen();
    }

    @Override
    public void onExitFullscreen() {
        isFullscreen = false;
        invokeEventFromOutside(19);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Register the player view as a lifecycle observer of this fragment
        getLifecycle().addObserver(ytPlayerView);

        // Both listeners are removed again in clearPlayer.
        ytPlayerView.addYouTubePlayerListener(this);
        ytPlayerView.addFullscreenListener(this);
        // Creates the EventManager if playMedia has not, and starts the load-time clock.
        initYT();
    }

    @Override
    public void pause() {
        playPauseInt(false);
        // Code 7 is sent right away rather than waiting for the player's PAUSED callback.
        invokeEventFromOutside(7);
    }

    @Override
    public boolean addListener(IMediaStatus listener) {
        // Returns false before an EventManager exists, that is before onViewCreated or playMedia.
        return eventManager != null && eventManager.addListener(listener, "");
    }

    @Override
    public void removeListener(IMediaStatus listener) {
        if (eventManager != null) {
            eventManager.removeListener(listener);
        }
    }

    @Override
    public void playMedia(MediaConfig config, RenderingObjects objects, Pair<Integer, Long> chapterPosInfo, IMediaStatus listener) {
        this.config = config;
        // Cleared so that newly given media autoplays on its cue instead of waiting for a replay.
        sendReplay = false;
        // playMedia can run before onViewCreated, so it creates the EventManager itself, and
        // initYT then reuses it.
        if (eventManager == null) {
            eventManager = new EventManager(this);
            eventManager.enableTimer(false);
        }
        eventManager.addListener(listener);
        // Before the player is ready, onReady loads the stored config later.
        if (ytPlayer == null)
            return;

        loadMedia();
    }

    @Override
    public void play() {
        playPauseInt(true);
        invokeEventFromOutside(6);
    }

    @Override
    public void restart() {
        if (ytPlayer != null) {
            ytPlayer.seekTo(0);
            ytPlayer.play();
        }
    }

    @Override
    public void rewind() {
        if (ytPlayer != null && nCurrentTime > 0) {
            // Position goes to seconds before the configured step is subtracted; at 30000 ms with
            // a step of 10, the seek goes to 20 s.
            ytPlayer.seekTo((nCurrentTime / 1000.0F) - ConfigLoader.get().getPlayerConfig().getRewind());
        }
    }

    @Override
    public void fastForward() {
        // Only moves forward while the position is below the known duration; the configured step
        // is added in seconds.
        if (ytPlayer != null && nCurrentTime < vidDuration) {
            ytPlayer.seekTo((nCurrentTime / 1000.0F) + ConfigLoader.get().getPlayerConfig().getForward());
        }
    }

    @Override
    public void seekToEdge() {
    }

    @Override
    public void seekTo(long time) {
        if (ytPlayer != null) {
            // The long value is converted from milliseconds to seconds, as in rewind and
            // fastForward.
            ytPlayer.seekTo(time / 1000.0F);
            // Code 11 is reported as soon as the seek is requested.
            invokeEventFromOutside(11);
            lastPlayerStatus = 11;
        }
    }

    @Override
    public void setVolume(int volume) {
        // Without an attached activity nothing changes, neither the device volume nor the player.
        if (getActivity() == null)
            return;

        CoreUtilsBase.updateVolume(audioManager, volume);

        if (ytPlayer != null)
            ytPlayer.setVolume(volume);
    }

    @Override
    public boolean isMuted() {
        // Reads the shared player configuration, not the player's own state.
        return ConfigLoader.get().getPlayerConfig().isMute;
    }

    @Override
    public void mute(boolean isMute) {
        // Before onReady nothing changes, not even the stored mute flag.
        if (ytPlayer != null) {
            ConfigLoader.get().getPlayerConfig().isMute = isMute;

            if (isMute) {
                ytPlayer.mute();
            } else {
                ytPlayer.unMute();
            }

            if (eventManager != null) {
                eventManager.sendMute(isMute);
            }
        }
    }

    @Override
    public void showFullscreen() {
        if (ytPlayerView == null)
            return;

        // Toggles the fullscreen state: the view fills its parent, or wrapContent shrinks it back.
        isFullscreen = !isFullscreen;
        if (isFullscreen) {
            ytPlayerView.matchParent();
            onEnterFullscreen(ytPlayerView, null);
        } else {
            exitFullscreen();
        }
    }

    @Override
    public void share() {
        invokeEventFromOutside(21);
    }

    @Override
    public void stop() {
        // Fullscreen is left first, so the exit code goes out before codes 16 and 17.
        if (ytPlayerView != null && isFullscreen) {
            exitFullscreen();
        }
        lastPlayerStatus = 16;
        invokeEventFromOutside(16);
        lastPlayerStatus = 17;
        invokeEventFromOutside(17);

        // Removing the fragment leads to onDestroyView, which clears the player. A failing
        // transaction, such as a commit after the state is saved, is ignored.
        try  {
            if (getFragmentManager() != null) {
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs once, because audioManager is set on the first pass. Mute wins over the configured
     * volume. From API level M the check also includes the audio manager's muted music stream. Failures, such
     * as a detached activity, are swallowed.
     */
    private void initListeners() {
        if (audioManager != null)
            return;

        try {
            audioManager = (AudioManager) Objects.requireNonNull(getActivity()).getSystemService(Context.AUDIO_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (audioManager.isStreamMute(AudioManager.STREAM_MUSIC) || ConfigLoader.get().getPlayerConfig().isMute) {
                    mute(true);
                } else {
                    CoreUtilsBase.updateVolume(audioManager, ConfigResolver.get().getVolume());
                    setVolume(ConfigResolver.get().getVolume());
                }
            } else {
                if (ConfigLoader.get().getPlayerConfig().isMute) {
                    mute(true);
                } else {
                    CoreUtilsBase.updateVolume(audioManager, ConfigResolver.get().getVolume());
                    setVolume(ConfigResolver.get().getVolume());
                }
            }

            // Watches system settings and their descendants; clearPlayer unregisters the observer.
            settingsContentObserver = new SettingsContentObserver(getActivity(), new Handler());
            getActivity().getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);
        } catch (Exception e) {
        }
    }

    private void initYT() {
        if (eventManager == null) {
            eventManager = new EventManager(this);
            eventManager.enableTimer(false);
        }

        // onReady subtracts this timestamp to get the load time.
        videoLoadTime = System.currentTimeMillis();
    }

    private void invokeErrorFromOutside(SAException exception) {
        if (eventManager == null)
            return;

        // Passes the current config along, which may still be null.
        eventManager.invokeErrorFromOutside(config, exception);
    }

    private void invokeEventFromOutside(int event) {
        // Events are dropped until playMedia has supplied a config with a non-empty id.
        if (eventManager == null || config == null || TextUtils.isEmpty(config.getId()) || getCurrent() == null)
            return;

        eventManager.invokeEventFromOutside(event);
    }

    private void invokeReplayEvent() {
        if (eventManager == null)
            return;

        eventManager.sendReplayEvent();
    }

    /** The reset under the static name the SDK's DispatchTask (kind 3) calls. */
    public static void resetMediaLoading(YTPlayerFragment fragment) {
        fragment.resetMediaLoading();
    }

    private void resetMediaLoading() {
        isMediaLoading = false;
    }

    private void invokeTimerEvent() {
        // Sent once per timer tick, so roughly every second while playing.
        invokeEventFromOutside(5);
    }

    private void loadMedia() {
        if (isMediaLoading)
            return;

        // Autoplay is read from the configuration again on each accepted load, replacing the value
        // set by earlier state changes.
        autoplay = ConfigResolver.get().autoPlay();
        isMediaLoading = true;
        // The Handler is bound to the calling thread's looper. For example, when onReady and
        // playMedia both call this within 500 ms, the second call is dropped.
        new Handler().postDelayed(this::resetMediaLoading, 500);

        if (config == null) {
            // The loading flag stays set here too, so a retry within 500 ms is ignored.
            invokeErrorFromOutside(new SAException("Config not found", 406));
            return;
        }

        // A third-party id takes priority. The video is only cued from 0 s, and whether it starts
        // is decided in the VIDEO_CUED branch of onStateChange.
        if (!TextUtils.isEmpty(config.getTPID())) {
            if (ytPlayer != null) {
                ytPlayer.cueVideo(config.getTPID(), 0);
            }
            return;
        }

        try {
            // Otherwise the URL of the stream found for the config id is passed to cueVideo as the
            // video to cue; a missing stream or unit ends the load silently.
            Stream stream = ConfigLoader.get().getStream(config.getId());
            if (stream == null)
                return;

            StreamUnit st = stream.getVideo(config);
            if (st == null)
                return;

            if (!TextUtils.isEmpty(st.getURL()) && ytPlayer != null) {
                ytPlayer.cueVideo(st.getURL(), 0);
                return;
            }
            return;
        } catch (Exception e) {
            // Any exception during the lookup is reported as a missing-media error.
            invokeErrorFromOutside(new SAException("Error while playing YT video. Media not found", 406));
        }
    }

    private void playPauseInt(boolean isPlay) {
        if (ytPlayer == null)
            return;

        if (isPlay) {
            ytPlayer.play();
        } else {
            ytPlayer.pause();
        }
    }

    private void startTimer() {
        // Only one executor runs at a time, so repeated PLAYING states do not add timers. It ticks
        // immediately and then every 1000 ms.
        if (executor == null) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            executor = Executors.newScheduledThreadPool(1);
            executor.scheduleAtFixedRate(this::timerHandler, 0, 1000,
                    TimeUnit.MILLISECONDS);
        }
    }

    private void stopTimer() {
        if (executor != null) {
            if (mainHandler != null) {
                // Pending ticks already posted to the main thread are removed, so none fire after
                // a pause or end.
                mainHandler.removeCallbacksAndMessages(null);
            }
            executor.shutdownNow();
            // Clearing the reference lets startTimer create a new executor on the next PLAYING
            // state.
            executor = null;
        }
    }

    private void timerHandler() {
        // Runs on the executor thread and moves the event onto the main thread.
        mainHandler.post(this::invokeTimerEvent);
    }

    @Override
    public long getPosition() {
        return nCurrentTime;
    }

    @Override
    public long getDuration() {
        return vidDuration;
    }

    @Override
    public long getBufferedPosition() {
        // Buffering progress is not tracked, so 0 is always returned.
        return 0;
    }

    @Override
    public int getPlayerType() {
        return 7;
    }

    @Override
    public int getState() {
        return lastPlayerStatus;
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
    public void retry() {
        // Subject to the same 500 ms guard as every other load.
        loadMedia();
    }

    @Override
    public int getVolume() {
        // audioManager is null until initListeners has run on the first onReady.
        return CoreUtilsBase.getVolume(audioManager);
    }

    @Override
    public Status getLastStatus() {
        // Null until an EventManager exists, and again after clearPlayer.
        if (eventManager == null)
            return null;

        return eventManager.getLastStatus();
    }

    @Override
    public MediaConfig getCurrent() {
        return config;
    }

    @Override
    public void close() {
    }

    @Override
    public Object getPlayer() {
        // Null until onReady and again after clearPlayer.
        return ytPlayer;
    }
}
