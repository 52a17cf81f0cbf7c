package in.slike.player.v3;

import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.Pair;

/**
 * Single-config playback and live, seek and volume control on top of the playlist operations in
 * SLPlayerBase.
 */
public interface SLPlayer extends SLPlayerBase {

    /**
     * The single-config form of the array overload in SLPlayerBase; iMediaStatus receives status
     * for this playback.
     */
    void playMedia(MediaConfig mediaConfig, RenderingObjects renderingObjects, Pair<Integer, Long> startPoint, IMediaStatus iMediaStatus);

    void playSimulive(MediaConfig mediaConfig);

    void play();

    void pause();

    void mute(boolean bMute);

    void setVolume(int vol);

    boolean isMuted();

    void setRenderingObject(RenderingObjects renderingObjects);

    void restart();

    void stop();

    MediaConfig getCurrent();

    void seekToEdge();

    /**
     * The mode switches report their outcome as a boolean.
     */
    boolean switchToSecondary();

    boolean switchToLive();

    long getPosition();

    void seekTo(long position);

    long getBufferedPosition();

    long getDuration();

    int getState();

    Status getLastStatus();

    int getVolume();

    void retry();

    int getPlayerType();


    void updateChapterPlayback(String chapterId);
}
