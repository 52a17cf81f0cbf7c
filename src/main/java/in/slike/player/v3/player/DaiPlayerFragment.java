/*
 * Hosts a CorePlayer in a Fragment that implements SLPlayer and renders into its own inflated
 * views. onCreateView puts the surface, the aspect-ratio frame and the ad container into
 * renderingObjects. onViewCreated then creates the CorePlayer and starts its initialisation, whose
 * result comes back through onInitResult. A playMedia call that arrives before the CorePlayer
 * exists is stored and played once initialisation succeeds. Most SLPlayer methods forward to the
 * CorePlayer when one exists and otherwise return a fixed default. The lifecycle callbacks pause
 * on stop, resume on start, start a deferred simulive on resume, and stop and drop the player on
 * destroy.
 */
package in.slike.player.v3.player;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class DaiPlayerFragment extends Fragment implements SLPlayer {

    private final String TAG = "DaiPlayerFragment";
    private boolean destroyed;
    private View view;
    private CorePlayer corePlayer = null;
    private SurfaceView surfaceView = null;
    private AspectRatioFrameLayout aspectRatioFrameLayout = null;
    private FrameLayout adContainer = null;
    /**
     * Pending request saved by playMedia while no CorePlayer exists; onInitResult plays it and
     * reset then clears it.
     */
    private MediaConfig mediaConfig = null;
    private MediaConfig[] mediaConfigs = null;
    private IMediaStatus mediaStatus = null;
    private Pair<Integer, Long> position = null;
    private RenderingObjects renderingObjects = null;
    /**
     * Toggled by showFullscreen; close uses it to choose between leaving fullscreen and finishing
     * the activity.
     */
    private boolean isFullscreen = false;

    private FrameLayout containerPlayBtnInitial = null;
    private ImageView imgPlayBtnInitial;

    /**
     * True while a simulive start waits for onResume; onStart skips play() during that time.
     */
    private boolean isSimuliveScheduled = false;
    private MediaConfig simuliveConfig = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Runs from onViewCreated, after onCreateView has found imgPlayBtnInitial. A CorePlayer kept
     * from an earlier view is reused but initialised again, and each initialisation reports to
     * onInitResult.
     */
    private void init() {

        if (corePlayer == null) {
            corePlayer = new CorePlayer(getContext());
        }

        corePlayer.initPlayer(CoreUtilsBase.getLastContextUsingReflection(), result -> onInitResult(result));

        // Tapping the initial play button hides its container through managePlaylayout(true).
        imgPlayBtnInitial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                managePlaylayout(true);
            }
        });
    }

    /**
     * On code 200 the pending single config is played if one is set, otherwise the pending array.
     * Any other code gives the status listener an SAException carrying that code. In both cases
     * reset drops the pending request, so it is used at most once.
     */
    private void onInitResult(int result) {
        // 200 signals a successful initialisation
        if (result == 200) {
            if (mediaConfig != null) {
                corePlayer.playMedia(mediaConfig, renderingObjects, position, mediaStatus);
            } else if (mediaConfigs != null) {
                corePlayer.playMedia(mediaConfigs, renderingObjects, position, mediaStatus);
            }
        } else {
            if(mediaStatus != null) {
                SAException exception = new SAException("Player is not initialized", result);
                mediaStatus.onError(exception);
            }
        }
        reset();
    }

    private void reset() {
        this.mediaConfig = null;
        this.mediaConfigs = null;
        this.mediaStatus = null;
        this.position = null;
    }

    @Override
    public int getPlayerType() {
        return 6;
    }

    /**
     * With a CorePlayer, playback goes to the fragment's own views and the objects argument is not
     * read; renderingObjects is rebuilt from the view fields if it is missing. Without a
     * CorePlayer the request is kept for onInitResult and replaces any earlier pending single
     * config.
     */
    @Override
    public void playMedia(MediaConfig media, RenderingObjects objects, Pair<Integer, Long> position, IMediaStatus status) {
        if (corePlayer != null) {
            if (renderingObjects == null) renderingObjects = new RenderingObjects(surfaceView, adContainer, aspectRatioFrameLayout);
            corePlayer.playMedia(media, renderingObjects, position, status);
        } else {
            mediaConfig = media;
            this.position = position;
            this.mediaStatus = status;
        }
    }

    /**
     * Follows the same flow as the single-config overload, but keeps the pending array in
     * mediaConfigs.
     */
    @Override
    public void playMedia(MediaConfig[] media, RenderingObjects objects, Pair<Integer, Long> position, IMediaStatus status) {
        if (corePlayer != null) {
            if (renderingObjects == null) renderingObjects = new RenderingObjects(surfaceView, adContainer, aspectRatioFrameLayout);
            corePlayer.playMedia(media, renderingObjects, position, status);
        } else {
            mediaConfigs = media;
            this.position = position;
            this.mediaStatus = status;
        }
    }

    @Override
    public void playSimulive(MediaConfig config) {
        // When the fragment is not resumed, the start is put off until onResume, which plays the
        // stored config.
        isSimuliveScheduled = !isResumed();
        if (isSimuliveScheduled) simuliveConfig = config;
        if (corePlayer != null && isResumed()) corePlayer.playSimulive(config);
    }

    @Override
    public final void onMediaCompleted(@NonNull IGenericListener mediaCompleted) {
        SLPlayerBaseHelper.notifyLoaded(this, mediaCompleted);
    }

    @Override
    public MediaConfig getCurrent() {
        if (corePlayer != null) return corePlayer.getCurrent();
        return null;
    }

    @Override
    public String getCurrentBitrate() {
        if (corePlayer != null) return corePlayer.getCurrentBitrate();
        return "AUTO";
    }

    @Override
    public long getDuration() {
        if (corePlayer != null) return corePlayer.getDuration();
        return 0L;
    }

    @Override
    public Status getLastStatus() {
        if (corePlayer != null)  return corePlayer.getLastStatus();
        return null;
    }

    @Override
    public long getPosition() {
        if (corePlayer != null) return corePlayer.getPosition();
        return 0L;
    }

    @Override
    public int getState() {
        if (corePlayer != null) return corePlayer.getState();
        return -10;
    }

    @Override
    public int getVolume() {
        if (corePlayer != null) return corePlayer.getVolume();
        return 0;
    }

    @Override
    public void setRenderingObject(RenderingObjects rendObj) {
        if (corePlayer != null) corePlayer.setRenderingObject(rendObj);
    }

    @Override
    public boolean isMuted() {
        if (corePlayer != null) return corePlayer.isMuted();
        return false;
    }

    /**
     * Starts a simulive that playSimulive put off, then clears the flag and the stored config so
     * it plays only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isSimuliveScheduled) {
            isSimuliveScheduled = false;
            corePlayer.playSimulive(simuliveConfig);
            simuliveConfig = null;
        }
    }

    /**
     * In picture-in-picture the player keeps running. State -10, the value getState returns when
     * there is no player, still leads to a pause. States 12, 15 and 7 are left as they are, and
     * every other state is paused.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (CoreUtilsBase.hasPIP(getActivity())) return;

        if (corePlayer != null) {

            int state = corePlayer.getState();

            if(state == -10) {
                corePlayer.pause();
                return;
            }

            if(state == 12
                    || corePlayer.getState() == 15
                    || corePlayer.getState() == 7 )  {
                return;
            }
            corePlayer.pause();

        }
    }

    /**
     * Does nothing while an ad is in progress. Playback restarts only from state -10 or 7, and not
     * while a simulive start is waiting, because onResume begins that one.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(AdWrapper.get().isAdInProgress()) return;

        if (corePlayer != null) {
            int state = corePlayer.getState();

            if(state != -10 && state != 7) return;

            if(!isSimuliveScheduled) corePlayer.play();
        }
    }

    @Override
    public boolean addListener(IMediaStatus listener) {
        return false;
    }

    /**
     * In fullscreen it sends event 19, the same event showFullscreen sends when leaving
     * fullscreen, and clears the flag. Otherwise it finishes the host activity if there is one.
     */
    @Override
    public void close() {
        if (ConfigLoader.showLogs) Log.d(TAG, "Close clicked ");

        if (isFullscreen) {
            if (corePlayer != null) corePlayer.getEventManager().invokeEventFromOutside(19);
            isFullscreen = false;
        } else {
            if (getActivity() != null) getActivity().finish();
        }


    }

    @Override
    public void fastForward() {
        if (corePlayer != null) corePlayer.fastForward();
    }


    @Override
    public String[] getAvailableBitrates() {
        if (corePlayer != null) return corePlayer.getAvailableBitrates();
        return new String[0];
    }


    @Override
    public long getBufferedPosition() {
        if (corePlayer != null) return corePlayer.getBufferedPosition();
        return 0;
    }


    @Override
    public Object getPlayer() {
        // Returns the CorePlayer itself, or null before onViewCreated and after onDestroy.
        return corePlayer;
    }


    @Override
    public String getSpeed() {
        if (corePlayer != null) return corePlayer.getSpeed();
        return "1.0";
    }


    @Override
    public boolean hasNext() {
        if (corePlayer != null) return corePlayer.hasNext();
        return false;
    }


    @Override
    public boolean hasPrevious() {
        if (corePlayer != null) return corePlayer.hasPrevious();
        return false;
    }

    @Override
    public void mute(boolean mute) {
        if (corePlayer != null) corePlayer.mute(mute);
    }


    @Override
    public void next() {
        if (corePlayer != null) corePlayer.next();
    }


    @Override
    public void pause() {
        if (corePlayer != null) corePlayer.pausePlayer();
    }


    /**
     * Unlike pause, play is ignored until the fragment is resumed.
     */
    @Override
    public void play() {
        if (corePlayer != null && isResumed()) corePlayer.playPlayer();
    }


    @Override
    public void previous() {
        if (corePlayer != null) corePlayer.previous();
    }


    @Override
    public void removeListener(IMediaStatus listener) {

    }


    @Override
    public void restart() {
        if (corePlayer != null) corePlayer.restart();
    }


    @Override
    public void retry() {
        if (corePlayer != null) corePlayer.retry();
    }


    @Override
    public void rewind() {
        if (corePlayer != null) corePlayer.rewind();
    }


    @Override
    public void seekTo(long position) {
        if (corePlayer != null) corePlayer.seekTo(position);
    }

    @Override
    public void seekToEdge() {
        if (corePlayer != null) corePlayer.seekToEdge();
    }


    @Override
    public boolean setBitrate(String bitrate) {
        if (corePlayer != null) return corePlayer.setBitrate(bitrate);
        return false;
    }


    @Override
    public boolean setSpeed(String speed) {
        if (corePlayer != null) return corePlayer.setSpeed(speed);
        return false;
    }


    @Override
    public void setVolume(int volume) {
        if (corePlayer != null) corePlayer.setVolume(volume);
    }


    @Override
    public void share() {
        if (ConfigLoader.showLogs) Log.d(TAG, "Share clicked ");

        if (corePlayer != null) corePlayer.getEventManager().invokeEventFromOutside(21);
    }


    /**
     * The flag flips even when there is no CorePlayer. With one, event 18 is sent when entering
     * fullscreen and event 19 when leaving it.
     */
    @Override
    public void showFullscreen() {
        if (ConfigLoader.showLogs) Log.d(TAG, "Fullscreen clicked ");

        isFullscreen = !isFullscreen;

        if (corePlayer != null) {
            if (!isFullscreen) {
                if (corePlayer == null) return;
                corePlayer.getEventManager().invokeEventFromOutside(19);

            } else {
                if (corePlayer == null) return;
                corePlayer.getEventManager().invokeEventFromOutside(18);
            }
        }
    }


    @Override
    public void stop() {
        if (corePlayer != null) corePlayer.stop();
    }


    @Override
    public boolean switchToLive() {
        if (corePlayer != null) return corePlayer.switchToLive();
        return false;
    }


    @Override
    public boolean switchToSecondary() {
        if (corePlayer != null) return corePlayer.switchToSecondary();
        return false;
    }

    /**
     * renderingObjects also gets the ad container's id and the child fragment manager, and the
     * playMedia overloads pass it on to the CorePlayer.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.slk_exo_fragment, container, false);
        surfaceView = view.findViewById(R.id.surfaceView);
        aspectRatioFrameLayout = view.findViewById(R.id.vid_container);
        containerPlayBtnInitial = view.findViewById(R.id.containerPlayBtnInitial);
        imgPlayBtnInitial = view.findViewById(R.id.imgPlayBtnInitial);
        adContainer = view.findViewById(R.id.container);

        renderingObjects = new RenderingObjects(surfaceView, adContainer, aspectRatioFrameLayout);
        renderingObjects.containerID = R.id.container;
        renderingObjects.fragmentManager = getChildFragmentManager();

        return view;
    }

    /**
     * Passing true hides the initial play button container, and passing false shows it.
     */
    public void managePlaylayout(boolean isVisible) {
        containerPlayBtnInitial.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateChapterPlayback(String chapterID) {
        if (corePlayer != null) corePlayer.updateChapterPlayback(chapterID);
    }

    /**
     * Lets code outside the fragment deliver an initialisation result, with the same effect as the
     * init callback: play or report the error, then reset.
     */
    public static void handleInitResult(DaiPlayerFragment player, int result) {
        player.onInitResult(result);
    }

    /**
     * Stops and drops the CorePlayer, so any later SLPlayer call returns its default.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (corePlayer != null) {
            corePlayer.stop();
            corePlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
