/*
 * Hosts video playback inside a fragment. onCreateView inflates the layout and picks a texture or
 * surface view for rendering, and onViewCreated creates a CorePlayer and starts its asynchronous
 * initialisation. Most SLPlayer methods forward to that CorePlayer when it exists and return fixed
 * defaults when it does not. Media requested before the CorePlayer exists is held in fields, and
 * handleInitResult plays it and then clears it. Lifecycle callbacks start, pause and stop the
 * CorePlayer, and a simulive request made while the fragment is not resumed waits for onResume.
 * Fullscreen, close and share are reported to the CorePlayer's event manager as numeric events.
 */
package in.slike.player.v3.player;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import in.slike.player.v3.AdWrapper;
import in.slike.player.v3.R;
import in.slike.player.v3.SLPlayer;
import in.slike.player.v3.SLPlayerBaseHelper;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

public class ExoPlayerFragment extends Fragment implements SLPlayer {

    private final String TAG = ExoPlayerFragment.class.getSimpleName();
    /**
     * Created in init and set back to null by stop and onDestroy; the forwarding methods check it
     * for null and return defaults such as 0, null, false or "AUTO" while it is absent.
     */
    private CorePlayer corePlayer = null;
    private View view;
    private SurfaceView surfaceView = null;
    private TextureView textureView = null;
    private AspectRatioFrameLayout aspectRatioFrameLayout = null;
    private FrameLayout adContainer = null;
    /**
     * Pending request stored by playMedia while corePlayer is null; handleInitResult plays it once
     * initialisation succeeds, and reset clears these four fields.
     */
    private MediaConfig mediaConfig = null;
    private MediaConfig[] mediaConfigs = null;
    private IMediaStatus mediaStatus = null;
    private Pair<Integer, Long> position = null;
    /**
     * Built in onCreateView with the ad container id and the child fragment manager attached; both
     * playMedia overloads pass this object instead of the caller's argument.
     */
    private RenderingObjects renderingObjects = null;
    /**
     * Flipped by showFullscreen and read by close to choose between leaving fullscreen and
     * finishing the activity.
     */
    private boolean isFullscreen = false;

    /**
     * Overlay holding the initial play button; managePlaylayout hides or shows it.
     */
    private FrameLayout containerPlayBtnInitial = null;
    private ImageView imgPlayBtnInitial;
    /**
     * True only while a playSimulive call made before resume is waiting; onResume clears it and
     * onStart skips auto-play while it is set.
     */
    private boolean isSimuliveScheduled = false;
    private boolean destroyed = false;
    private MediaConfig simuliveConfig = null;


    /**
     * Chooses the render target from the player config: the texture view when useTextureView is
     * set, otherwise the surface view, and hides the other one. Both views must already have been
     * found by onCreateView. Each call builds a new RenderingObjects without a container id or
     * fragment manager.
     */
    private RenderingObjects getRenderingObject() {
        RenderingObjects renderingObjects;
        if (ConfigLoader.get().getPlayerConfig().useTextureView) {
            surfaceView.setVisibility(View.GONE);
            renderingObjects = new RenderingObjects(textureView, adContainer, aspectRatioFrameLayout);
        } else {
            textureView.setVisibility(View.GONE);
            renderingObjects = new RenderingObjects(surfaceView, adContainer, aspectRatioFrameLayout);
        }

        return renderingObjects;

    }

    /**
     * Reuses an existing CorePlayer or creates one, then starts initialisation with the context
     * from CoreUtilsBase; the outcome arrives asynchronously in handleInitResult.
     */
    private void init() {
        if (corePlayer == null)
            corePlayer = new CorePlayer(getContext());

        corePlayer.initPlayer(CoreUtilsBase.getLastContextUsingReflection(), this::handleInitResult);

        // Clicking the initial play button only hides its overlay here.
        imgPlayBtnInitial.setOnClickListener(view -> {
            managePlaylayout(true);
        });
    }

