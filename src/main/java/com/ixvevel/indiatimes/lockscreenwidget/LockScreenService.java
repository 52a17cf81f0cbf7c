/*
 * A started, unbound service whose work is done by a receiver registered in code. Screen-off
 * starts a feed request, and the request's callback launches the lock screen activity. The unlock
 * state is shared with other code through a static flag. Creation sets up the feed cache and
 * registers the receiver; destruction unregisters it before announcing the stop.
 */
package com.ixvevel.indiatimes.lockscreenwidget;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.models.NewsItems;
import com.library.basemodels.Response;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;

/**
 * Keeps the lock-screen news running: while it lives, each time the screen goes off it fetches the
 * latest stories (MasterFeedConstants.LATEST_NEWS_LIST_URL, as the widget fetches its feed) and
 * opens LockScreenActivity with them in the "BusinessObj" extra, or without stories when the
 * fetch fails (and notes in Constants.ACTION_USER_PRESENT when the user unlocks); when it is
 * stopped it broadcasts com.ixvevel.indiatimes.ServiceStopped, on which LockScreenReceiver
 * schedules it again.
 */
public class LockScreenService extends Service {

    /**
     * Registered at runtime rather than in the manifest, since screen-off broadcasts only reach
     * receivers registered this way.
     */
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                // Cleared before the fetch starts, so the flag reads false while the lock screen
                // is being opened.
                Constants.ACTION_USER_PRESENT = false;
                openLockScreen(context);
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                Constants.ACTION_USER_PRESENT = true;
            }
        }
    };

    private void openLockScreen(final Context context) {
        // Parsed into NewsItems, with task id -1 and a 3-minute caching time. The activity opens
        // only from the callback, so it waits for the request to finish.
        FeedParams.GetParamBuilder request = new FeedParams.GetParamBuilder(MasterFeedConstants.LATEST_NEWS_LIST_URL,
                new FeedManager.OnDataProcessed() {
                    @Override
                    public void onDataProcessed(Response response) {
                        FeedResponse feedResponse = (FeedResponse) response;
                        Intent lockScreen = new Intent(context, LockScreenActivity.class);
                        // Needed because the context here is not an activity; without this flag,
                        // startActivity throws.
                        lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (feedResponse.hasSucceeded()) {
                            lockScreen.putExtra("BusinessObj", feedResponse.getBusinessObj());
                        }
                        context.startActivity(lockScreen);
                    }
                }).setModelClassForJson(NewsItems.class).setActivityTaskId(-1).setCachingTimeInMins(3);
        FeedManager.getInstance().executeRequest(request.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service can start in a fresh process, before any screen has set up the feed cache.
        FeedManager.getInstance().initDBHelper(getApplicationContext());
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Stays registered until onDestroy, so screen events are handled only while the service
        // runs.
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so after the system kills the process it recreates the service, and its receiver
        // with it; the start intent is ignored.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the service.
        unregisterReceiver(screenReceiver);
        sendBroadcast(new Intent("com.ixvevel.indiatimes.ServiceStopped"));
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, never bound.
        return null;
    }
}
