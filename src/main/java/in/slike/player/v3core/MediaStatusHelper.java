/*
 * Static helpers keyed on an IMediaStatus whose bodies do nothing. Each getter (status pair,
 * pending intent, policy config, ad object, status string and resolved pair) returns null, and
 * each notify method returns without touching the listener, so callers must handle null results
 * and cannot rely on any callback being delivered.
 */
package in.slike.player.v3core;

import android.app.PendingIntent;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

// No-op handlers for IMediaStatus callbacks.
public final class MediaStatusHelper {
    public static Pair getStatusPair(IMediaStatus mediaStatus) {
        return null;
    }

    public static PendingIntent getPendingIntent(IMediaStatus mediaStatus, MediaConfig config) {
        return null;
    }

    public static PolicyConfig getPolicyConfig(IMediaStatus mediaStatus,MediaConfig config) {
        return null;
    }

    /**
     * The result is null for any arguments; adIndex and position are accepted but never read.
     */
    public static AdObject getAdObject(IMediaStatus mediaStatus, MediaConfig config, int adIndex, long position) {
        return null;
    }

    public static void notifyFlag(IMediaStatus mediaStatus, boolean isBuffer) {
    }

    public static void notifyState(IMediaStatus mediaStatus, boolean isBegin) {
    }

    public static void notifyError(IMediaStatus mediaStatus, SAException ex) {
    }

    public static void notifyData(IMediaStatus mediaStatus, Object data) {
    }

    public static void notifyStatus(IMediaStatus mediaStatus, int type, Status message) {
    }

    public static void notifyReset(IMediaStatus mediaStatus) {
    }

    public static void notifyProgress(IMediaStatus mediaStatus, int position, int buffer, int bufferPercent, float speed) {
    }

    public static void notifyVolume(IMediaStatus mediaStatus, float volume) {
    }

    public static void notifyAdsStatus(IMediaStatus mediaStatus, AdsStatus message) {
    }

    public static String getStatusString(IMediaStatus mediaStatus, int status) {
        return null;
    }

    public static Pair resolvePair(IMediaStatus mediaStatus, MediaConfig config) {
        return null;
    }
}
