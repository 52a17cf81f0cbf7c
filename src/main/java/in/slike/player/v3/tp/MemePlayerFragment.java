/*
 * Shows a single image in a fragment and presents it through the SLPlayer interface as if it were
 * timed media. playMedia or onViewCreated calls loadMedia, which resolves an image URL from the
 * MediaConfig and passes it to Volley. Once a bitmap arrives, the fragment marks the media loaded
 * and, if autoplay is set, starts a one-second java.util.Timer. Each tick is posted to the main
 * thread, where the position advances by 1000 until it reaches the configured meme duration and
 * completion is reported. Player state goes to an EventManager as integer status codes, and the
 * latest one is kept for getState.
 */
package in.slike.player.v3.tp;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import in.slike.player.v3.R;
import in.slike.player.v3.SLPlayer;
import in.slike.player.v3.analytics.EventManager;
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
import in.slike.player.v3core.utils.Volley;

import java.util.Timer;
import java.util.TimerTask;

public class MemePlayerFragment extends Fragment implements SLPlayer {
    private final String TAG = MemePlayerFragment.class.getName();

    /**
     * Doubles as the intent to play: playInt sets it, pauseInt clears it, and both the image-load
     * callback and onStart start the timer only when it is true.
     */
    private boolean autoplay = true;
    private EventManager eventManager = null;
    /**
     * Set by loadMedia and cleared by a delayed post 500 ms later, so it only blocks repeated
     * loadMedia calls within that window, whether or not the image has arrived.
     */
    private boolean isMediaLoading = false;
    /**
     * Set only when Volley delivers a bitmap; until then ticks still report status 5 but the
     * position does not move.
     */
    private boolean isMediaLoaded = false;
    private MediaConfig config = null;

    private Timer timer = null;
    /**
     * Both are in milliseconds: each tick adds 1000 to position, and onViewCreated takes duration
     * from the player config's meme duration.
     */
    private long position = 0, duration = 0;
    /**
     * True exactly while startTimer has a timer scheduled; ticks already queued on the main thread
     * check it again, so they do nothing after stopTimer.
     */
    private boolean playing = false;
    /**
     * Starts at 0 before any event is reported and is returned by getState.
     */
    private int lastPlayerStatus;
    private View view;
    private NetworkImageView networkImageView;
    private long videoLoadTime = 0, timeToLaodVideo = 0;
    private int videoPlayedCounter = 0;
    private boolean isFullscreen = false;
    /**
     * Created lazily on the main looper so work from the timer's background thread runs on the UI
     * thread; onDestroyView empties its queue.
     */
    private Handler handler = null;

    public MemePlayerFragment() {
    }

    private void clearPlayer() {
        pauseInt();
    }

    private Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    @Override
    public void pause() {
        // Clearing autoplay here means a later image load or onStart will not resume playback on
        // its own.
        pauseInt();

        invokeEventFromOutside(7);
        lastPlayerStatus = 7;
    }

    private void invokeErrorFromOutside(SAException e) {
        if (eventManager != null) {
            eventManager.invokeErrorFromOutside(this.config, e);
        }
    }

    private void invokeEventFromOutside(int status) {
        if (eventManager != null) eventManager.invokeEventFromOutside(status);
    }

    private void clearLoadingFlag() {
        isMediaLoading = false;
    }

    /**
     * Starts ticking without reporting a status; play, restart, onStart and the image-load
     * callback all come through here.
     */
    public void playInt() {
        autoplay = true;
        startTimer();
    }

    @Override
    public void play() {
        playInt();
        invokeEventFromOutside(6);
        lastPlayerStatus = 6;
    }

    /**
     * Passed to onMediaCompleted as its callback; it ignores both arguments and reports status 12.
     */
    private void handleTimerEvent(Object Obj, SAException e) {
        invokeEventFromOutside(12);
        lastPlayerStatus = 12;
    }