    /**
     * Initialisation callback. If the player was stopped in the meantime or the fragment is being
     * removed, it returns early and the pending fields stay set.
     */
    private void handleInitResult(int result) {
        if (corePlayer == null)
            return;

        if (isRemoving())
            return;

        // With result 200 the pending request is played, and a single config wins over the array:
        // if both are stored, only mediaConfig plays. Any other result goes to the stored listener
        // as an SAException carrying that result code.
        if (result == 200) {
            if (mediaConfig != null)
                corePlayer.playMedia(mediaConfig, renderingObjects, position, mediaStatus);
            else if (mediaConfigs != null)
                corePlayer.playMedia(mediaConfigs, renderingObjects, position, mediaStatus);
        } else if (mediaStatus != null)
            mediaStatus.onError(new SAException("Player is not initialized", result));

        // Runs after both success and failure, so a pending request is replayed at most once.
        reset();
    }

    private void reset() {
        mediaConfig = null;
        mediaConfigs = null;
        mediaStatus = null;
        position = null;
    }

    @Override
    public int getPlayerType() {
        return 6;
    }

    /**
     * The renderingObjects argument is ignored in favour of the fragment's own objects, which are
     * built on demand if onCreateView has not set them yet. Without a CorePlayer, only the config,
     * position and listener are stored, since handleInitResult reads the rendering objects from
     * the field.
     */
    @Override
    public void playMedia(MediaConfig mediaConfig, RenderingObjects renderingObjects, Pair<Integer, Long> position, IMediaStatus mediaStatus) {
        if (corePlayer != null) {
            if (this.renderingObjects == null)
                this.renderingObjects = getRenderingObject();
            corePlayer.playMedia(mediaConfig, this.renderingObjects, position, mediaStatus);
        } else {
            this.mediaConfig = mediaConfig;
            this.position = position;
            this.mediaStatus = mediaStatus;
        }
    }

    /**
     * Same as the single-config overload, except that when the field is null the objects from
     * getRenderingObject are used for this call only and not stored.
     */
    @Override
    public void playMedia(MediaConfig[] mediaConfig, RenderingObjects renderingObjects, Pair<Integer, Long> position, IMediaStatus mediaStatus) {
        if (corePlayer != null)
            corePlayer.playMedia(mediaConfig, this.renderingObjects != null ? this.renderingObjects : getRenderingObject(), position, mediaStatus);
        else {
            this.mediaConfigs = mediaConfig;
            this.position = position;
            this.mediaStatus = mediaStatus;
        }
    }

    /**
     * Only the CorePlayer receives the new objects, and the fragment's own renderingObjects field
     * keeps its value; without a CorePlayer the call is dropped.
     */
    @Override
    public void setRenderingObject(RenderingObjects object) {
        if (corePlayer != null) corePlayer.setRenderingObject(object);
    }

    /**
     * When the fragment is not resumed, the request is only stored and flagged. onResume then starts
     * simulive, and onStart skips auto-play while the flag is set.
     */
    @Override
    public void playSimulive(MediaConfig mediaConfig) {
        this.isSimuliveScheduled = !isResumed();
        // Kept even when playback starts immediately; onResume reads it only while the scheduled
        // flag is set.
        this.simuliveConfig = mediaConfig;

        if (corePlayer != null && isResumed())
            corePlayer.playSimulive(mediaConfig);
    }

    @Override
    public long getBufferedPosition() {
        return corePlayer != null ? corePlayer.getBufferedPosition() : 0;
    }

    @Override
    public void seekTo(long value) {
        if (corePlayer != null)
            corePlayer.seekTo(value);
    }

    @Override
    public void seekToEdge() {
        if (corePlayer != null)
            corePlayer.seekToEdge();
    }

    @Override
    public boolean setBitrate(String value) {
        return corePlayer != null && corePlayer.setBitrate(value);
    }

    @Override
    public boolean setSpeed(String value) {
        return corePlayer != null && corePlayer.setSpeed(value);
    }

    @Override
    public String getCurrentBitrate() {
        // Without a CorePlayer, bitrate reports "AUTO", speed reports "1.0" and the bitrate list
        // is empty.
        return corePlayer != null ? corePlayer.getCurrentBitrate() : "AUTO";
    }

