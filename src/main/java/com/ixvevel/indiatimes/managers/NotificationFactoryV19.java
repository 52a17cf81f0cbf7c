/*
 * Builds push notifications for the push library by overriding its NotificationFactory. The
 * builder is filled from the message and the factory's configured icons, colour and sound. The
 * public-version, wearable and action extenders are applied last, so they see the finished base
 * settings.
 */
package com.ixvevel.indiatimes.managers;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.NotificationFactory;
import com.urbanairship.push.notifications.WearableNotificationExtender;

public class NotificationFactoryV19 extends NotificationFactory {
    public NotificationFactoryV19(Context context) {
        super(context);
    }

    /**
     * Builds the notification from the push message's content, sound, icons and extenders.
     */
    @Override
    protected NotificationCompat.Builder createNotificationBuilder(PushMessage message, int notificationId, NotificationCompat.Style notificationMessageStyle) {
        NotificationCompat.Builder builder = (new NotificationCompat.Builder(this.getContext()));
        builder.setContentTitle(this.getTitle(message));
        builder.setContentText(message.getAlert());
        builder.setAutoCancel(true);
        builder.setSmallIcon(this.getSmallIconId());
        builder.setColor(this.getColor());
        builder.setLocalOnly(message.isLocalOnly());
        builder.setPriority(message.getPriority());
        builder.setCategory(message.getCategory());

        builder.setVisibility(message.getVisibility());
        int defaults = this.getNotificationDefaultOptions();
        if (message.getSound(this.getContext()) != null) {
            builder.setSound(message.getSound(this.getContext()));
            // Clearing bit 0 removes NotificationCompat.DEFAULT_SOUND from the defaults, so the
            // explicit sound is not overridden. The message's own sound takes precedence over the
            // factory's.
            defaults &= -2;
        } else if (this.getSound() != null) {
            builder.setSound(this.getSound());
            defaults &= -2;
        }

        builder.setDefaults(defaults);
        // A large-icon resource id of 0 or less means none is set, so nothing is decoded.
        if (this.getLargeIcon() > 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(this.getContext().getResources(), this.getLargeIcon()));
        }

        if (message.getSummary() != null) {
            builder.setSubText(message.getSummary());
        }

        // Supplies the version shown on a locked screen, using the same accent colour and icons as
        // the main notification.
        com.urbanairship.push.notifications.PublicNotificationExtender notificationStyleExtender = new com.urbanairship.push.notifications.PublicNotificationExtender(this.getContext(), message);
        notificationStyleExtender.setAccentColor(this.getColor());
        notificationStyleExtender.setLargeIcon(this.getLargeIcon());
        notificationStyleExtender.setSmallIcon(this.getSmallIconId());
        builder.extend(notificationStyleExtender);

        builder.extend(new WearableNotificationExtender(this.getContext(), message, notificationId));
        builder.extend(new com.urbanairship.push.notifications.ActionsNotificationExtender(this.getContext(), message, notificationId));
        return builder;
    }
}
