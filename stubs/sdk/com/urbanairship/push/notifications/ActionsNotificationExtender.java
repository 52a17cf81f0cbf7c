// Stand-in for the push-messaging SDK (not served). It registers nothing and receives no push;
// the push settings are kept in memory.
package com.urbanairship.push.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.urbanairship.push.PushMessage;

/** Adds the action buttons of a notification; the message carries none here. */
public class ActionsNotificationExtender implements NotificationCompat.Extender {

    public ActionsNotificationExtender(Context context, PushMessage message, int notificationId) {
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        // Adds nothing here, unlike the SDK's extender, which adds the message's action buttons.
        return builder;
    }
}
