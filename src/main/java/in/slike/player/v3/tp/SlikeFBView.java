/*
 * Hosts a web-view-based third-party video player inside a Fragment and adapts it to the SLPlayer
 * control interface. Commands such as play, pause, seek, mute and volume go to the SlikeFBWebView
 * held in playerView. Its FacebookListener callbacks, plus page and fullscreen events from the two
 * web clients, are turned into numeric statuses sent through an EventManager. Setup runs in this
 * order: onCreateView inflates the layout, onViewCreated builds the player and listeners, and
 * playMedia supplies the MediaConfig. A shared static executor checks the network every five
 * seconds while the fragment is started.
 */
package in.slike.player.v3.tp;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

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

/**
 * Keeps the last known duration, position, mute and status in fields so the getters answer without
 * querying the web view.
 */
public class SlikeFBView extends Fragment implements SLPlayer, SlikeFBWebView.FacebookListener {
    private final String TAG = "FBPlayer";
    /**
     * Set by playMedia. checkNetwork reports errors to it directly, besides going through
     * eventManager.
     */
    private IMediaStatus mediaStatus;

    private Handler mainHandler;
    /**
     * Null before onViewCreated and again after clearPlayer; most commands check it and do nothing
     * while it is null.
     */
    private SlikeFBWebView playerView;
    private MediaConfig config = null;
    /**
     * loadMedia returns early while this is true, and a delayed task posted there clears it.
     */
    private boolean isMediaLoading = false;
    private long duration = 0;
    private long position = 0;
    private int volume = 100;
    /**
     * Start time for measuring page load; onPageFinished turns it into timeToLaodVideo.
     */
    private long videoLoadTime = 0;
    /**
     * While zero, the next onPageFinished records a load time and then makes it non-zero, so only
     * one measurement is taken per cycle.
     */
    private long timeToLaodVideo = 0;
    private EventManager eventManager = null;
    /**
     * Remembers whether playback should resume; onStart passes it to playPauseInt.
     */
    private boolean autoplay = true;
    private Handler handler;
    private View view;
    /**
     * Set once the first page finishes loading; playPauseInt ignores every request until then.
     */
    private boolean isPageLoaded = false;
    private int lastPlayerStatus;
    private AudioManager audioManager;
    private SettingsContentObserver settingsContentObserver = null;
    private boolean isMute = false;
    private boolean playing = false;
    /**
     * Marks a mute request made before playback; onStartPlaying applies it and clears it.
     */
    private boolean pendingMute = false;

    /**
     * Static, so one executor and one five-second schedule are shared by every instance of this
     * fragment.
     */
    private static ScheduledExecutorService executor;
    private Handler timerHandler;
    private Runnable timerRunnable;

    /**
     * Becomes true once playMedia is given a non-null config. It lets loadMedia tell a config that
     * was never supplied apart from one that was later cleared.
     */
    private boolean setConfig = false;
    private boolean noNetwork = false;

    @Override
    public boolean addListener(IMediaStatus iMediaStatus) {
        if (eventManager != null) {
            return eventManager.addListener(iMediaStatus, "");
        }
        return false;
    }

    @Override
    public void close() {

    }

    @Override
    public void fastForward() {
        if (playerView != null) {
            playerView.seek(ConfigLoader.get().getPlayerConfig().getForward());
        }
    }

    @Override
    public int getPlayerType() {
        return 17;
    }

