package in.slike.player.v3;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.slike.player.commoncore.ERROR;
import in.slike.player.v3.network.ExoPlayerFactory;
import in.slike.player.v3.player.DaiPlayerFragment;
import in.slike.player.v3.player.ExoPlayerFragment;
import in.slike.player.v3.tp.GifyPlayerFragment;
import in.slike.player.v3.tp.MemePlayerFragment;
import in.slike.player.v3.tp.SlikeDMView;
import in.slike.player.v3.tp.SlikeFBView;
import in.slike.player.v3.tp.YTPlayerFragment;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.DeviceDetails;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.IStreamListener;
import in.slike.player.v3core.KMMCommunication;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.StreamListenerHelper;
import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;

/**
 * Single facade that forwards every call to whichever concrete player last handled playMedia. It
 * also keeps the last request so that retry can replay it. A call made while no player is set
 * returns a neutral default instead of failing.
 */
public final class SlikePlayer2 implements SLPlayer, SLPlayerBase {
    private final String TAG = "SlikeWrapper";
    /**
     * Created lazily by get(). The constructor refuses a second instance once this is set.
     */
    private static SlikePlayer2 inst;
    // The object through which all communication to Slike player will be delegated
    private SLPlayer currentPlayer = null;
    /**
     * Resolver used to check whether the media can be played
     */
    private ConfigResolver configResolver;
    /**
     * Hold previous state to be used for retry api
     */
    private MediaConfig restConf = null;
    /**
     * The rest* fields are set on every single-item playMedia call and cleared only after a player
     * has been handed the media. While they are non-null, retry replays the whole load rather than
     * delegating.
     */
    private RenderingObjects restObj = null;
    private Pair<Integer, Long> restPos = null;
    private IMediaStatus restStatus = null;

    /**
     * Start of the stream fetch, used to report how long loading took. It is only written on the
     * remote-load path.
     */
    private long loadStartTime = 0;

    /**
     * Private so that callers go through get(). The check guards against a second instance created
     * reflectively.
     */
    private SlikePlayer2() {
        if (inst != null) {
            throw new RuntimeException("Use get() method to get the single instance of this class.");
        }
    }


    /**
     * The method is already synchronized, so the inner block adds no extra exclusion. Every caller
     * shares one instance and therefore one current player.
     */
    public static synchronized SlikePlayer2 get() {
        if (inst == null) {
            synchronized (SlikePlayer2.class) {
                if (inst == null) {
                    inst = new SlikePlayer2();
                }
            }
        }

        return inst;
    }


    /**
     * Util to decide which player to be used for the config and stream
     */
    private void decidePlayer(MediaConfig conf, Stream stream, RenderingObjects obj, Pair<Integer, Long> pos, IMediaStatus status) {
        // Resolver fetched fresh on each decision. attachMedia relies on it being set before it
        // runs.
        configResolver = ConfigResolver.get();
        SLPlayer oldPlayer = currentPlayer;
        int type = conf.getStreamType();
        // A loaded stream overrides the config's stream type, because the stream decides its type
        // from the config.
        if (stream != null) type = stream.getVideoType(conf);

        // Prefer dai over any stream.
        if (type == -2) {
            // The existing player is reused when it already has the right kind. Switching kinds
            // replaces it, and the old instance is stopped and removed below.
            if (!(currentPlayer instanceof DaiPlayerFragment)) {
                currentPlayer = new DaiPlayerFragment();
            }
        } else if (type == 2 || type == 15 || type == 16 ||
                type == 1 || type == 5 || type == 3) {
            // This group of type codes all share the exo-backed player.
            if (!(currentPlayer instanceof ExoPlayerFragment)) {
                currentPlayer = ExoPlayerFactory.newExoInstance();
            }
        } else if (type == -1) {
            if (!(currentPlayer instanceof GifyPlayerFragment)) {
                currentPlayer = ExoPlayerFactory.newGifyInstance();
            }
        } else if (type == 14) {
            if (!(currentPlayer instanceof MemePlayerFragment)) {
                currentPlayer = ExoPlayerFactory.newMemeInstance();
            }
        } else if (type == 0) {
            if (!(currentPlayer instanceof YTPlayerFragment)) {
                currentPlayer = ExoPlayerFactory.newYTInstance();
            }
        } else if (type == 6) {
            if (!(currentPlayer instanceof SlikeDMView)) {
                currentPlayer = ExoPlayerFactory.newDMInstance();
            }
        } else if (type == 10) {
            if (!(currentPlayer instanceof SlikeFBView)) {
                currentPlayer = ExoPlayerFactory.newFBInstance();
            }
        }

        if (oldPlayer != null && oldPlayer != currentPlayer) {
            oldPlayer.stop();
            if (oldPlayer instanceof Fragment && ((Fragment) oldPlayer).isAdded()) {
                FragmentManager oldFm = ((Fragment) oldPlayer).getFragmentManager();
                if (oldFm != null) {
                    oldFm.beginTransaction().remove((Fragment) oldPlayer).commitNowAllowingStateLoss();
                }
            }
        }

        // The player stays null only when no player has been chosen yet and the type matched none
        // of the branches. An unknown type with an older player still set reuses that player.
        if (currentPlayer != null) {
            attachMedia(conf, type, obj, pos, status);
        } else {
            // Without a listener the failure is not reported anywhere, not even to the KMM layer.
            if (status != null) {
                status.onError(new SAException(CoreUtilsBase.getMsg(status, R.string.exo_unknown_error), 500));
                onError(new SAException(CoreUtilsBase.getMsg(status, R.string.exo_unknown_error), 500), ERROR.MEDIA);
            }
        }
    }

