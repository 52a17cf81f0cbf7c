package com.ixvevel.indiatimes.activities;

import android.content.Context;
import android.util.Log;

import com.ixvevel.indiatimes.util.SharedPreference;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.push.PushMessage;
import com.urbanairship.UAirship;

public class UAReceiver extends AirshipReceiver {

    private static final String TAG = "SampleAirshipReceiver";

    @Override
    protected void onChannelRegistrationFailed(Context context) {
        Log.i(TAG, "Channel registration failed.");
    }

    @Override
    protected void onNotificationDismissed(Context context, NotificationInfo notificationInfo) {
        Log.i(TAG, "Notification dismissed. Alert: " + notificationInfo.getMessage().getAlert() + ". Notification ID: " + notificationInfo.getNotificationId());
    }

    @Override
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        Log.i(TAG, "Notification opened. Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());
        // The stored count goes down on every open and up on every receive with no lower bound, so
        // it can become negative.
        int notification_count = SharedPreference.getIntPrefrences(context,"notification_count",0);
        SharedPreference.writeToPrefrences(context,"notification_count",notification_count - 1);

        // Returns true only when the message has at least one entry in this collection.
        return notificationInfo.getMessage().getActions().size() > 0;
    }

    /**
     * Called when a push notification is posted.
     *
     * @param context      A Context.
     * @param notification The posted notification.
     */
    @Override
    protected void onNotificationPosted(Context context, NotificationInfo notification) {
        PushMessage message = notification.getMessage();
        int notificationId = notification.getNotificationId();

        Log.i(TAG, "Notification posted. Alert: " + message.getAlert() + ". NotificationId: " + notificationId);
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
        Log.i(TAG, "Received push message. Alert: " + message.getAlert() + ". posted notification: " + notificationPosted);
        int notification_count = SharedPreference.getIntPrefrences(context,"notification_count",0);
        // Every received push adds one, whether or not a notification was posted.
        SharedPreference.writeToPrefrences(context,"notification_count",notification_count + 1);


        // This chained call runs only when no notification was posted.
        if (!notificationPosted) {
            Log.i(TAG, "notification was NOT posted: " + message);
            UAirship.shared().getPushManager().editTags().apply();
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
    protected boolean onNotificationOpened(Context context, NotificationInfo notification, ActionButtonInfo actionButtonInfo) {
        Log.i(TAG, "Notification action button opened. Button ID: " + actionButtonInfo.getButtonId() + ". NotificationId: " + notification.getNotificationId());

        int notification_count = SharedPreference.getIntPrefrences(context,"notification_count",0);
        // Opening from an action button also lowers the count, like a plain open.
        SharedPreference.writeToPrefrences(context,"notification_count",notification_count - 1);

        String interactiveActions = notification.getMessage().getInteractiveActionsPayload();
        Log.i(TAG,"Interactive actions should be here"+interactiveActions);
        // True when the action string names a share action in either its long form or its "^s"
        // form; a null string gives false.
        return (interactiveActions != null && (interactiveActions.contains("share_action") || interactiveActions.contains("^s")));
    }
}
