/*
 * Turns one player's playback into Status snapshots. ExoPlayer callbacks, the player's own reports
 * and a one-second main-thread timer all funnel into invokeEventFromOutside, which builds a Status
 * from the player's position, volume and current config and passes it to dispatch. dispatch keeps
 * it as lastStatus, sends it to a copy of the listener list and to SA, and starts or stops the
 * timer by state. Mute and size changes update lastStatus in place without a dispatch, and
 * resetEventManager clears the per-media flags between items.
 */
package in.slike.player.v3.analytics;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import in.slike.player.v3.SLPlayer;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.K;
import in.slike.player.v3core.SA;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.livehandling.LiveStatusMDO;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.Volley;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The event hub of one player. It turns the player's state, from ExoPlayer's callbacks (when
 * registered with {@link #addRemoveListeners}), from the player's own reports and from a progress
 * timer, into {@link Status} snapshots (K.PlayerState codes), and hands each one to the player's
 * IMediaStatus listeners and to the SDK's analytics (SA). Ad events and errors go the same way.
 */
public class EventManager implements Player.Listener {
    /**
     * Tick period of the progress timer: one MEDIA_PROGRESS every 1000 ms while it runs.
     */
    private static final long PROGRESS_INTERVAL_MS = 1000L;

    private final SLPlayer player;
    /**
     * Touched only inside synchronized methods; callbacks always iterate over listenerArray's
     * copy.
     */
    private final ArrayList<IMediaStatus> listeners = new ArrayList<>();
    /**
     * Bound to the main looper, so timer ticks and the listener calls they cause run on the UI
     * thread whoever started the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks in stopTimer finds and cancels the pending tick.
     */
    private final Runnable timerTask = () -> runTimerHandler(this);

    /**
     * Whether the timer may run at all; timerRunning below tells whether a tick is scheduled.
     */
    private boolean timerEnabled = true;
    private boolean timerRunning = false;
    /**
     * started and loaded make MEDIA_START and MEDIA_LOADED fire once per media, until
     * resetEventManager clears them.
     */
    private boolean started = false;
    private boolean loaded = false;
    /**
     * Source of width and height for each new status, and of the state onIsPlayingChanged checks
     * before reporting a pause.
     */
    private Status lastStatus = new Status();
    private int mediaLoadTime = 0;
    private int replayCount = 0;
    /**
     * Kept so the static error callback, which receives only this manager, can reach the caller of
     * the latest getStreamStatus.
     */
    private IGenericListener streamStatusListener;

    public EventManager(SLPlayer player) {
        this.player = player;
    }

    // ---- listeners ----

    public boolean addListener(IMediaStatus listener) {
        // Uses an empty tag.
        return addListener(listener, "");
    }

    /**
     * Adds the listener once; the tag names who added it. False when it was already there.
     */
    public synchronized boolean addListener(IMediaStatus listener, String tag) {
        // Null or a listener already present is refused with false; otherwise the list's add
        // returns true.
        if (listener == null || listeners.contains(listener)) return false;
        return listeners.add(listener);
    }

    public synchronized void removeListener(IMediaStatus listener) {
        listeners.remove(listener);
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    /**
     * Copied under the lock, so callbacks may add or remove listeners during a dispatch without a
     * ConcurrentModificationException; a listener added then misses the current event.
     */
    private synchronized IMediaStatus[] listenerArray() {
        return listeners.toArray(new IMediaStatus[0]);
    }

    /**
     * Registers this manager for the player's callbacks, or removes it.
     */
    public void addRemoveListeners(Player exoPlayer, boolean add) {
        // A null player is ignored.
        if (exoPlayer == null) return;
        if (add) exoPlayer.addListener((Player.Listener) this);
        else exoPlayer.removeListener((Player.Listener) this);
    }

    /**
     * Whether a timer reports MEDIA_PROGRESS every second while the media plays. Players that
     * report their own progress turn it off.
     */
    public void enableTimer(boolean enable) {
        timerEnabled = enable;
        // Disabling cancels any pending tick; enabling starts nothing until the next MEDIA_START
        // or MEDIA_PLAY.
        if (!enable) stopTimer();
    }

    // ---- state ----

    public Status getLastStatus() {
        // A new object each call, so callers never hold lastStatus itself.
        return new Status(lastStatus);
    }

    /**
     * Gives the listener the last status at once.
     */
    public void getStatus(IMediaStatus listener) {
        // Works even before any dispatch, giving the state of a fresh Status.
        if (listener != null) listener.onStatus(lastStatus.currentState, new Status(lastStatus));
    }

    public void updateMediaLoadTime(int timeMs) {
        // Goes into every later status until resetEventManager sets it back to 0.
        mediaLoadTime = timeMs;
    }

    /**
     * Back to the state of a new player: no status, no replays, no timer.
     */
    public void resetEventManager() {
        // The timer stops first, so no tick builds a status while the fields are being cleared.
        stopTimer();
        started = false;
        loaded = false;
        mediaLoadTime = 0;
        replayCount = 0;
        lastStatus = new Status();
    }

    private MediaConfig currentConfig() {
        try {
            // A player that throws here yields null, so the status is still built but without id
            // or source type, and SA is not called.
            return player != null ? player.getCurrent() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private Status buildStatus(int state, MediaConfig config) {
        Status st = new Status();
        if (config != null && config.getId() != null) st.id = config.getId();
        st.currentState = state;
        st.mediaLoadTime = mediaLoadTime;
        st.replayCount = replayCount;
        st.networkType = CoreUtilsBase.getNetworkType(null);
        st.timestamp = System.currentTimeMillis();
        // Width and height come from lastStatus, where sendVideoSize stores them, not from the
        // player.
        st.width = lastStatus.width;
        st.height = lastStatus.height;
        if (config != null) st.sourceType = config.getStreamType();
        // If the player throws partway, fields set before the throw keep their values and the rest
        // keep their defaults.
        try {
            if (player != null) {
                st.position = player.getPosition();
                st.duration = player.getDuration();
                st.muted = player.isMuted() ? 1 : 0;
                st.volume = player.getVolume();
                st.playerType = player.getPlayerType();
            }
        } catch (Exception ignored) {
            // a player not yet ready reports no position
        }
        // Example: position 30000 and duration 120000 give 30000 * 100 / 120000 = 25; min caps the
        // value at 100 when position passes duration. An unknown or zero duration leaves
        // playedPerc unset, which also avoids a division by zero.
        if (st.duration > 0 && st.position >= 0)
            st.playedPerc = (int) Math.min(100, st.position * 100 / st.duration);
        return st;
    }

    /**
     * Sends the status to the listeners and to the analytics, and keeps it as the last one.
     */
    private void dispatch(int state, MediaConfig config, Status status) {
        // Stored before the listeners run, so a listener calling getLastStatus sees this status.
        lastStatus = status;
        for (IMediaStatus l : listenerArray()) {
            // Each listener gets its own copy, so one cannot change what another receives.
            l.onStatus(state, new Status(status));
        }
        // Analytics get the status only when a config is known.
        if (config != null) SA.get().sendData(config, status, null);

        // START and PLAY start the timer; PROGRESS, BUFFERING, SEEKING and SEEKED leave it as it
        // is; any other state, such as pause, end or error, stops it. So buffering mid-play keeps
        // the ticks going.
        if (state == K.MEDIA_START || state == K.MEDIA_PLAY) startTimer();
        else if (state != K.MEDIA_PROGRESS && state != K.MEDIA_BUFFERING && state != K.MEDIA_SEEKING
                && state != K.MEDIA_SEEKED) stopTimer();
    }

    /**
     * Reports a state the player itself saw (a K.PlayerState code).
     */
    public void invokeEventFromOutside(int state) {
        MediaConfig config = currentConfig();
        dispatch(state, config, buildStatus(state, config));
    }

    public void invokeErrorFromOutside(MediaConfig config, SAException error) {
        // A null config falls back to the player's current one.
        if (config == null) config = currentConfig();
        Status status = buildStatus(K.MEDIA_ERROR, config);
        status.error = error;
        // onError reaches the listeners before the MEDIA_ERROR onStatus that dispatch sends.
        for (IMediaStatus l : listenerArray()) {
            l.onError(error);
        }
        dispatch(K.MEDIA_ERROR, config, status);
    }

    public void invokeAdEventFromOutside(MediaConfig config, AdsStatus adsStatus) {
        // A null ad status is ignored entirely.
        if (adsStatus == null) return;
        if (config == null) config = currentConfig();
        for (IMediaStatus l : listenerArray()) {
            l.onAdStatus(adsStatus);
        }
        if (config != null) {
            // Built from the last status, so ad analytics carry the position of the last dispatch;
            // lastStatus itself and the timer stay untouched.
            Status status = new Status(lastStatus);
            // Fills the id only when the last status had none.
            if (TextUtils.isEmpty(status.id) && config.getId() != null) status.id = config.getId();
            SA.get().sendData(config, status, adsStatus);
        }
    }

    /**
     * A playback error the player could not recover from.
     */
    public void sendNonHandledError(MediaConfig config, ExoPlaybackException error) {
        // Without a message the unknown-error string resource is used; the error is reported with
        // code 500.
        String msg = error != null && error.getMessage() != null ? error.getMessage()
                : CoreUtilsBase.getStrResByID(in.slike.player.v3.R.string.exo_unknown_error);
        invokeErrorFromOutside(config, new SAException(msg, error, 500));
    }

    public void sendUserExit() {
        invokeEventFromOutside(K.MEDIA_USER_EXIT);
    }

    public void sendReplayEvent() {
        // Counted before the event, so the MEDIA_REPLAY status carries the new count: the first
        // replay reports 1.
        replayCount++;
        invokeEventFromOutside(K.MEDIA_REPLAY);
    }

    public void sendMute(boolean mute) {
        // Not dispatched; the next built status reads mute from the player, not from this field.
        lastStatus.muted = mute ? 1 : 0;
        for (IMediaStatus l : listenerArray()) {
            l.onMute(mute);
        }
    }

    public void sendVideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Stored so every later status carries them through buildStatus.
        lastStatus.width = width;
        lastStatus.height = height;
        for (IMediaStatus l : listenerArray()) {
            l.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }
    }

    // ---- progress timer ----

    private void startTimer() {
        // Guards against double posting: START and PLAY both call this, and only the first posts a
        // tick.
        if (!timerEnabled || timerRunning) return;
        timerRunning = true;
        handler.postDelayed(timerTask, PROGRESS_INTERVAL_MS);
    }

    private void stopTimer() {
        // The flag is cleared first, so a tick already running does not post another.
        timerRunning = false;
        handler.removeCallbacks(timerTask);
    }

    /**
     * One tick of the progress timer: reports the progress and schedules the next tick.
     */
    public static void runTimerHandler(EventManager em) {
        // A tick that fires after stopTimer returns without reporting.
        if (!em.timerRunning) return;
        runPollingHandler(em);
        // Checked again because the progress dispatch may have run a listener that stopped the
        // timer.
        if (em.timerRunning) em.handler.postDelayed(em.timerTask, PROGRESS_INTERVAL_MS);
    }

    /**
     * Reads the player's position and reports it as MEDIA_PROGRESS.
     */
    public static void runPollingHandler(EventManager em) {
        // MEDIA_PROGRESS leaves the timer running in dispatch, so the tick loop continues.
        em.invokeEventFromOutside(K.MEDIA_PROGRESS);
    }

    // ---- live status ----

    /**
     * Loads the live status of the stream from its status address (hurl) and gives it to the
     * listener as a LiveStatusMDO, or an error when the stream has none or it cannot be loaded.
     */
    public void getStreamStatus(String id, IGenericListener listener) {
        Stream stream = ConfigLoader.get().getStream(id);
        // A stream that is missing or has no status address fails at once with code 405, and no
        // request is made.
        if (stream == null || TextUtils.isEmpty(stream.getHurl())) {
            if (listener != null)
                listener.onLoaded(null, new SAException(CoreUtilsBase.getStrResByID(in.slike.player.v3.R.string.slk_media_meta_error), 405));
            return;
        }
        // A later call replaces this, so a failure of an earlier request is reported to the newer
        // listener.
        streamStatusListener = listener;
        Request<String> request = Volley.get().getStringRequest(Request.Method.GET, stream.getHurl(),
                response -> applyStreamStatus(stream, listener, response),
                error -> runGetStreamStatusError(this, error));
        // No cache, so every call fetches the current status.
        request.setShouldCache(false);
        Volley.get().addToRequestQueue(request);
    }

    private void applyStreamStatus(Stream stream, IGenericListener listener, String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Missing keys take the defaults given here; a response that is not JSON throws and is
            // reported with code 209.
            LiveStatusMDO mdo = new LiveStatusMDO(json.optInt("evtstatus", -10), json.optLong("evttime", 0L));
            if (json.has("msg")) mdo.setMsg(json.optString("msg"));
            // Stored on the Stream before the listener is told.
            stream.setLiveStatusMDO(mdo);
            if (listener != null) listener.onLoaded(mdo, null);
        } catch (Exception e) {
            if (listener != null)
                listener.onLoaded(null, new SAException(CoreUtilsBase.getStrResByID(in.slike.player.v3.R.string.slk_stream_not_parsable), 209));
        }
    }

    public static void runGetStreamStatusError(EventManager em, VolleyError error) {
        IGenericListener listener = em.streamStatusListener;
        // Any Volley failure is reported with code 409, whatever the cause.
        if (listener != null)
            listener.onLoaded(null, new SAException(CoreUtilsBase.getStrResByID(in.slike.player.v3.R.string.slk_network_error), 409));
    }

    // ---- ExoPlayer callbacks ----

    @Override
    public void onPlaybackStateChanged(int state) {
        // BUFFERING is reported every time; READY only the first time per media, as MEDIA_LOADED;
        // ENDED every time.
        if (state == Player.STATE_BUFFERING) {
            invokeEventFromOutside(K.MEDIA_BUFFERING);
        } else if (state == Player.STATE_READY) {
            if (!loaded) {
                loaded = true;
                invokeEventFromOutside(K.MEDIA_LOADED);
            }
        } else if (state == Player.STATE_ENDED) {
            invokeEventFromOutside(K.MEDIA_ENDED);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // The first play of a media sends MEDIA_START and then MEDIA_PLAY; later plays send
        // MEDIA_PLAY only.
        if (isPlaying) {
            if (!started) {
                started = true;
                invokeEventFromOutside(K.MEDIA_START);
            }
            invokeEventFromOutside(K.MEDIA_PLAY);
        } else if (lastStatus.currentState == K.MEDIA_PLAY || lastStatus.currentState == K.MEDIA_PROGRESS) {
            invokeEventFromOutside(K.MEDIA_PAUSE);
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seeks produce MEDIA_SEEKED; automatic transitions are not reported.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) invokeEventFromOutside(K.MEDIA_SEEKED);
    }

    @Override
    public void onRenderedFirstFrame() {
        invokeEventFromOutside(K.MEDIA_RENDERED);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Goes through sendVideoSize, so the size is also stored for later statuses.
        sendVideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onVolumeChanged(float volume) {
        // The volume is passed on but not stored; statuses read it from the player.
        for (IMediaStatus l : listenerArray()) {
            l.onVolumeChanged(volume);
        }
    }
}
