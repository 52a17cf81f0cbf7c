/*
 * Static queries and actions for an SLPlayerBase. None of them reads the player argument, so each
 * query returns a fixed value and prepare, release and clear change nothing. Only notifyLoaded has
 * an effect.
 */
package in.slike.player.v3;

import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.Pair;

public final class SLPlayerBaseHelper {
    /**
     * Speed is returned as the string "1.0" rather than as a number.
     */
    public static String getPlaybackSpeed(SLPlayerBase player) {
        return "1.0";
    }

    public static void prepareMedia(SLPlayerBase player, MediaConfig[] configs, RenderingObjects renderingObjects,
                                    Pair profile, IMediaStatus listener) {
    }

    public static void releaseMedia(SLPlayerBase player) {
    }

    public static boolean isMuted(SLPlayerBase player) {
        return false;
    }

    /**
     * A non-null listener gets onLoaded with two null arguments; a null listener is skipped
     * without error.
     */
    public static void notifyLoaded(SLPlayerBase player, IGenericListener listener) {
        if (listener != null) {
            listener.onLoaded(null, null);
        }
    }

    public static boolean isPaused(SLPlayerBase player) {
        return false;
    }

    /**
     * A new empty array is built on each call, so the result is never null.
     */
    public static String[] getQualities(SLPlayerBase player) {
        return new String[0];
    }

    public static boolean hasQuality(SLPlayerBase player, String quality) {
        return false;
    }

    /**
     * Reports "AUTO" as the default even though hasQuality returns false for it and getQualities
     * does not contain it.
     */
    public static String getDefaultQuality(SLPlayerBase player) {
        return "AUTO";
    }

    public static boolean isSupported(SLPlayerBase player, String value) {
        return false;
    }

    public static void clearState(SLPlayerBase player) {
    }
}
