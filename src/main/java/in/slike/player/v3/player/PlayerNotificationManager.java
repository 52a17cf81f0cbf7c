/*
 * Extends ExoPlayer's notification manager with one piece of extra state, a fallback large icon.
 * setColorAndBmp stores the bitmap and the colour and asks for a rebuild. When ExoPlayer then
 * builds the notification, createNotification uses the adapter's icon if it has one and the stored
 * bitmap otherwise. The plain constructor posts to channelId without creating the channel, so
 * createWithNotificationChannel is the entry point when the channel may not exist yet.
 */
package in.slike.player.v3.player;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.NotificationUtil;

/**
 * The player service's media notification: ExoPlayer's PlayerNotificationManager whose colour and
 * large icon can also be set from the artwork loaded for the current item (see NotifImgLoader).
 */
public class PlayerNotificationManager extends com.google.android.exoplayer2.ui.PlayerNotificationManager {
    /**
     * Null until setColorAndBmp is called, and null again after a call with a null bitmap.
     */
    @Nullable
    private Bitmap largeIcon;

    public PlayerNotificationManager(Context context, String channelId, int notificationId,
                                     MediaDescriptionAdapter mediaDescriptionAdapter,
                                     @Nullable NotificationListener notificationListener) {
        super(context, channelId, notificationId, mediaDescriptionAdapter, notificationListener);
    }

    /**
     * Creates the notification channel (low importance) and a manager posting to it.
     */
    public static PlayerNotificationManager createWithNotificationChannel(
            Context context, String channelId, int channelName, int channelDescription, int notificationId,
            MediaDescriptionAdapter mediaDescriptionAdapter, @Nullable NotificationListener notificationListener) {
        // channelName and channelDescription are string resource ids, not text.
        NotificationUtil.createNotificationChannel(context, channelId, channelName, channelDescription,
                NotificationUtil.IMPORTANCE_LOW);
        return new PlayerNotificationManager(context, channelId, notificationId, mediaDescriptionAdapter,
                notificationListener);
    }

    /**
     * The notification's colour follows the artwork of the current item.
     */
    public boolean getAutoColorized() {
        // A constant; no stored state changes it.
        return true;
    }

    /**
     * Sets the notification's colour and, until the adapter gives one, its large icon.
     */
    public void setColorAndBmp(int color, @Nullable Bitmap bmp) {
        // Stored before invalidate, so the rebuild that invalidate triggers already sees the new
        // bitmap.
        largeIcon = bmp;
        setColor(color);
        // Forces a rebuild, so a new icon appears even when the colour did not change.
        invalidate();
    }

    @Override
    protected NotificationCompat.Builder createNotification(Player player, @Nullable NotificationCompat.Builder builder,
                                                            boolean ongoing, @Nullable Bitmap largeIcon) {
        // The largeIcon argument holds the adapter's bitmap when there is one; when it is null the
        // stored icon is used, and that can be null too.
        return super.createNotification(player, builder, ongoing, largeIcon != null ? largeIcon : this.largeIcon);
    }
}