    /**
     * Attaches the selected player to its container and passes media config to it
     */
    private void attachMedia(MediaConfig conf, int finalType, RenderingObjects obj, Pair<Integer, Long> pos, IMediaStatus status) {
        // State 20 is announced before the authorization check, so a listener may see it even when
        // playback is then refused.
        if (status != null) {
            Status s = new Status();
            s.currentState = 20;
            s.id = conf.getId();
            s.sourceType = finalType;
            s.playerType = currentPlayer.getPlayerType();
            status.onStatus(20, s);
        }

        // Any non-zero result from canPlay is treated as refusal. The rest* fields are kept, so
        // retry can attempt the same media again.
        if (configResolver.canPlay(conf, true, status) != 0) {
            if (status != null) {
                status.onError(new SAException(CoreUtilsBase.getMsg(status, R.string.authorization_issue), 500));
                onError(new SAException(CoreUtilsBase.getMsg(status, R.string.authorization_issue), 501), ERROR.OTHER);
            }
            return;
        }

        // Check if Fragment needs to be attached
        if (currentPlayer instanceof Fragment) {
            // Fragment-based players must be attached to a container before playMedia. View-based
            // players skip this step.
            if (!((Fragment) currentPlayer).isAdded()) {
                // The rendering object is used only when it has both a manager and a positive
                // container id.
                if (obj != null && obj.fragmentManager != null && obj.containerID > 0) {
                    FragmentManager fm = obj.fragmentManager;
                    // The transaction is built and committed directly on the given
                    // FragmentManager, tagged with the player's class name.
                    FragmentTransaction transaction = fm.beginTransaction();

                    transaction.add(obj.containerID, (Fragment) currentPlayer, currentPlayer.getClass().getName());
                    transaction.commitNowAllowingStateLoss();
                } else {
                    if (status != null) {
                        // The listener is asked for a container only when the rendering object
                        // cannot supply one. A null pair, a non-positive id or a null manager is
                        // reported as a missing container.
                        Pair<Integer, FragmentManager> contPair = status.onContainerRequired();

                        if (contPair == null || contPair.first <= 0 || contPair.second == null) {
                            status.onError(new SAException(CoreUtilsBase.getMsg(status, R.string.slk_no_container), 500));
                            onError(new SAException(CoreUtilsBase.getMsg(status, R.string.slk_no_container), 502), ERROR.OTHER);
                            return;
                        }
                        contPair.second.beginTransaction().add(contPair.first, (Fragment) currentPlayer, currentPlayer.getClass().getName()).commitNowAllowingStateLoss();
                    }
                }
            }
        }

        // Not reached after a missing-container error is reported, since that branch returns.
        currentPlayer.playMedia(conf, obj, pos, status);

        // Cleared only once the media has been handed to a player, so every earlier failure leaves
        // the request available for retry.
        restConf = null;
        restObj = null;
        restPos = null;
        restStatus = null;
    }

