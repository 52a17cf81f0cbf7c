/*
 * Static handlers for player notification events. Each takes the listener, the notification id and
 * the event values, and ignores them all, so calling any has no effect.
 */
package in.slike.player.v3.player;

import android.app.Notification;

public final class NotificationListenerEvents {

    /**
     * Marked deprecated, like onNotificationStarted below; both keep empty bodies.
     */
    @Deprecated
    public static void onNotificationCancelled(PlayerNotificationManager.NotificationListener listener, int notificationId) {
    }

    public static void onNotificationDismissed(PlayerNotificationManager.NotificationListener listener, int notificationId, boolean dismissedByUser) {
    }

    public static void onNotificationPosted(PlayerNotificationManager.NotificationListener listener, int notificationId, Notification notification, boolean ongoing) {
    }

    @Deprecated
    public static void onNotificationStarted(PlayerNotificationManager.NotificationListener listener, int notificationId, Notification notification) {
    }
}