    // Advances the simulated playback position once per second while playing
    private void handleTimerTick() {
        if (!playing) return;

        // Skips ticks that land while the fragment is being removed.
        if (isRemoving())
            return;

        if (isMediaLoaded)
            position += 1000;

        invokeEventFromOutside(5);
        lastPlayerStatus = 5;

        // Uses >= so a duration of 0 completes on the first tick. For example, from 0 with
        // duration 5000, the fifth tick reaches 5000, stops the timer and reports completion; the
        // first tick fires at once, so this is about four seconds after start.
        if (position >= duration) {
            stopTimer();

            invokeEventFromOutside(14);
            onMediaCompleted((result, error) -> handleTimerEvent(result, error));

            lastPlayerStatus = 14;
        }
    }

    private void loadMedia() {
        // Ignores calls made within 500 ms of the previous one.
        if (isMediaLoading)
            return;

        invokeEventFromOutside(1);
        invokeEventFromOutside(2);

        this.isMediaLoading = true;

        invokeEventFromOutside(2);
        lastPlayerStatus = 2;

        invokeEventFromOutside(4);
        lastPlayerStatus = 4;

        // Handler() with no argument binds to the calling thread's looper, so loadMedia must run
        // on a thread that has one, as fragment callbacks do.
        new Handler().postDelayed(() ->
                clearLoadingFlag(), 500);


        if (config != null) {
            // An empty TPID means the URL is looked up in the stream catalogue by config id;
            // otherwise the config's own URL is used. A missing stream, video or URL reports a 404
            // error, and an exception during the lookup reports a 406.
            if (TextUtils.isEmpty(config.getTPID())) {
                try {
                    Stream stream = ConfigLoader.get().getStream(config.getId());
                    if (stream != null) {
                        StreamUnit video = stream.getVideo(config);
                        if (video != null) {
                            if (!TextUtils.isEmpty(video.getURL()))
                                setArtwork(video.getURL());
                            else invokeErrorFromOutside(new SAException("Media not found", 404));
                        } else invokeErrorFromOutside(new SAException("Media not found", 404));
                    } else invokeErrorFromOutside(new SAException("Media not found", 404));
                } catch (Exception ignored) {
                    invokeErrorFromOutside(new SAException("Error while playing meme. Media not found", 406));
                }
            } else setArtwork(config.getURL());
        } else invokeErrorFromOutside(new SAException("Config not found", 406));
    }

