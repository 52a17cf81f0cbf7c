// Stand-in for the push-messaging SDK (not served). It registers nothing and receives no push;
// the push settings are kept in memory.
package com.urbanairship.push.notifications;

import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.urbanairship.push.PushMessage;

/** Makes the notification of a push message; the app's factory overrides the builder. */
public class NotificationFactory {

    private final Context context;
    private int smallIconId = android.R.drawable.stat_notify_chat;
    private int largeIcon;
    private int color;
    private Uri sound;

    public NotificationFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public String getTitle(PushMessage message) {
        return message.getTitle();
    }

    public int getSmallIconId() {
        return smallIconId;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public int getColor() {
        return color;
    }

    public Uri getSound() {
        return sound;
    }

    public int getNotificationDefaultOptions() {
        return NotificationCompat.DEFAULT_ALL;
    }

    protected NotificationCompat.Builder createNotificationBuilder(PushMessage message, int notificationId,
            NotificationCompat.Style notificationMessageStyle) {
        // Sets only the title, text and small icon, ignoring the id and style; the SDK's also
        // applies style, colour, large icon, sound and defaults.
        return new NotificationCompat.Builder(context).setContentTitle(getTitle(message))
                .setContentText(message.getAlert()).setSmallIcon(smallIconId);
    }
}
