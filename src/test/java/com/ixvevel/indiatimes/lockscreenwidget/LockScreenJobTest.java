package com.ixvevel.indiatimes.lockscreenwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/** Lock-screen news: the scheduled job starts the service, which opens the news screen when the screen goes off. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LockScreenJobTest {

    @Test
    public void scheduledJobStartsTheServiceWhichShowsTheLockScreenOnScreenOff() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreference.writeToPrefrences(app, "LockScreenEnabled", true);
        LockScreenJobScheduler.enableLockScreenNews(app);

        // The dispatcher runs the scheduled job's service.
        Robolectric.buildService(LockScreenSchedulerService.class).create().get().onStartJob(null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LockScreenService.class, service).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertNotNull("screen off opens the lock screen", lock);
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());

        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, lock).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String time = ((TextView) activity.findViewById(R.id.time)).getText().toString();
        assertTrue("the clock shows: " + time, time.matches("\\d\\d:\\d\\d"));
    }
}
