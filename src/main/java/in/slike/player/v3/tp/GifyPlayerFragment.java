/*
 * Plays one short looping clip from a URL inside a fragment on a SurfaceView, and reports progress
 * as numeric events through an EventManager. playMedia stores the config and calls loadMedia.
 * loadMedia gets a URL either straight from the config or from the stream looked up by the
 * config's id, and setArtwork hands that URL to a MediaPlayer that prepares asynchronously.
 * onPrepared sizes the surface and may start playback. Progress is not read from the player: a
 * one-second Timer advances the position field and, at the configured fixed duration, pauses the
 * player and reports completion. Lifecycle callbacks pause and resume the timer and player
 * together, and onDestroyView releases the player.
 */
package in.slike.player.v3.tp;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import in.slike.player.v3.R;
import in.slike.player.v3.SLPlayer;
import in.slike.player.v3.SLPlayerBaseHelper;
import in.slike.player.v3.SLPlayerHelper;
import in.slike.player.v3.analytics.EventManager;
import in.slike.player.v3core.ConfigLoader;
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

import java.util.Timer;
import java.util.TimerTask;

public class GifyPlayerFragment extends Fragment implements SLPlayer, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, View.OnClickListener{
    private final String TAG = GifyPlayerFragment.class.getName();
    private View view;
    private SurfaceView surfaceView = null;
    private boolean autoplay = true;
    private EventManager eventManager = null;
    private boolean isMediaLoading = false, isMediaLoaded = false;
    private MediaConfig config = null;
    private Timer timer = null;
    /**
     * Both are in milliseconds. duration comes from the player config's gif meme duration, not
     * from the media, and it is the upper bound that seekTo clamps to and that timerHandler ends
     * playback at.
     */
    private long position = 0, duration = 0;
    private FrameLayout play_layout;
    private Handler handler;
    private MediaPlayer mediaPlayer;
    /**
     * Holds the last event code this class sent, so getState reports the same value listeners last
     * saw.
     */
    private int lastPlayerStatus;
    private boolean playing = false;
    /**
     * videoLoadTime is the start stamp; timeToLaodVideo stays 0 until the first onPrepared, so the
     * load time is reported only once.
     */
    private long videoLoadTime = 0, timeToLaodVideo = 0;
    private int videoPlayedCounter = 0;
    /**
     * Set once the surface has been scaled, so later prepares of the same fragment keep the first
     * size.
     */
    private boolean isDimenSet = false;
    private boolean isFullscreen = false;
    private ImageView imageView;
    private boolean isInitialized = false;
    /**
     * Remembers in onStop whether playback was meant to continue, because pauseInt clears autoplay
     * before onStart can read it.
     */
    private boolean isBackground = false;
    public GifyPlayerFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.slk_gif_fragment, container, false);
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        play_layout = (FrameLayout) view.findViewById(R.id.play_layout);
        // The play/pause area starts disabled and is enabled by timerHandler on the first tick,
        // which runs while position is still 0.
        play_layout.setEnabled(false);
        play_layout.setOnClickListener(this);
        surfaceView.getHolder().addCallback(this);
        imageView = (ImageView) view.findViewById(R.id.gif_button);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (eventManager == null) {
            eventManager = new EventManager(this);
            // The fragment runs its own one-second Timer to drive position, so the manager's timer
            // is turned off.
            eventManager.enableTimer(false);
        }
        videoLoadTime = System.currentTimeMillis();
        duration = ConfigLoader.get().getPlayerConfig().getGifMemeDuration();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        autoplay = ConfigResolver.get().autoPlay();
    }

    @Override
    public void playMedia(MediaConfig config, RenderingObjects render, Pair<Integer, Long> preLold, IMediaStatus mediaStatus) {
        this.config = config;
        // Only the second element, the start position in milliseconds, is used; the first is
        // ignored here.
        if (preLold != null)
            this.position = preLold.second;
        // playMedia can run before onViewCreated, so the manager and player are created here too
        // if still missing.
        if (eventManager == null) {
            eventManager = new EventManager(this);
            eventManager.enableTimer(false);
        }
        eventManager.addListener(mediaStatus);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        loadMedia();
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public final void playMedia(MediaConfig[] mediaConfigs, RenderingObjects render, Pair<Integer, Long> preLold, IMediaStatus mediaStatus) {
        SLPlayerBaseHelper.prepareMedia(this, mediaConfigs, render, preLold, mediaStatus);

    }

    @Override
    public boolean hasNext() {
        // Only a single clip is played, so there is never a next or previous item.
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public final void next() {
        SLPlayerBaseHelper.clearState(this);
    }

    @Override
    public final void previous() {
        SLPlayerBaseHelper.releaseMedia(this);
    }

    @Override
    public boolean addListener(IMediaStatus listener) {
        if (eventManager != null) {
            return eventManager.addListener(listener, "");
        }
        return false;
    }

    @Override
    public void removeListener(IMediaStatus listener) {
        if (eventManager != null) {
            eventManager.removeListener(listener);
        }
    }

    @Override
    public final void onMediaCompleted(IGenericListener function) {
        SLPlayerBaseHelper.notifyLoaded(this, function);
    }

    @Override
    public Status getLastStatus() {
        if (eventManager == null) {
            return null;
        } else
            return eventManager.getLastStatus();
    }

    @Override
    public final boolean setBitrate(String rate) {
        return SLPlayerBaseHelper.isSupported(this, rate);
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
    public void retry() {
        loadMedia();
    }

    @Override
    public void share() {
        // share and showFullscreen only report an event code; the fragment does no sharing or
        // layout change itself, and isFullscreen is never changed in this class.
        invokeEventFromOutside(21);
    }

    @Override
    public void showFullscreen() {
        invokeEventFromOutside(isFullscreen ? 18 : 19);
    }

    @Override
    public void onDestroyView() {
        // Removes pending posts, including the 500 ms reset of isMediaLoading and any progress
        // update queued by timerHandler, so none run after the view is gone.
        getHandler().removeCallbacksAndMessages(null);
        clearPlayer();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surfaceView.getHolder() != null)
            surfaceView.getHolder().removeCallback(this);
        // lastPlayerStatus is set before each event is sent, unlike elsewhere, so listeners that
        // call getState during the event see the new code.
        lastPlayerStatus = 16;
        invokeEventFromOutside(16);
        lastPlayerStatus = 17;
        invokeEventFromOutside(17);
        // Listeners are cleared only after the two final events, so they still receive them.
        eventManager.clearListeners();
        autoplay = false;
        super.onDestroyView();

    }

    private void clearPlayer() {
        this.pauseInt();
    }

    @Override
    public int getPlayerType() {
        return 18;
    }

    @Override
    public void rewind() {
        // Example: position 3000 and a rewind of 5000 gives seekTo(-2000), which seekTo clamps to
        // 0.
        final long rewind = ConfigLoader.get().getPlayerConfig().getRewind();
        seekTo(position - rewind);
    }

    @Override
    public void seekTo(long msec) {
        // Clamps to [0, duration]. Example: duration 10000 and msec 12500 stores 10000; the player
        // is then moved there as well.
        this.position = msec;
        if (position > duration)
            this.position = duration;
        if (position < 0)
            this.position = 0;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) position);
        }
        invokeEventFromOutside(11);
        lastPlayerStatus = 11;
    }

    @Override
    public void fastForward() {
        final long forward = ConfigLoader.get().getPlayerConfig().getForward();
        seekTo(position + forward);

    }

    @Override
    public void pause() {
        // The gif_button image is shown while paused and hidden while playing, as an overlay on
        // the surface.
        imageView.setVisibility(View.VISIBLE);
        pauseInt();
        invokeEventFromOutside(7);
        lastPlayerStatus = 7;
    }

    /**
     * Pauses without sending an event, for internal use by lifecycle callbacks; it also clears
     * autoplay, so a later onStart does not resume by itself.
     */
    public void pauseInt() {
        stopTimer();
        if (mediaPlayer != null)
            mediaPlayer.pause();
        autoplay = false;
    }

    @Override
    public void play() {
        playInt();
        imageView.setVisibility(View.GONE);
        invokeEventFromOutside(6);
        lastPlayerStatus = 6;
    }

    /**
     * Starts the timer before the player, and does nothing to the player while it is null;
     * autoplay is still set so a later onStart or first onPrepared will play.
     */
    public void playInt() {
        if (mediaPlayer != null) {
            startTimer();
            mediaPlayer.start();
        }
        autoplay = true;
    }

    @Override
    public int getState() {
        return lastPlayerStatus;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getBufferedPosition() {
        // Nothing is buffered ahead, as far as this class reports, and setVolume, stop and close
        // do nothing.
        return 0;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setVolume(int i) {

    }

    @Override
    public int getVolume() {
        if (getActivity() == null)
            return 0;

        try {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

            if (audioManager != null) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Gives a percentage with integer division. Example: 7 of 15 gives 700 / 15 = 46.
                // A max of 0 throws ArithmeticException, which is caught, so 0 is returned.
                int volume = (currentVolume * 100) / maxVolume;
                return volume;
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public void stop() {

    }

    @Override
    public void restart() {
        // Resets the counted position so timerHandler plays a full duration again. The player is
        // not sought here, because timerHandler already seeks it to 0 at completion.
        position = 0;
        videoPlayedCounter++;
        playInt();
        if (eventManager != null)
            eventManager.sendReplayEvent();
    }

    private void loadMedia() {
        // Calls within 500 ms of the last load are dropped; the handler post below clears the flag
        // after that delay.
        if (isMediaLoading) {
            return;
        }
        invokeEventFromOutside(1);
        invokeEventFromOutside(2);
        isMediaLoading = true;
        lastPlayerStatus = 2;
        invokeEventFromOutside(4);
        lastPlayerStatus = 4;
        getHandler().postDelayed(() -> {
            isMediaLoading = false;
        }, 500);

        if (config != null) {
            // A config with a non-empty TPID carries its own URL and skips the stream lookup.
            if(!TextUtils.isEmpty(config.getTPID())){
                setArtwork(config.getURL());
                return;
            }
            try {
                Stream s = ConfigLoader.get().getStream(config.getId());
                if (s == null) {
                    invokeErrorFromOutside(new SAException("Media not found", 404));
                    return;
                }

                // The stream picks the unit to play from the config; a missing stream, a missing
                // unit or an empty URL each end in a 404 error.
                StreamUnit unit = s.getVideo(config);
                if (unit == null) {
                    invokeErrorFromOutside(new SAException("Media not found", 404));
                    return;
                }
                if (!TextUtils.isEmpty(unit.getURL())) {
                    setArtwork(unit.getURL());
                    return;
                }
                invokeErrorFromOutside(new SAException("Media not found", 404));
            } catch (Exception e) {
                // Any exception from the lookup is reported as a 406 error instead of reaching the
                // caller.
                invokeErrorFromOutside(new SAException("Error while playing meme. Media not found", 406));
            }
        } else {
            invokeErrorFromOutside(new SAException("Config not found", 406));
        }
    }

    private void invokeErrorFromOutside(SAException exception) {
        if (eventManager != null) {
            eventManager.invokeErrorFromOutside(config, exception);
        }
    }

    private void invokeEventFromOutside(int event) {
        if (eventManager != null) {
            eventManager.invokeEventFromOutside(event);
        }
    }

    /**
     * Fits the clip to the device width, then falls back to the device height if the result would
     * be too tall. Example: portrait 1080x1920 with a 480x360 clip gives ratio 2.25 and 1080x810,
     * which fits. Landscape 1920x1080 with a 480x480 clip gives 1920x1920, too tall, so ratio 2.25
     * and 1080x1080.
     */
    private void scaleVideoDimen(MediaPlayer mp) {
        try {
            int videoHeight = mp.getVideoHeight();
            int videoWidth = mp.getVideoWidth();
            int containerHeight = CoreUtilsBase.getDeviceHeight();
            int containerWidth = CoreUtilsBase.getDeviceWidth();
            if (getActivity() != null && getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // swap width and height in landscape
                containerHeight = containerHeight + containerWidth;
                // Swaps without a temporary. Example: height 1920 and width 1080 give height 3000,
                // then width 3000 - 1080 = 1920, then height 3000 - 1920 = 1080.
                containerWidth = containerHeight - containerWidth;
                containerHeight = containerHeight - containerWidth;
            }
            float widthRatio = (float) containerWidth / (float) videoWidth;
            int scaledWidth = (int) (videoWidth * widthRatio);
            int scaledHeight = (int) (videoHeight * widthRatio);
            if (scaledHeight > containerHeight) {
                float heightRatio = (float) containerHeight / (float) videoHeight;
                scaledWidth = (int) (videoWidth * heightRatio);
                scaledHeight = (int) (videoHeight * heightRatio);
            }
            isDimenSet = true;
            updateVideoDimen(scaledWidth, scaledHeight);
        } catch (Exception ignored) {

        }
    }

    private void setArtwork(String artworkUrl) {
        if (mediaPlayer != null) {
            try {
                videoLoadTime = System.currentTimeMillis();
                // setDataSource only works on a MediaPlayer in its idle state, so the player is
                // reset first and its display attached again.
                mediaPlayer.reset();
                // The display is attached only when the surface already exists; otherwise
                // surfaceCreated attaches it later.
                if (surfaceView != null && surfaceView.getHolder().getSurface().isValid()) mediaPlayer.setDisplay(surfaceView.getHolder());
                mediaPlayer.setDataSource(artworkUrl);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(this);
                // The player loops the clip natively; the end of playback is decided by
                // timerHandler against duration, not by the clip's own length, so onCompletion is
                // left empty.
                mediaPlayer.setLooping(true);
                mediaPlayer.setOnErrorListener(this);
            } catch (Exception e) {
                invokeErrorFromOutside(new SAException("Error while playing media", 404));
            }
        }
    }

    private void startTimer() {
        // Cancels any existing Timer first, so at most one is ticking. The new one fires at once
        // and then every 1000 ms.
        stopTimer();
        if (!playing) {
            playing = true;
        }
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerHandler();
                }
            }, 0, 1000);
        }
    }

    private void stopTimer() {
        if (playing) {
            playing = false;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void timerHandler() {
        // Runs on the Timer's thread. The player is checked again after posting to the main looper
        // because it may have paused in between.
        if (!mediaPlayer.isPlaying()) return;
        getHandler().post(() -> {
            if (!mediaPlayer.isPlaying()) return;
            if (position == 0) {
                play_layout.setEnabled(true);
            }
            // Position advances only after onPrepared has marked the media loaded. Example: with
            // duration 10000, completion comes on the tenth counted tick.
            if (isMediaLoaded)
                position += 1000;
            invokeEventFromOutside(5);
            lastPlayerStatus = 5;
            // At completion the player is paused and rewound, the timer stops, and completion is
            // reported. The completion code is stored after onMediaCompleted is called, so the
            // status the callback sets can be replaced by it.
            if (position >= duration) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                }
                stopTimer();
                invokeEventFromOutside(14);
                onMediaCompleted((stream, errorInfo) -> {
                    invokeEventFromOutside(12);
                    lastPlayerStatus = 12;
                });
                lastPlayerStatus = 14;
            }
        });
    }

    @Override
    public final void updateChapterPlayback(String chapterName) {
        SLPlayerHelper.setDataSource(this, chapterName);
    }

    @Override
    public final boolean setSpeed(String speed) {
        return SLPlayerBaseHelper.hasQuality(this, speed);
    }

    @Override
    public final String getSpeed() {
        return SLPlayerBaseHelper.getPlaybackSpeed(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes if playback was on, or if onStop recorded that it was on when the app went to
        // the background; the flag is then cleared.
        if (autoplay || isBackground) {
            playInt();
        }
        isBackground = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // While picture-in-picture is reported, playback keeps running through onStop.
        if (CoreUtilsBase.hasPIP(getActivity())) return;
        // Must come before pauseInt, which sets autoplay to false.
        isBackground = autoplay;
        invokeEventFromOutside(7);
        pauseInt();
    }

    @Override
    public MediaConfig getCurrent() {
        return config;
    }

    @Override
    public Object getPlayer() {
        return mediaPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Load time is the gap from the last videoLoadTime stamp, set in onViewCreated and again
        // in setArtwork, to this first prepare.
        if (timeToLaodVideo == 0) {
            timeToLaodVideo = System.currentTimeMillis() - videoLoadTime;
            if (eventManager != null) {
                eventManager.updateMediaLoadTime((int) timeToLaodVideo);
            }
        }
        if (mediaPlayer != null && !isDimenSet) {
            scaleVideoDimen(mp);
        }
        imageView.setVisibility(View.GONE);
        isMediaLoaded = true;
        // Autoplay is applied only on the first prepare; later prepares, as from retry, leave the
        // play state to the caller.
        if(!isInitialized){
            isInitialized = true;
            if(autoplay){
                this.playInt();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null)
            mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Passes on the surface's pixel size, with 0 for the two last values, whenever the surface
        // changes.
        if (eventManager != null) {
            eventManager.sendVideoSize(width, height, 0, 0);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Detaches the display so the player does not draw to a surface that no longer exists;
            // surfaceCreated attaches it again.
            mediaPlayer.setDisplay(null);
        }
    }

    private void updateVideoDimen(int videoWidth, int videoHeight) {
        if (surfaceView == null) return;
        // The surface becomes fully opaque once it has a size, and the width and height given are
        // in pixels.
        surfaceView.setAlpha(1.0f);

        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.width = videoWidth;
        layoutParams.height = videoHeight;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            compat.Api23Helper.updateView(surfaceView);
        }
        surfaceView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play_layout) {
            // Toggles on the player's own state rather than on lastPlayerStatus; play and pause
            // also send their events and set the overlay image.
            if (mediaPlayer.isPlaying()) {
                pause();
                stopTimer();
            } else {
                startTimer();
                play();
            }
        }
    }

    @Override
    public void close() {

    }

    @Override
    public final void mute(boolean isMuted) {
        // The flag is passed straight to SLPlayerHelper.setPlaying; this class keeps no mute state
        // of its own, and isMuted likewise asks SLPlayerHelper.
        SLPlayerHelper.setPlaying(this, isMuted);
    }

    @Override
    public final boolean isMuted() {
        return SLPlayerHelper.isPlaying(this);
    }


    @Override
    public final void playSimulive(MediaConfig config) {
        SLPlayerHelper.loadConfig(this, config);
    }

    @Override
    public final void seekToEdge() {
        SLPlayerHelper.play(this);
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
    public final void setRenderingObject(RenderingObjects render) {
        // The rendering object is handed to SLPlayerHelper and not kept in this class; playMedia
        // likewise does not store the one it is given.
        SLPlayerHelper.bindRendering(this, render);
    }

    /** The end of the media-loading wait under the static name the SDK's DispatchTask (kind 2) calls. */
    public static void runDeferred(GifyPlayerFragment fragment) {
        // Does the same as the 500 ms post in loadMedia, so a new loadMedia call is accepted right
        // away.
        fragment.isMediaLoading = false;
    }
}
