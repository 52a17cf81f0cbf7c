/*
 * Extends the base player contract with playback of a single MediaConfig, transport controls,
 * volume, and position, duration and state queries. Several default methods forward to static
 * SLPlayerHelper or SLPlayerBaseHelper methods, passing this, so implementations get that
 * behaviour unless they override it.
 */
package in.slike.player.v3;

import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.Pair;

public interface SLPlayer extends SLPlayerBase {

    void playMedia(MediaConfig mediaConfig, RenderingObjects renderingObjects, Pair<Integer, Long> startPoint, IMediaStatus iMediaStatus);

    /**
     * Each default here calls the helper named in its body, not a method with its own name. For
     * example, mute calls SLPlayerHelper.setPlaying, and seekToEdge calls SLPlayerHelper.play.
     */
    default void playSimulive(MediaConfig mediaConfig) { SLPlayerHelper.loadConfig(this, mediaConfig); }

    void play();

    void pause();

    default void mute(boolean bMute) { SLPlayerHelper.setPlaying(this, bMute); }

    void setVolume(int vol);

    default boolean isMuted() { return SLPlayerBaseHelper.isMuted(this); }

    default void setRenderingObject(RenderingObjects renderingObjects) { SLPlayerHelper.bindRendering(this, renderingObjects); }

    void restart();

    void stop();

    MediaConfig getCurrent();

    default void seekToEdge() { SLPlayerHelper.play(this); }

    default boolean switchToSecondary() { return SLPlayerHelper.isReady(this); }

    default boolean switchToLive() { return SLPlayerHelper.isPlaying(this); }

    long getPosition();

    void seekTo(long position);

    long getBufferedPosition();

    long getDuration();

    int getState();

    Status getLastStatus();

    int getVolume();

    void retry();

    int getPlayerType();


    /**
     * The chapter ID string goes to SLPlayerHelper.setDataSource along with this player.
     */
    default void updateChapterPlayback(String chapterId) { SLPlayerHelper.setDataSource(this, chapterId); }
}
