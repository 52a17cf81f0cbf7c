/*
 * Schedules the recurring lock-screen job again whenever the ServiceStopped broadcast arrives; any
 * other action does nothing.
 */
package com.ixvevel.indiatimes.lockscreenwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LockScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.ixvevel.indiatimes.ServiceStopped")){
            LockScreenJobScheduler.enableLockScreenNews(context);
        }
    }
}
