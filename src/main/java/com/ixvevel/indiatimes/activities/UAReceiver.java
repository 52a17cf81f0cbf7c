package com.ixvevel.indiatimes.activities;

import android.content.Context;
import android.util.Log;

import com.ixvevel.indiatimes.util.SharedPreference;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.push.PushMessage;
import com.urbanairship.v;

public class UAReceiver extends AirshipReceiver {

    private static final String TAG = "SampleAirshipReceiver";

    @Override
    protected void onChannelRegistrationFailed(Context context) {
        Log.i(TAG, "Channel registration failed.");
    }

    @Override
    protected void onNotificationDismissed(Context context, c notificationInfo) {
        Log.i(TAG, "Notification dismissed. Alert: " + notificationInfo.a().g() + ". Notification ID: " + notificationInfo.b());
    }

    @Override
    protected boolean onNotificationOpened(Context context, c notificationInfo) {
        Log.i(TAG, "Notification opened. Alert: " + notificationInfo.a().g() + ". NotificationId: " + notificationInfo.b());
        // The stored count goes down on every open and up on every receive with no lower bound, so
        // it can become negative.
        int notification_count = SharedPreference.getIntPrefrences(context,"notification_count",0);
        SharedPreference.writeToPrefrences(context,"notification_count",notification_count - 1);

        // Returns true only when the message has at least one entry in this collection.
        return notificationInfo.a().f().size() > 0;
    }

    /**
     * Called when a push notification is posted.
     *
     * @param context      A Context.
     * @param notification The posted notification.
     */
    @Override
    protected void onNotificationPosted(Context context, c notification) {
        PushMessage message = notification.a();
        int notificationId = notification.b();

        Log.i(TAG, "Notification posted. Alert: " + message.g() + ". NotificationId: " + notificationId);
    }

    /**
     * Called when a push message is received.
     *
     * @param context A Context.
     * @param message The push message.
     * @param notificationPosted Indicates whether a notification was posted.
     */
    @Override
    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
        Log.i(TAG, "Received push message. Alert: " + message.g() + ". posted notification: " + notificationPosted);
        int notification_count = SharedPreference.getIntPrefrences(context,"notification_count",0);
        // Every received push adds one, whether or not a notification was posted.
        SharedPreference.writeToPrefrences(context,"notification_count",notification_count + 1);


        // This chained call runs only when no notification was posted.
        if (!notificationPosted) {
            Log.i(TAG, "notification was NOT posted: " + message);
            v.H().z().s().a();
        }

    }


    /**
     * Notification action button was opened.
     *
     * @param context
     * @param notification Notification
     * @param actionButtonInfo Info of the Notification Action Button
     * @return <code>true</code> if the notification's interactive actions contain a share action.
     */
    @Override
    protected boolean onNotificationOpened(Context context, c notification, b actionButtonInfo) {
        Log.i(TAG, "Notification action button opened. Button ID: " + actionButtonInfo.a() + ". NotificationId: " + notification.b());

        int notification_count = SharedPreference.getIntPrefrences(context,"notification_count",0);
        // Opening from an action button also lowers the count, like a plain open.
        SharedPreference.writeToPrefrences(context,"notification_count",notification_count - 1);

        String interactiveActions = notification.a().m();
        Log.i(TAG,"Interactive actions should be here"+interactiveActions);
        // True when the action string names a share action in either its long form or its "^s"
        // form; a null string gives false.
        return (interactiveActions != null && (interactiveActions.contains("share_action") || interactiveActions.contains("^s")));
    }
}