    @Override
    public long getBufferedPosition() {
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
    public long getPosition() {
        return position;
    }

    @Override
    public int getState() {
        return lastPlayerStatus;
    }

    @Override
    public int getVolume() {
        if (getActivity() == null) return 0;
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
        return isMute;
    }

    @Override
    public void mute(boolean mute) {
        if (playerView == null) return;
        // While nothing is playing, the request is stored in the shared config and marked as
        // pending. onStartPlaying() applies isMute once playback starts.
        if (playing) {
            ConfigLoader.get().getPlayerConfig().isMute = mute;
        } else {
            ConfigLoader.get().getPlayerConfig().isMute = mute;
            pendingMute = true;
        }
        isMute = mute;
        if(mute) {
            playerView.mute();
        } else {
            playerView.unmute();
        }
        if(eventManager != null) {
            eventManager.sendMute(mute);
        }
    }

    @Override
    public void next() {

    }

    /**
     * Stores the inflated root so initFB can find the web view in it.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        view = layoutInflater.inflate(R.layout.slk_fb_fragment, viewGroup, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        invokeEventFromOutside(17);
        lastPlayerStatus = 17;
        clearPlayer();
        super.onDestroyView();
    }

    @Override
    public void onDuration(long duration) {
        this.duration = duration;
        setVolume(ConfigLoader.get().getPlayerConfig().getPlayerVolume());
    }

    @Override
    public void onError(Exception e) {
        if (!CoreUtilsBase.isNetworkAvailable(getContext())) {
            invokeErrorFromOutside(new SAException(getContext().getString(R.string.slk_network_error), 409));

            return;
        }

        invokeEventFromOutside(9);
        lastPlayerStatus = 9;
    }

    @Override
    public void onFinishBuffering() {
        if (duration > 0){
            invokeEventFromOutside(8);
            lastPlayerStatus = 8;
        }
    }

    @Override
    public void onFinishPlaying() {
        invokeEventFromOutside(12);
        invokeEventFromOutside(15);
        lastPlayerStatus = 12;
    }

    @Override
    public void onLoaded() {
        playerView.post(this::applyVolumeAndAutoplay);
    }

    @Override
    public void onMuted(boolean isMuted) {
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean ap = autoplay;
        playPauseInt(false);
        autoplay = ap;
    }

    @Override
    public void onPaused() {
        stopInt();
    }

    @Override
    public void onPosition(long position) {
        this.position = position;
        invokeEventFromOutside(5);
        lastPlayerStatus = 5;
    }

    @Override
    public void onStart() {
        super.onStart();
        playPauseInt(autoplay);
        startTimer();

    }

    @Override
    public void onStartBuffer() {
        invokeEventFromOutside(8);
        lastPlayerStatus = 8;
    }

    @Override
    public void onStartPlaying() {
        invokeEventFromOutside(6);
        lastPlayerStatus = 6;
        playing = true;
        if (pendingMute) {
            pendingMute = false;
            if (isMute) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerView.mute();
                    }
                }, 500);
            } else {
                playerView.unmute();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopInt();
        stopTimer();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initFB();
    }

    @Override
    public void onVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public void pause() {
        playPauseInt(false);
    }

    @Override
    public void play() {
        playPauseInt(true);
    }

    @Override
    public void playMedia(MediaConfig config, RenderingObjects renderingObjects, Pair<Integer, Long> pair, IMediaStatus statusListener) {
        this.config = config;
        this.mediaStatus = statusListener;
        if (config != null) setConfig = true;
        if(eventManager == null) {
            eventManager = new EventManager(this);
            eventManager.enableTimer(false);
            loadMedia();
        }
        eventManager.addListener(statusListener);
        if (playerView == null) return;
        if (!CoreUtilsBase.isNetworkAvailable(getContext())) {
            invokeErrorFromOutside(new SAException(getContext().getString(R.string.slk_network_error), 409));
            return;
        }
        loadMedia();
    }

    @Override
    public void previous() {

    }

    @Override
    public void removeListener(IMediaStatus iMediaStatus) {
        if (eventManager != null) {
            eventManager.removeListener(iMediaStatus);
        }
    }

    @Override
    public void restart() {
        position = 0;
        if(playerView != null) {
            playerView.reload();
        }
    }

    @Override
    public void retry() {
        if(playerView != null) {
            playerView.reload();
        }
    }

    @Override
    public void rewind() {
        if (playerView != null) {
            playerView.seek(-ConfigLoader.get().getPlayerConfig().getRewind());
        }
    }

    @Override
    public void seekTo(long position) {
        if(playerView != null) {
            playerView.seek(position);
        }
    }

    @Override
    public void seekToEdge() {

    }

    @Override
    public void setVolume(int percentage) {
        if (getActivity() == null) return;
        CoreUtilsBase.updateVolume(audioManager, percentage);
        if(playerView != null) {
            playerView.setVolume(percentage);
        }
    }

    @Override
    public void share() {
        invokeEventFromOutside(21);
    }

    @Override
    public void showFullscreen() {
        if(myChromeClient != null) {
            myChromeClient.exitFullscreen();
        }
    }

    @Override
    public void stop() {
        if(settingsContentObserver != null) {
            CoreUtilsBase.getLastContextUsingReflection().getContentResolver().unregisterContentObserver(settingsContentObserver);
            settingsContentObserver.clear();
            settingsContentObserver = null;
        }
        stopTimer();
    }

    private boolean isPlaying() {
        // Uses the web view's activated state as the playing flag. When the web view is null it
        // resets the load-time fields so the next page finish is timed from now.
        try {
            if(playerView != null) {
                return playerView.isActivated();
            } else {
                timeToLaodVideo = 0;
                videoLoadTime = System.currentTimeMillis();
            }
        } catch (IllegalStateException e) {
            return false;
        }
        Log.d(TAG, "playMedia12: " + CoreUtilsBase.isNetworkAvailable(getContext()));
        return false;
    }

    private void checkNetwork() {
        // Runs on the main thread, about every 5000 ms, while the timer is active.
        if (!CoreUtilsBase.isNetworkAvailable(getContext())) {
            invokeErrorFromOutside(new SAException(getContext().getString(R.string.slk_network_error), 409));
            // The error reaches listeners twice: once through EventManager and once directly on
            // mediaStatus. The direct call is skipped until playMedia() has set mediaStatus.
            if (mediaStatus != null) {
                mediaStatus.onError(new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_network_error), 409));
            }
        }
    }

    private void clearPlayer() {
        // Pausing before the reference is dropped stops playback in the web view. Nulling
        // eventManager means the next playMedia or initFB creates a fresh one.
        if (playerView != null) {
            pause();
        }

        playerView = null;
        if(eventManager != null) eventManager.clearListeners();
        eventManager = null;
    }

    private Handler getHandler() {
        // Created lazily on the main looper. The delayed mute and the loading-flag reset both use
        // it, and onDestroyView removes its callbacks.
        if(handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void initFB() {
        // The order matters. playerView must be assigned before initListeners, because mute
        // returns early while it is null. The web clients must be set before loadMedia starts a
        // page load. The player's own autoplay is turned off, so playback starts only through
        // playPauseInt.
        if(eventManager == null) {
            eventManager = new EventManager(this);
            eventManager.enableTimer(false);
        }
        videoLoadTime = System.currentTimeMillis();
        playerView = view.findViewById(R.id.fb_player_web_view);
        playerView.setAutoPlay(false);
        playerView.setShowCaptions(false);
        playerView.setShowText(false);
        playerView.setWebViewClient(new myWebViewClient());
        myChromeClient = new MyChromeClient();
        playerView.setWebChromeClient(myChromeClient);
        initListeners();
        loadMedia();
    }

    public class myWebViewClient extends WebViewClient {
        /**
         * For example, if videoLoadTime is 1000 and the page finishes at 3500, a load time of 2500
         * ms goes to eventManager. Statuses 2 and then 4 follow, leaving lastPlayerStatus at 4.
         */
        @Override
        public void onPageFinished(WebView webView, String str) {
            if(timeToLaodVideo == 0) {
                timeToLaodVideo = (int) (System.currentTimeMillis() - videoLoadTime);
                videoLoadTime = 0;
                if(eventManager != null) eventManager.updateMediaLoadTime((int) timeToLaodVideo);
                playerView.setSize();
            }

            isPageLoaded = true;
            invokeEventFromOutside(2);
            lastPlayerStatus = 2;
            invokeEventFromOutside(4);
            lastPlayerStatus = 4;
            super.onPageFinished(webView, str);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            return super.shouldOverrideUrlLoading(webView, str);
        }
    }