    @Override
    public String getSpeed() {
        return corePlayer != null ? corePlayer.getSpeed() : "1.0";
    }

    @Override
    public String[] getAvailableBitrates() {
        return corePlayer != null ? corePlayer.getAvailableBitrates() : new String[]{};
    }

    @Override
    public boolean hasNext() {
        return corePlayer != null && corePlayer.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return corePlayer != null && corePlayer.hasPrevious();

    }

    @Override
    public void next() {
        if (corePlayer != null) corePlayer.next();
    }

    @Override
    public void previous() {
        if (corePlayer != null) corePlayer.previous();
    }

    @Override
    public Status getLastStatus() {
        return corePlayer != null ? corePlayer.getLastStatus() : null;
    }

    @Override
    public long getPosition() {
        return corePlayer != null ? corePlayer.getPosition() : 0;
    }

    @Override
    public long getDuration() {
        return corePlayer != null ? corePlayer.getDuration() : 0;
    }

    @Override
    public int getState() {
        // Without a CorePlayer this returns -10, the same value onStart and onStop test on the
        // CorePlayer's own state.
        return corePlayer != null ? corePlayer.getState() : -10;
    }

    @Override
    public MediaConfig getCurrent() {
        return corePlayer != null ? corePlayer.getCurrent() : null;
    }

    @Override
    public void fastForward() {
        if (corePlayer != null) corePlayer.fastForward();
    }

    @Override
    public void rewind() {
        if (corePlayer != null) corePlayer.rewind();
    }

    @Override
    public void play() {
        // Starts playback only while the fragment is resumed or while CoreUtilsBase.hasPIP is true
        // for the activity; in any other case the call does nothing.
        if (corePlayer != null && (isResumed() || CoreUtilsBase.hasPIP(getActivity())))
            corePlayer.playPlayer();
    }

    @Override
    public void pause() {
        if (corePlayer != null) corePlayer.pausePlayer();
    }

