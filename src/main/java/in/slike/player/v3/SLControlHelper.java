/*
 * Static entry points for driving an SLControl: attaching it with a config, player and listener,
 * toggling seek, loop, ad and mute flags, lifecycle calls and playback notifications. Every method
 * has an empty body except isFullscreen, so any call leaves the control as it was and no call
 * order is needed.
 */
package in.slike.player.v3;

import in.slike.player.v3core.configs.MediaConfig;

public final class SLControlHelper {
    public static void attach(SLControl control, MediaConfig config, SLPlayer player, SLControlListener listener) {
    }

    public static void setSeekable(SLControl control, boolean seekable) {
    }

    /**
     * Returns false for any control, including null, so callers always take the non-fullscreen
     * branch.
     */
    public static boolean isFullscreen(SLControl control) {
        return false;
    }

    public static void setLooping(SLControl control, boolean looping) {
    }

    public static void setAdPlaying(SLControl control, boolean adPlaying) {
    }

    public static void release(SLControl control) {
    }

    public static void reset(SLControl control) {
    }

    public static void start(SLControl control) {
    }

    public static void setMuted(SLControl control, boolean mute) {
    }

    public static void seekToStart(SLControl control) {
    }

    public static void showControls(SLControl control) {
    }

    public static void hideControls(SLControl control) {
    }

    public static void onReady(SLControl control) {
    }

    public static void onError(SLControl control) {
    }

    public static void onComplete(SLControl control) {
    }

    public static void onBuffering(SLControl control) {
    }

    public static void pause(SLControl control) {
    }

    public static void resume(SLControl control) {
    }

    public static void stop(SLControl control) {
    }
}
