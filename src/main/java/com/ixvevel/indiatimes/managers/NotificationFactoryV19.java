package com.ixvevel.indiatimes.managers;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.urbanairship.push.PushMessage;
import com.urbanairship.push.s.f_2;
import com.urbanairship.push.s.i_2;

public class NotificationFactoryV19 extends f_2 {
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
        builder.setContentText(message.g());
        builder.setAutoCancel(true);
        builder.setSmallIcon(this.getSmallIconId());
        builder.setColor(this.getColor());
        builder.setLocalOnly(message.G());
        builder.setPriority(message.t());
        builder.setCategory(message.i());

        builder.setVisibility(message.C());
        int defaults = this.getNotificationDefaultOptions();
        if (message.y(this.getContext()) != null) {
            builder.setSound(message.y(this.getContext()));
            defaults &= -2;
        } else if (this.getSound() != null) {
            builder.setSound(this.getSound());
            defaults &= -2;
        }

        builder.setDefaults(defaults);
        if (this.getLargeIcon() > 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(this.getContext().getResources(), this.getLargeIcon()));
        }

        if (message.A() != null) {
            builder.setSubText(message.A());
        }

        com.urbanairship.push.s.g_2 notificationStyleExtender = new com.urbanairship.push.s.g_2(this.getContext(), message);
        notificationStyleExtender.b(this.getColor());
        notificationStyleExtender.c(this.getLargeIcon());
        notificationStyleExtender.d(this.getSmallIconId());
        builder.extend(notificationStyleExtender);

        builder.extend(new i_2(this.getContext(), message, notificationId));
        builder.extend(new com.urbanairship.push.s.a(this.getContext(), message, notificationId));
        return builder;
    }
}
