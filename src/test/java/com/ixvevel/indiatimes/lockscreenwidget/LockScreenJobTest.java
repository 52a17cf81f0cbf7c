/*
 * Follows lock-screen news from the scheduled job to the shown screen: each component is started
 * by hand with the intent the previous one produced, so every hand-off is checked.
 */
package com.ixvevel.indiatimes.lockscreenwidget;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.waitFor;
import static org.junit.Assert.assertEquals;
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

import indiatimes.android.view.fragment.WithContentServer;

/** Lock-screen news against the content stand-in: the scheduled job starts the service, which fetches the latest stories and opens the news screen with its clock and those stories when the screen goes off. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LockScreenJobTest extends WithContentServer {

    @Test
    public void scheduledJobStartsTheServiceWhichShowsTheLockScreenOnScreenOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // LockScreenEnabled is set before scheduling, so the whole flow runs with the feature on.
        SharedPreference.writeToPrefrences(app, "LockScreenEnabled", true);
        LockScreenJobScheduler.enableLockScreenNews(app);

        // The dispatcher runs the scheduled job's service.
        Robolectric.buildService(LockScreenSchedulerService.class).create().get().onStartJob(null);
        // onStartJob was called with null job parameters; the service it started is read from the
        // application's record.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), service.getComponent().getClassName());
        // startCommand passes flags 0 and start id 1, as for a first start.
        Robolectric.buildService(LockScreenService.class, service).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Intent[] lock = new Intent[1];
        // The one-element array lets the lambda keep the intent; once one is found, || stops
        // further reads, since each getNextStartedActivity call removes the intent it returns.
        idleUntil(() -> lock[0] != null || (lock[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LockScreenActivity.class.getName(), lock[0].getComponent().getClassName());

        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, lock[0]).setup().get();
        // A second of clock time lets the screen fill in its time before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView time = activity.findViewById(R.id.time);
        // The clock must be visible and read as two digits, a colon and two digits, such as 09:41.
        assertTrue("the clock shows: " + time.getText(), time.isShown() && time.getText().toString().matches("\\d\\d:\\d\\d"));
        waitFor(activity, "Swipe up to unlock");
        waitFor(activity, "Hands-on: swapping a phone battery at home");
    }
}