    private MyChromeClient myChromeClient;

    /**
     * Handles fullscreen by moving the web view's custom view into the activity's decor view and
     * back again.
     */
    public class MyChromeClient extends WebChromeClient {

        private CustomViewCallback customViewCallback = null;
        private View customView = null;
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            if(view == null || getActivity() == null) return;
            playerView.setVisibility(View.GONE);
            customView = view;
            this.customViewCallback = customViewCallback;
            ((FrameLayout)getActivity().getWindow().getDecorView()).addView(view);
            invokeEventFromOutside(18);
        }

        @Override
        public void onHideCustomView() {
            if(getActivity() == null) return;
            if(customView != null) {

                playerView.setVisibility(View.VISIBLE);
                customView.setVisibility(View.GONE);
                ((FrameLayout)getActivity().getWindow().getDecorView()).removeView(customView);
                exitFullscreen();
                invokeEventFromOutside(19);
                customView = null;
                customViewCallback = null;
            }
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
            onShowCustomView(view, callback);
        }

        public void exitFullscreen() {
            if(customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        }
    }

    private void initListeners() {
        // Runs only while audioManager is null. If there is no activity, requireNonNull throws
        // before audioManager is assigned, the exception is ignored, and a later call tries again.
        // Either it mutes, or it applies the resolved volume to both the device and the web view.
        // It then watches system settings and any settings below them.
        if (audioManager == null) {
            try {
                Objects.requireNonNull(getActivity());
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above, a muted music stream on the audio manager can also force
                    // mute. Below 23, only the configured flag is checked.
                    if (audioManager.isStreamMute(AudioManager.STREAM_MUSIC) || ConfigLoader.get().getPlayerConfig().isMute) {
                        mute(true);
                    } else {
                        CoreUtilsBase.updateVolume(audioManager, ConfigResolver.get().getVolume());
                        setVolume(ConfigResolver.get().getVolume());
                    }
                } else if (ConfigLoader.get().getPlayerConfig().isMute) {
                    mute(true);
                } else {
                    CoreUtilsBase.updateVolume(audioManager, ConfigResolver.get().getVolume());
                    setVolume(ConfigResolver.get().getVolume());
                }

                settingsContentObserver = new SettingsContentObserver(getActivity(), new Handler());
                getActivity().getApplicationContext().getContentResolver().registerContentObserver(
                        android.provider.Settings.System.CONTENT_URI, true,
                        settingsContentObserver);
            } catch (Exception ignore) {
            }
        }
    }

    private void invokeErrorFromOutside(SAException exception) {
        // Errors are dropped silently while no EventManager exists.
        if(eventManager != null) eventManager.invokeErrorFromOutside(config, exception);
    }

    private void invokeEventFromOutside(int status) {
        // Statuses are likewise dropped while eventManager is null, for example after
        // onDestroyView.
        if(eventManager != null) eventManager.invokeEventFromOutside(status);
    }

    private void resetMediaLoading() {
        this.isMediaLoading = false;
    }

    /** The step under the static name the SDK's TaskRunnable (kind 2) calls. */
    public static void applyVolumeAndAutoplay(SlikeFBView view) {
        view.applyVolumeAndAutoplay();
    }

    /**
     * Applies the configured volume and then the current autoplay flag. playPauseInt still does
     * nothing until the page has loaded.
     */
    private void applyVolumeAndAutoplay(){
        playerView.setVolume(ConfigLoader.get().getPlayerConfig().getPlayerVolume());
        playPauseInt(autoplay);
    }
    /**
     * Clears autoplay before any check, even on the early returns. A missing config is silent
     * until playMedia has supplied one; after that it reports 406. A non-empty TPID is loaded
     * directly. Otherwise the URL comes from the stream found by config id, and a missing stream
     * or unit stops the load without an error.
     */
    private void loadMedia() {

        autoplay = false;
        boolean isNetworkConnected = CoreUtilsBase.isNetworkAvailable(getContext());
        if (!isNetworkConnected) {
            invokeErrorFromOutside(new SAException(getContext().getString(R.string.slk_network_error), 409));
            return;
        }

        if (this.isMediaLoading) {
            return;
        }


        getHandler().postDelayed(() -> {
            resetMediaLoading();
        }, 500);
        if (config == null) {
            //The user has not yet called setConfig, so wait for it
            if (!setConfig) {
                return;
            }
            invokeErrorFromOutside(new SAException("Media not found", 406));
            return;
        }

        invokeEventFromOutside(1);
        if (!TextUtils.isEmpty(config.getTPID())) {
            if (playerView != null) {
                playerView.initialize(config.getTPID(), this);
            }
        } else {
            try {
                Stream stream = ConfigLoader.get().getStream(config.getId());
                if (stream == null) {
                    return;
                }
                StreamUnit unit = stream.getVideo(config);
                if (unit == null) {
                    return;
                }

                if (!TextUtils.isEmpty(unit.getURL()) && playerView != null) {
                    playerView.initialize(unit.getURL(), this);
                }
            } catch (Exception e) {
                invokeErrorFromOutside(new SAException("Error while playing FB video. Media not found", 406));
            }
        }

    }

    /**
     * A request that matches the current state does nothing, so autoplay changes only when play or
     * pause is actually sent.
     */
    private void playPauseInt(boolean autoplay1) {

        if (!isPageLoaded) {
            return;
        }

        // A play request starts the player if it is not playing, and a pause request pauses it
        // if it is playing.
        if (autoplay1 && playerView != null && !isPlaying()) {
            playerView.play();
            this.autoplay = true;
        }

        if (!autoplay1 && playerView != null && isPlaying()) {
            playerView.pause();
            this.autoplay = false;
        }
    }

    /**
     * Does nothing if the shared executor already exists. The first check runs at once, then every
     * 5000 ms on a pool thread.
     */
    private void startTimer() {
        if(executor == null) {
            if(mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            executor = Executors.newScheduledThreadPool(1);
            executor.scheduleAtFixedRate(this::timerHandler, 0, 5000, TimeUnit.MILLISECONDS);
        }
    }
    private void stopInt() {
        // No stop status is sent while the activity is in picture-in-picture mode.
        if (CoreUtilsBase.hasPIP(getActivity())) return;
        invokeEventFromOutside(7);
        lastPlayerStatus = 7;
    }

    /**
     * Setting executor to null lets a later startTimer build a new one, since a shut-down executor
     * cannot be scheduled again.
     */
    private void stopTimer() {
        if (executor != null) {
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Moves each tick from the executor thread to the main thread before checkNetwork runs,
     * because checkNetwork uses the context and calls listeners.
     */
    private void timerHandler() {
        if(mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(this::checkNetwork);
    }
}
