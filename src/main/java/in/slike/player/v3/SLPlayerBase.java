package in.slike.player.v3;

import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.Pair;

/**
 * Playlist-level contract: listeners, next and previous, bitrate and speed set as strings, and
 * access to the underlying player object.
 */
public interface SLPlayerBase {

    boolean addListener(IMediaStatus listener);

    void removeListener(IMediaStatus listener);

    void playMedia(MediaConfig[] mediaConfig, RenderingObjects renderingObjects, Pair<Integer, Long> startPoint, IMediaStatus iMediaStatus);

    void next();

    void previous();

    void share();

    void showFullscreen();

    boolean hasNext();

    boolean hasPrevious();

    void onMediaCompleted(IGenericListener iGenericListener);

    void fastForward();

    void rewind();

    /**
     * Bitrate and speed are passed as strings; the boolean reports whether the change was taken.
     */
    boolean setBitrate(String bitrate);

    boolean setSpeed(String speed);

    String getCurrentBitrate();

    String getSpeed();

    String[] getAvailableBitrates();

    void close();

    Object getPlayer();
}
