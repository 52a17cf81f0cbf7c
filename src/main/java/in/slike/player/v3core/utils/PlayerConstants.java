/*
 * Tag strings that keep player output apart from ad output.
 */
package in.slike.player.v3core.utils;

public class PlayerConstants {
    public static final String TAG_PLAYER = "slike-player";
    public static final String TAG_ADS = "slike-ads";
}