    private void setArtwork(String url) {
        // Does nothing before onCreateView has found the image view, which is why onViewCreated
        // calls loadMedia again.
        if (networkImageView != null) {
            videoLoadTime = System.currentTimeMillis();
            ImageLoader imageLoader = Volley.get().getImageLoader();
            imageLoader.get(url, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean is_Immediate) {
                    // Volley may call onResponse immediately with a null bitmap and again later
                    // with the image, so load time can be reported twice; only a call that carries
                    // a bitmap marks the media loaded and may start playback.
                    timeToLaodVideo = System.currentTimeMillis() - videoLoadTime;
                    if (eventManager != null) eventManager.updateMediaLoadTime((int) timeToLaodVideo);
                    if (response.getBitmap() != null) {
                        networkImageView.setImageBitmap(response.getBitmap());
                        if (eventManager != null)
                            eventManager.sendVideoSize(response.getBitmap().getWidth(), response.getBitmap().getHeight(), 0, 0);
                        isMediaLoaded = true;
                        if (autoplay) playInt();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    invokeErrorFromOutside(new SAException("Media not found", 404));
                }
            });
            networkImageView.setImageUrl(url, imageLoader);
        }
    }

    private void startTimer() {
        // Cancelling first means repeated calls never leave two timers ticking; the new timer
        // fires immediately and then every 1000 ms on its own thread.
        stopTimer();
        if (!playing)
            playing = true;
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
        if (playing)
            playing = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void timerHandler() {
        // Runs on the Timer thread, so the tick itself is posted to the main-looper handler.
        if (!playing) return;

        getHandler().post(() -> handleTimerTick());
    }

    @Override
    public void seekTo(long position) {
        this.position = position;
        // Clamps to the range 0 to duration. For example, at 3000 with duration 5000, a 10000
        // fastForward asks for 13000 and lands on 5000, and a 5000 rewind from 2000 lands on 0.
        // The timer is left as it was.
        if (position > duration)
            this.position = duration;
        if (this.position < 0)
            this.position = 0;

        invokeEventFromOutside(11);
        lastPlayerStatus = 11;
    }

    @Override
    public void setVolume(int volume) {

    }

    @Override
    public int getVolume() {
        if (getActivity() == null) return 0;
        try {
            AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                // Scales the music stream volume to 0–100 with integer division, so level 7 of 15
                // gives 46; any exception, including a zero maximum, falls through to return 0.
                return (audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public void fastForward() {
        long newPos = this.position + ConfigLoader.get().getPlayerConfig().getForward();
        seekTo(newPos);
    }

    @Override
    public void rewind() {
        // The rewind amount is subtracted, so a positive configured rewind value moves backwards.
        long newPos = this.position - ConfigLoader.get().getPlayerConfig().getRewind();
        seekTo(newPos);
    }

    @Override
    public void stop() {

    }

    @Override
    public int getState() {
        return lastPlayerStatus;
    }

    @Override
    public void removeListener(IMediaStatus listener) {
        if (eventManager != null) eventManager.removeListener(listener);
    }

    @Override
    public boolean addListener(IMediaStatus listener) {
        // Returns false before playMedia or onViewCreated has created the event manager.
        if (eventManager != null)
            return eventManager.addListener(listener, "");
        else
            return false;
    }

    @Override
    public void share() {
        invokeEventFromOutside(21);
    }

    @Override
    public void retry() {
        loadMedia();
    }

    @Override
    public MediaConfig getCurrent() {
        return config;
    }

    @Override
    public Status getLastStatus() {
        if (eventManager == null) {
            return null;
        }
        return eventManager.getLastStatus();
    }

    @Override
    public Object getPlayer() {
        // Returns null before onCreateView.
        return this.networkImageView;
    }

    @Override
    public void restart() {
        // playInt restarts the timer even if it was already running; videoPlayedCounter is
        // incremented only here.
        position = 0;
        videoPlayedCounter++;
        playInt();
        if (eventManager != null) eventManager.sendReplayEvent();
    }

    @Override
    public void showFullscreen() {
        invokeEventFromOutside(isFullscreen ? 18 : 19);
    }

    @Override
    public int getPlayerType() {
        return 19;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.slk_meme_fragment, container, false);
        networkImageView = view.findViewById(R.id.imageview);
        return this.view;
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer first and removing queued handler callbacks below means no tick runs
        // after the view is gone.
        clearPlayer();

        lastPlayerStatus = 16;
        invokeEventFromOutside(16);
        lastPlayerStatus = 17;
        invokeEventFromOutside(17);
        eventManager.clearListeners();

        super.onDestroyView();
        autoplay = false;
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here only if playMedia has not already done so, which keeps the listener added
        // there.
        if (eventManager == null) {
            eventManager = new EventManager(this);
            eventManager.enableTimer(false);
        }
        // Replaces any autoplay value set earlier, and duration is read before loadMedia so ticks
        // have a limit.
        autoplay = ConfigResolver.get().autoPlay();
        duration = ConfigLoader.get().getPlayerConfig().getGifMemeDuration();
        loadMedia();
    }

    @Override
    public void close() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes only if nothing has paused since, because pauseInt clears autoplay.
        if (autoplay) playInt();
    }

    @Override
    public void onStop() {
        super.onStop();
        // In picture-in-picture mode, playback keeps running through onStop.
        if (CoreUtilsBase.hasPIP(getActivity())) {
            return;
        }
        invokeEventFromOutside(7);
        pauseInt();
    }

    public void pauseInt() {
        autoplay = false;
        stopTimer();
    }

    @Override
    public void playMedia(MediaConfig stream, RenderingObjects renderingObjects, Pair<Integer, Long> pos, IMediaStatus status) {
        this.config = stream;
        // pos.second becomes the starting position; the pair's first value is not used.
        if (pos != null)
            this.position = pos.second;

        if (eventManager == null) {
            eventManager = new EventManager(this);
            eventManager.enableTimer(false);
        }
        eventManager.addListener(status);

        // Without the view, loading waits for onViewCreated, which uses the config stored above.
        if (networkImageView != null)
            loadMedia();
    }
}
