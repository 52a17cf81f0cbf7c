/*
 * Static playback helpers for an SLPlayer. The setters and actions have empty bodies, and isEnded,
 * isReady and isPlaying all return false, so through this class a player never looks ready,
 * playing or ended, even after play.
 */
package in.slike.player.v3;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;

public final class SLPlayerHelper {
    public static void setPlaying(SLPlayer player, boolean playing) {
    }

    public static void loadConfig(SLPlayer player, MediaConfig config) {
    }

    public static void setDataSource(SLPlayer player, String source) {
    }

    public static void play(SLPlayer player) {
    }

    public static void bindRendering(SLPlayer player, RenderingObjects renderingObjects) {
    }

    public static boolean isEnded(SLPlayer player) {
        return false;
    }

    public static boolean isReady(SLPlayer player) {
        return false;
    }

    public static boolean isPlaying(SLPlayer player) {
        return false;
    }
}
