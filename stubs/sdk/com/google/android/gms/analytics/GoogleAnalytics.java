// Stand-in for the web-analytics client of the play services (its implementation is not served).
// It keeps its settings and hands out trackers that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

/** The analytics client: one per process, keeping the dry-run and opt-out settings. */
public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;
    private boolean mDryRun;
    private boolean mAppOptOut;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /**
     * Trackers made here never send; the library's trackers send unless dry run or opt-out is on.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public void setDryRun(boolean dryRun) {
        mDryRun = dryRun;
    }

    public void setAppOptOut(boolean optOut) {
        mAppOptOut = optOut;
    }
}
