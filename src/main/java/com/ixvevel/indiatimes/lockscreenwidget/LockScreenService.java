package com.ixvevel.indiatimes.lockscreenwidget;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.ixvevel.indiatimes.constants.Constants;

/**
 * Keeps the lock-screen news running: while it lives it opens LockScreenActivity each time the
 * screen goes off (and notes in Constants.ACTION_USER_PRESENT when the user unlocks); when it is
 * stopped it broadcasts com.ixvevel.indiatimes.ServiceStopped, on which LockScreenReceiver
 * schedules it again.
 */
public class LockScreenService extends Service {

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                Constants.ACTION_USER_PRESENT = false;
                Intent lockScreen = new Intent(context, LockScreenActivity.class);
                lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lockScreen);
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                Constants.ACTION_USER_PRESENT = true;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        sendBroadcast(new Intent("com.ixvevel.indiatimes.ServiceStopped"));
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
