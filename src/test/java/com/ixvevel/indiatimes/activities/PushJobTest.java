/*
 * Exercises push handling through the receiver's callback, the notification factory and the
 * settings screens, checked through preferences, the built notification's extras, a toast and the
 * push SDK's tags.
 */
package com.ixvevel.indiatimes.activities;

import static indiatimes.android.view.fragment.HomeDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.ixvevel.indiatimes.managers.NotificationFactoryV19;
import com.ixvevel.indiatimes.util.SharedPreference;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Push: a received message is counted and built into a notification; from settings, the push settings save a choice. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushJobTest {

    @Test
    public void pushIsCountedAndNotifiedAndThePushSettingsSaveAChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        // The alert under this key is the text the notification must carry.
        extras.putString("com.urbanairship.push.ALERT", "Breaking: story one");
        PushMessage message = new PushMessage(extras);

        // What the push SDK calls on a received and posted message.
        new UAReceiver().onPushReceived(app, message, true);
        // One received message moves notification_count from its default 0 to 1.
        assertEquals(1, SharedPreference.getIntPrefrences(app, "notification_count", 0));
        // The anonymous subclass reaches createNotificationBuilder from this package, and build()
        // can be called because the expression's type is the anonymous class itself; 7 is passed
        // as the builder's second argument.
        Notification notification = new NotificationFactoryV19(app) {
            Notification build() {
                return createNotificationBuilder(message, 7, null).build();
            }
        }.build();
        // The alert text must reach the notification unchanged as its content text.
        assertEquals("Breaking: story one", notification.extras.getString(NotificationCompat.EXTRA_TEXT));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("loginActivity", false)).setup().get();
        click(settings, "Notifications");
        // Tapping Notifications must start the push settings screen, read back from the shadow's
        // record of started activities.
        Intent push = shadowOf(settings).getNextStartedActivity();
        assertNotNull(push);
        assertEquals(PushNotificationActivity.class.getName(), push.getComponent().getClassName());
        PushNotificationActivity screen = Robolectric.buildActivity(PushNotificationActivity.class, push).setup().get();
        // Ticking Important and saving must both confirm with a toast and add Important to the
        // push SDK's tags.
        click(screen, "Important");
        click(screen, "Save");
        assertEquals("Preferences saved", ShadowToast.getTextOfLatestToast());
        assertTrue(UAirship.shared().getPushManager().getTags().contains("Important"));
    }
}