    @Override
    public void close() {
        if (ConfigLoader.showLogs) Log.d(TAG, "Close clicked ");

        // Event 56 is sent first whenever a CorePlayer exists, before the fullscreen check.
        if (corePlayer != null)
            corePlayer.getEventManager().invokeEventFromOutside(56);

        // In fullscreen, close only leaves fullscreen by sending event 19 and clearing the flag;
        // outside fullscreen it finishes the hosting activity.
        if (isFullscreen) {
            if (corePlayer != null)
                corePlayer.getEventManager().invokeEventFromOutside(19);
            isFullscreen = false;
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void share() {
        if (ConfigLoader.showLogs) Log.d(TAG, "Share clicked ");

        // Share only raises event 21 on the CorePlayer; nothing else happens here.
        if (corePlayer != null)
            corePlayer.getEventManager().invokeEventFromOutside(21);


    }

    @Override
    public void showFullscreen() {

        if (ConfigLoader.showLogs) Log.d(TAG, "Fullscreen clicked ");

        // The flag flips before notifying, even without a CorePlayer. Starting from false, the
        // first call sets it to true and sends 18, and the second call sends 19, the same event
        // close uses to leave fullscreen.
        isFullscreen = !isFullscreen;

        if (corePlayer != null) {
            if (!isFullscreen) {
                if (corePlayer != null)
                    corePlayer.getEventManager().invokeEventFromOutside(19);
            } else {
                if (corePlayer != null)
                    corePlayer.getEventManager().invokeEventFromOutside(18);
            }
        }
    }

    @Override
    public void restart() {
        if (corePlayer != null) corePlayer.restart();
    }

    @Override
    public boolean addListener(IMediaStatus listener) {
        return false;
    }

    @Override
    public void removeListener(IMediaStatus listener) {

    }

    @Override
    public void updateChapterPlayback(String id) {
        if (corePlayer != null) corePlayer.updateChapterPlayback(id);
    }

    @Override
    public void stop() {
        // After this, the forwarding methods return defaults, and a later playMedia only stores
        // its request because init is not run again.
        if (corePlayer != null) {
            corePlayer.stop();
            corePlayer = null;
        }
    }

    @Override
    public boolean switchToLive() {
        return corePlayer != null && corePlayer.switchToLive();

    }

    @Override
    public boolean switchToSecondary() {
        return corePlayer != null && corePlayer.switchToSecondary();
    }

    @Override
    public int getVolume() {
        return corePlayer != null ? corePlayer.getVolume() : 0;
    }

    @Override
    public void setVolume(int volume) {
        if (corePlayer != null) corePlayer.setVolume(volume);
    }

    @Override
    public boolean isMuted() {
        return corePlayer != null && corePlayer.isMuted();
    }

    @Override
    public void mute(boolean value) {
        if (corePlayer != null) corePlayer.mute(value);
    }

    @Override
    public void retry() {
        if (corePlayer != null) corePlayer.retry();
    }

    @Override
    public Object getPlayer() {
        // Returns the CorePlayer itself, which is null before init and after stop or onDestroy.
        return corePlayer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up before getRenderingObject runs, because it needs both render
        // views and the ad container.
        view = inflater.inflate(R.layout.slk_exo_fragment, container, false);

        surfaceView = view.findViewById(R.id.surfaceView);
        textureView = view.findViewById(R.id.textureView);
        aspectRatioFrameLayout = view.findViewById(R.id.vid_container);
        // Resize mode comes from the player config at inflation time.
        aspectRatioFrameLayout.setResizeMode(ConfigLoader.get().getPlayerConfig().getResizeMode());

        containerPlayBtnInitial = view.findViewById(R.id.containerPlayBtnInitial);
        imgPlayBtnInitial = view.findViewById(R.id.imgPlayBtnInitial);

        adContainer = view.findViewById(R.id.container);
        renderingObjects = getRenderingObject();
        // The container id and the child fragment manager are attached only to this instance, not
        // to objects that getRenderingObject builds later.
        renderingObjects.containerID = R.id.container;
        renderingObjects.fragmentManager = getChildFragmentManager();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here rather than in onCreateView's caller chain so the views, including
        // imgPlayBtnInitial, already exist.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing starts while an ad is in progress.
        if (AdWrapper.get().isAdInProgress()) return;

        if (corePlayer != null) {
            // Auto-play only from CorePlayer state -10 or 7, and not while a simulive start is
            // waiting for onResume, so the two starts do not both run.
            if ((corePlayer.getState() == -10 || corePlayer.getState() == 7)) {
                if (!isSimuliveScheduled)
                    corePlayer.play();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before starting, so a later onResume does not start the same
        // simulive request again.
        if (isSimuliveScheduled) {
            isSimuliveScheduled = false;
            if (corePlayer != null)
                corePlayer.playSimulive(simuliveConfig);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // When CoreUtilsBase.hasPIP is true for the activity, playback continues after the
        // fragment stops.
        if (CoreUtilsBase.hasPIP(getActivity()))
            return;

        if (corePlayer != null) {
            // Pauses unless the state is 12, 15 or 7. For example, state 7 is left alone, while
            // -10 or any state outside those three is paused.
            if ((corePlayer.getState() == -10 || (corePlayer.getState() != 12
                    && corePlayer.getState() != 15 && corePlayer.getState() != 7)))
                corePlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Unlike stop(), the reference is cleared even when no CorePlayer exists, so any init
        // callback that arrives later returns early.
        if (corePlayer != null)
            corePlayer.stop();
        corePlayer = null;
    }

    @Override
    public final void onMediaCompleted(IGenericListener listener) {
        // Declared final; completion is reported by SLPlayerBaseHelper.notifyLoaded with this
        // fragment as the player.
        SLPlayerBaseHelper.notifyLoaded(this, listener);
    }


    public void managePlaylayout(boolean status) {
        // true hides the initial play overlay and false shows it; the button click passes true.
        containerPlayBtnInitial.setVisibility(status ? View.GONE : View.VISIBLE);
    }

}
