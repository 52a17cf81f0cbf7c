// Stand-in for the web-analytics tracker of the play services (its implementation is not served).
// It keeps the screen name and sends no hit.
package com.google.android.gms.analytics;

import java.util.Map;

/** A tracker for one property id; send() drops the hit. */
public class Tracker {

    private final String mTrackingId;
    private String mScreenName;
    private boolean mAdvertisingIdCollection;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        mAdvertisingIdCollection = enabled;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    /**
     * Drops the hit; the library's tracker adds its screen name and sends it.
     */
    public void send(Map<String, String> params) {
    }
}
