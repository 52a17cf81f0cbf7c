// Stand-in for the push-messaging SDK (not served). It registers nothing and receives no push;
// the push settings are kept in memory.
package com.urbanairship.push.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.urbanairship.push.PushMessage;

/** Adds the public (lock-screen) version of a notification, with its accent colour and icons; the message carries none here. */
public class PublicNotificationExtender implements NotificationCompat.Extender {

    private int accentColor;
    private int largeIcon;
    private int smallIcon;

    public PublicNotificationExtender(Context context, PushMessage message) {
    }

    public PublicNotificationExtender setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        return this;
    }

    public PublicNotificationExtender setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public PublicNotificationExtender setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        // Adds no public version and ignores the stored colour and icons, unlike the SDK's, which
        // builds one from the message's public payload.
        return builder;
    }
}
