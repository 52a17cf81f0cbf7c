// Stand-in for the push-messaging SDK (not served). It registers nothing and receives no push;
// the push settings are kept in memory.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.PushManager;

/** The SDK's single instance, made by takeOff(). */
public class UAirship {

    private static UAirship sShared;
    private final PushManager pushManager = new PushManager();

    public static boolean isFlying() {
        return sShared != null;
    }

    public static synchronized UAirship shared() {
        // Makes it even without takeOff; the SDK's shared() throws then.
        if (sShared == null) {
            sShared = new UAirship();
        }
        return sShared;
    }

    public static void takeOff(Application application, OnReadyCallback callback) {
        UAirship airship = shared();
        if (callback != null) {
            callback.onAirshipReady(airship);
        }
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    /** Told when the SDK is ready. */
    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }
}
