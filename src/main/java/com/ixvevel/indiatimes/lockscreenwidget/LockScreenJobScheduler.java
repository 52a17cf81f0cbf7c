/*
 * Schedules, cancels and directly starts the lock-screen news work through Firebase JobDispatcher,
 * sharing one lazily created dispatcher. Enabling schedules a recurring job run by
 * LockScreenSchedulerService; disabling cancels every job and stops LockScreenService.
 */
package com.ixvevel.indiatimes.lockscreenwidget;

import android.content.Context;
import android.content.Intent;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

public class LockScreenJobScheduler {
    private static String TAG = "LockScreenNews";

    /**
     * Created on the first enable or disable call, using that call's context.
     */
    private static FirebaseJobDispatcher dispatcher = null;

    public static void enableLockScreenNews(Context context) {

        if (dispatcher == null) {
            dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        }

        Job.Builder builder = dispatcher.newJobBuilder();
        builder.setService(LockScreenSchedulerService.class);
        builder.setTag(TAG);
        builder.setLifetime(2);
        builder.setRecurring(true);
        builder.setConstraints(2);
        // The window is in seconds, so each run falls between 2 h (7200) and 3 h (10800) after
        // scheduling.
        builder.setTrigger(Trigger.executionWindow(7200, 10800));

        // With replaceCurrent false, an already scheduled job with the same tag is kept rather
        // than replaced.
        builder.setReplaceCurrent(false);
        builder.setRetryStrategy(RetryStrategy.DEFAULT_LINEAR);
        Job myJob = builder.build();
        dispatcher.schedule(myJob);
    }

    public static void disableLockScreenNews(Context context) {
        if (dispatcher == null) {
            dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        }
        dispatcher.cancelAll();
        context.stopService(new Intent(context,LockScreenService.class));
    }
    public static void startLockScreenService(Context context) {
        context.startService(new Intent(context,LockScreenService.class));
    }
}
