/*
 * Supplies content text for the player notification and always returns null, whatever adapter and
 * player it is given.
 */
package in.slike.player.v3.player;

import com.google.android.exoplayer2.Player;

public final class DefaultMediaDescription {
    public static String getCurrentContentText(PlayerNotificationManager.MediaDescriptionAdapter adapter, Player player) {
        return null;
    }
}
