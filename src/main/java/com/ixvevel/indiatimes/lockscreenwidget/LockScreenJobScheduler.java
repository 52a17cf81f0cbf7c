package com.ixvevel.indiatimes.lockscreenwidget;

import android.content.Context;
import android.content.Intent;

import com.firebase.jobdispatcher.e_2;
import com.firebase.jobdispatcher.g_2;
import com.firebase.jobdispatcher.l_2;
import com.firebase.jobdispatcher.u;
import com.firebase.jobdispatcher.v;

public class LockScreenJobScheduler {
    private static String TAG = "LockScreenNews";

    /**
     * One dispatcher is kept for the process so the cancel call in disableLockScreenNews acts on
     * the same dispatcher.
     */
    private static e_2 dispatcher = null;

    public static void enableLockScreenNews(Context context) {

        if (dispatcher == null) {
            dispatcher = new e_2(new g_2(context));
        }

        l_2.b builder = dispatcher.b();
        builder.w(LockScreenSchedulerService.class);
        builder.x(TAG);
        builder.r(2);
        builder.t(true);
        builder.s(2);
        // The job runs every two to three hours, given as a window in seconds.
        builder.y(v.a(7200, 10800));

        builder.u(false);
        builder.v(u.d);
        l_2 myJob = builder.q();
        dispatcher.c(myJob);
    }

    /**
     * Cancels the scheduled jobs and stops any running lock screen service.
     */
    public static void disableLockScreenNews(Context context) {
        if (dispatcher != null) {
            dispatcher.a();
        }
        context.stopService(new Intent(context,LockScreenService.class));
    }
    public static void startLockScreenService(Context context) {
        context.startService(new Intent(context,LockScreenService.class));
    }
}