    /**
     * Main function which starts playback of the media item
     *
     * @param conf     - Media object containing Stream URL which is passed to the player to play the stream
     * @param obj     - Container where player will be rendered
     * @param pos    - Start time for the stream
     * @param status the listener to be set to this player
     */
    @Override
    public void playMedia(MediaConfig conf, RenderingObjects obj, Pair<Integer, Long> pos, IMediaStatus status) {
        // Stored before any check, so that a network or load failure can be replayed by retry.
        restConf = conf;
        restObj = obj;
        restPos = pos;
        restStatus = status;

        // With no network the load is not attempted and only the error is reported.
        if (!CoreUtilsBase.isNetworkAvailable(CoreUtilsBase.getLastContextUsingReflection())) {
            // App not connected to a network (Internet)
            if (status != null) {
                status.onError(new SAException(CoreUtilsBase.getMsg(status, R.string.slk_network_error),
                        409));
                onError(new SAException(CoreUtilsBase.getMsg(status, R.string.slk_network_error), 409), ERROR.OTHER);
            }
            return;
        }

        // Local or third-party media skips the stream fetch, and the type comes from the config
        // alone.
        if (conf.isLocalContent() || conf.isThirdPartyID()) {
            decidePlayer(conf, null, obj, pos, status);
        } else {
            // Keys are set up per load using the current time, before the first media status is
            // sent.
            KMMCommunication.setUpKeys(String.valueOf(System.currentTimeMillis()), conf.getId(), ConfigResolver.get().canSendData());
            KMMCommunication.sendMediaStatus(500, DeviceDetails.getDeviceDetails());
            // Taken after the status calls, so the reported duration covers only the stream fetch.
            loadStartTime = System.currentTimeMillis();

            ConfigLoader.get().getStream(conf, status, new IStreamListener() {
                @Override
                public void onStreamLoaded(Stream stream, SAException e) {
                    if (e == null && stream != null) {
                        // Load time in milliseconds. For example, a fetch started at 1000 and
                        // finished at 1450 reports "450".
                        KMMCommunication.sendMediaStatus(600, "pfa", String.valueOf(System.currentTimeMillis() - loadStartTime));

                        // A non-empty DAI id forces type -2 on the config itself. It therefore
                        // persists if the same config is played again.
                        if (!TextUtils.isEmpty(stream.getDaiId())) {
                            conf.setStreamType(-2);
                        }

                        // Runs inside the loader callback, so the player is chosen only after the
                        // stream arrives.
                        decidePlayer(conf, stream, obj, pos, status);
                    } else {
                        if (status != null) {
                            status.onError(e != null ? e : new SAException("Error while loading media", 404));
                            // Exactly one exception reaches both the listener and KMM. When the
                            // loader gives none, a 404 is substituted.
                            onError(e == null ? new SAException("Error while loading media", 404) : e, ERROR.OTHER);
                        }
                    }
                }

                @Override
                public final void onStreamLoaded(ArrayList<Stream> arrayList, SAException e) {
                    // Multi-stream results are handed to the shared helper rather than handled
                    // here.
                    StreamListenerHelper.handleStreamList(this, arrayList, e);
                }
            });
        }
    }

    /**
     * Function which will attach player to the view
     *
     * @param obj Player holder where video has to be attached
     */
    @Override
    public final void setRenderingObject(RenderingObjects obj) {
        SLPlayerHelper.bindRendering(this, obj);
    }

    @Override
    public void seekTo(long position) {
        if (currentPlayer != null) {
            currentPlayer.seekTo(position);
        }
    }

    /**
     * Returns the state of the Current play
     *
     * @return
     */
    @Override
    public int getState() {
        if (currentPlayer != null) {
            return currentPlayer.getState();
        }

        // -10 means there is no player, for both the state and the player type.
        return -10;
    }

