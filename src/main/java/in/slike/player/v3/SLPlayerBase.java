/*
 * Defines the player contract shared by implementations. It covers listener registration, queue
 * navigation, share, fullscreen, seeking steps, and bitrate and speed selection. Many members are
 * default methods that forward to static SLPlayerBaseHelper methods with this. getPlayer returns
 * the underlying player as a plain Object.
 */
package in.slike.player.v3;

import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.Pair;

public interface SLPlayerBase {

    boolean addListener(IMediaStatus listener);

    void removeListener(IMediaStatus listener);

    /**
     * This array overload of playMedia defaults to SLPlayerBaseHelper.prepareMedia. SLPlayer adds
     * an abstract overload for a single config.
     */
    default void playMedia(MediaConfig[] mediaConfig, RenderingObjects renderingObjects, Pair<Integer, Long> startPoint, IMediaStatus iMediaStatus) { SLPlayerBaseHelper.prepareMedia(this, mediaConfig, renderingObjects, startPoint, iMediaStatus); }

    /**
     * next and previous both default to SLPlayerBaseHelper.clearState, so they do the same thing
     * unless an implementation overrides them.
     */
    default void next() { SLPlayerBaseHelper.clearState(this); }

    default void previous() { SLPlayerBaseHelper.clearState(this); }

    void share();

    void showFullscreen();

    boolean hasNext();

    boolean hasPrevious();

    default void onMediaCompleted(IGenericListener iGenericListener) { SLPlayerBaseHelper.notifyLoaded(this, iGenericListener); }

    void fastForward();

    void rewind();

    /**
     * Bitrate and speed values are passed and returned as strings. The setters return whatever
     * boolean the helper's check yields.
     */
    default boolean setBitrate(String bitrate) { return SLPlayerBaseHelper.hasQuality(this, bitrate); }

    default boolean setSpeed(String speed) { return SLPlayerBaseHelper.isSupported(this, speed); }

    default String getCurrentBitrate() { return SLPlayerBaseHelper.getDefaultQuality(this); }

    default String getSpeed() { return SLPlayerBaseHelper.getPlaybackSpeed(this); }

    default String[] getAvailableBitrates() { return SLPlayerBaseHelper.getQualities(this); }

    void close();

    Object getPlayer();
}
