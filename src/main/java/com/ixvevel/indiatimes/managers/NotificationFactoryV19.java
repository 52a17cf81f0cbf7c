package com.ixvevel.indiatimes.managers;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.core.app.g_2;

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
    protected g_2.e_2 createNotificationBuilder(PushMessage message, int notificationId, g_2.h_2 notificationMessageStyle) {
        g_2.e_2 builder = (new g_2.e_2(this.getContext()));
        builder.n(this.getTitle(message));
        builder.m(message.g());
        builder.h(true);
        builder.u(this.getSmallIconId());
        builder.k(this.getColor());
        builder.r(message.G());
        builder.s(message.t());
        builder.i(message.i());

        builder.z(message.C());
        int defaults = this.getNotificationDefaultOptions();
        if (message.y(this.getContext()) != null) {
            builder.v(message.y(this.getContext()));
            defaults &= -2;
        } else if (this.getSound() != null) {
            builder.v(this.getSound());
            defaults &= -2;
        }

        builder.o(defaults);
        if (this.getLargeIcon() > 0) {
            builder.q(BitmapFactory.decodeResource(this.getContext().getResources(), this.getLargeIcon()));
        }

        if (message.A() != null) {
            builder.x(message.A());
        }

        com.urbanairship.push.s.g_2 notificationStyleExtender = new com.urbanairship.push.s.g_2(this.getContext(), message);
        notificationStyleExtender.b(this.getColor());
        notificationStyleExtender.c(this.getLargeIcon());
        notificationStyleExtender.d(this.getSmallIconId());
        builder.d(notificationStyleExtender);

        builder.d(new i_2(this.getContext(), message, notificationId));
        builder.d(new com.urbanairship.push.s.a(this.getContext(), message, notificationId));
        return builder;
    }
}