    /**
     * Returns true if the current player has a previous item
     *
     * @return
     */
    @Override
    public boolean hasPrevious() {
        if (currentPlayer != null) {
            return currentPlayer.hasPrevious();
        }

        return false;
    }

    /**
     * Returns true if the current player has a next item
     *
     * @return
     */
    @Override
    public boolean hasNext() {
        if (currentPlayer != null) {
            return currentPlayer.hasNext();
        }

        return false;
    }

    /**
     * Returns currently loaded MediaConfig, returns null if none
     *
     * @return
     */
    @Override
    public MediaConfig getCurrent() {
        if (currentPlayer != null) {
            return currentPlayer.getCurrent();
        }

        return null;
    }

    /**
     * Returns position of stream player
     *
     * @return position
     */
    @Override
    public long getPosition() {
        if (currentPlayer != null) {
            return currentPlayer.getPosition();
        }

        return 0;
    }

    @Override
    public void close() {
        if (ConfigLoader.showLogs) {
            Log.d(TAG, "Close clicked ");
        }

        if (currentPlayer != null) {
            currentPlayer.close();
        }
    }

    @Override
    public void showFullscreen() {
        if (ConfigLoader.showLogs) {
            Log.d(TAG, "Fullscreen clicked ");
        }

        if (currentPlayer != null) {
            currentPlayer.showFullscreen();
        }
    }

    @Override
    public void playSimulive(MediaConfig conf) {
        if (currentPlayer != null) {
            currentPlayer.playSimulive(conf);
        }
    }

    /**
     * Plays the stream on the current player
     */
    @Override
    public void play() {
        if (currentPlayer != null) {
            currentPlayer.play();
        }
    }

    /**
     * Function pauses the playback of stream, it should be called if someone has to pause the stream playback
     */
    @Override
    public void pause() {
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
    }

    /**
     * Stops the playback of stream, and all the resources attached to it
     */
    @Override
    public void stop() {
        if (currentPlayer != null) {
            // The player is dropped even after stopping, so the next playMedia builds a fresh one
            // through decidePlayer.
            currentPlayer.stop();
        }

        // Set this to null so that next usage reconfigures everything
        currentPlayer = null;
    }

    /**
     * Returns total duration of stream, or '0' if there is no player
     *
     * @return
     */
    @Override
    public long getDuration() {
        if (currentPlayer != null) {
            return currentPlayer.getDuration();
        }

        return 0;
    }

    /**
     * Returns current buffered position
     *
     * @return
     */
    @Override
    public long getBufferedPosition() {
        if (currentPlayer != null) {
            return currentPlayer.getBufferedPosition();
        }

        return 0;
    }

    /**
     * Mute / Unmute the player's audio
     *
     * @param mute
     */
    @Override
    public void mute(boolean mute) {
        if (currentPlayer != null) {
            currentPlayer.mute(mute);
        }
    }

    /**
     * Chapter List update to player
     * if required
     *
     * @param chapters
     */
    @Override
    public void updateChapterPlayback(String chapters) {
        if (currentPlayer != null) {
            currentPlayer.updateChapterPlayback(chapters);
        }
    }

    /**
     * Plays a list of media configs
     *
     * @param conf
     * @param status
     */
    @Override
    public final void playMedia(MediaConfig[] conf, RenderingObjects obj, Pair pos, IMediaStatus status) {
        SLPlayerBaseHelper.prepareMedia(this, conf, obj, pos, status);
    }

    /**
     * Registers a listener for media completion
     *
     * @param listener
     */
    @Override
    public final void onMediaCompleted(IGenericListener listener) {
        SLPlayerBaseHelper.notifyLoaded(this, listener);
    }

    /**
     * Should be invoked by application in order to initiate replay of prior loaded media objects
     */
    @Override
    public void retry() {
        // A stored request means the last playMedia never reached a player, so the full load runs
        // again. Otherwise the retry is delegated.
        if (restConf != null) {
            playMedia(restConf, restObj, restPos, restStatus);
        } else {
            if (currentPlayer != null) {
                currentPlayer.retry();
            }
        }
    }

    /**
     * Sets the volume of the player
     */
    @Override
    public void setVolume(int percent) {
        if (currentPlayer != null) {
            currentPlayer.setVolume(percent);
        }
    }

