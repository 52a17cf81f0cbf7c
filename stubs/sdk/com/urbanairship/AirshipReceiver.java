// Stand-in for the push-messaging SDK (not served). It registers nothing and receives no push;
// the push settings are kept in memory.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.urbanairship.push.PushMessage;

/** The app's receiver of push events; with no push service, no event comes. */
public class AirshipReceiver extends BroadcastReceiver {

    /**
     * Empty, so none of the callbacks below is ever called; the SDK's receiver passes each push
     * intent on to them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    protected void onChannelRegistrationFailed(Context context) {
    }

    protected void onNotificationDismissed(Context context, NotificationInfo notificationInfo) {
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo,
            ActionButtonInfo actionButtonInfo) {
        return false;
    }

    protected void onNotificationPosted(Context context, NotificationInfo notificationInfo) {
    }

    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
    }

    /** A posted notification: its message and id. */
    public static class NotificationInfo {
        private final PushMessage message;
        private final int notificationId;

        public NotificationInfo(PushMessage message, int notificationId) {
            this.message = message;
            this.notificationId = notificationId;
        }

        public PushMessage getMessage() {
            return message;
        }

        public int getNotificationId() {
            return notificationId;
        }
    }

    /** The action button of a notification that was tapped. */
    public static class ActionButtonInfo {
        private final String buttonId;

        public ActionButtonInfo(String buttonId) {
            this.buttonId = buttonId;
        }

        public String getButtonId() {
            return buttonId;
        }
    }
}