    /**
     * Returns current volume info supplied by the player
     * @return
     */
    @Override
    public int getVolume() {
        if (currentPlayer != null) {
            return currentPlayer.getVolume();
        }

        return 0;
    }

    /**
     * Rewinds the player
     */
    @Override
    public void rewind() {
        if (currentPlayer != null) {
            currentPlayer.rewind();
        }
    }

    /**
     * Fast forwards the player
     */
    @Override
    public void fastForward() {
        if (currentPlayer != null) {
            currentPlayer.fastForward();
        }
    }

    /**
     * Used by the application in order to get the current state of the player
     *
     * @return
     */
    @Override
    public Status getLastStatus() {
        if (currentPlayer != null) {
            return currentPlayer.getLastStatus();
        }

        return null;
    }

    @Override
    public boolean isMuted() {
        if (currentPlayer != null) {
            return currentPlayer.isMuted();
        }

        return false;
    }

    @Override
    public void restart() {
        if (currentPlayer != null) {
            currentPlayer.restart();
        }
    }

    /**
     * Share clicked
     */
    @Override
    public void share() {
        if (ConfigLoader.showLogs) {
            Log.d(TAG, "Share clicked ");
        }

        if (currentPlayer != null) {
            currentPlayer.share();
        }
    }

    /**
     * Listener can be removed from the player, so there will be no callback post removal
     */
    @Override
    public void removeListener(IMediaStatus status) {
        if (currentPlayer != null) {
            currentPlayer.removeListener(status);
        }
    }

    /**
     * Listener can be added to the player, so there will be a callback post adding
     */
    @Override
    public boolean addListener(IMediaStatus status) {
        if (currentPlayer != null) {
            return currentPlayer.addListener(status);
        }

        return false;
    }

    /**
     * Should be invoked by application in order to go to next media item
     */
    @Override
    public void next() {
        if (currentPlayer != null) {
            currentPlayer.next();
        }
    }

    /**
     * Should be invoked by application in order to go to previous media item
     */
    @Override
    public void previous() {
        if (currentPlayer != null) {
            currentPlayer.previous();
        }
    }

    /**
     * Returns true if switch was successful
     */
    @Override
    public boolean switchToLive() {
        if (currentPlayer != null) {
            return currentPlayer.switchToLive();
        }

        return false;
    }

    /**
     * Returns true if switch to the secondary url was successful
     */
    @Override
    public boolean switchToSecondary() {
        if (currentPlayer != null) {
            return currentPlayer.switchToSecondary();
        }

        return false;
    }

    @Override
    public void seekToEdge() {
        if (currentPlayer != null) {
            currentPlayer.seekToEdge();
        }
    }

    @Override
    public Object getPlayer() {
        return currentPlayer;
    }

    @Override
    public int getPlayerType() {
        if (currentPlayer != null) {
            return currentPlayer.getPlayerType();
        }

        return -10;
    }

    /**
     * Reports a media error code to the KMM layer
     */
    private void onError(SAException err, ERROR errType) {
        // Only the code and category are forwarded. The message text stays with the listener.
        KMMCommunication.sendMediaError(err.getCode(), errType);
    }

    @Override
    public String getCurrentBitrate() {
        if (currentPlayer != null) {
            return currentPlayer.getCurrentBitrate();
        }

        // With no player, the defaults are "AUTO" for bitrate, "1.0" for speed and an empty array
        // for available bitrates.
        return "AUTO";
    }

    @Override
    public String getSpeed() {
        if (currentPlayer != null) {
            return currentPlayer.getSpeed();
        }

        return "1.0";
    }

    @Override
    public String[] getAvailableBitrates() {
        if (currentPlayer != null) {
            return currentPlayer.getAvailableBitrates();
        }

        return new String[0];
    }

    @Override
    public boolean setBitrate(String bitrate) {
        if (currentPlayer != null) {
            return currentPlayer.setBitrate(bitrate);
        }

        return false;
    }

    @Override
    public boolean setSpeed(String speed) {
        if (currentPlayer != null) {
            return currentPlayer.setSpeed(speed);
        }

        return false;
    }

}
