// Stand-in for the job dispatcher library (not served). Jobs are built and kept; no driver runs them.
package com.firebase.jobdispatcher;

import android.content.Context;

/** The driver made from the app's context. */
public class GooglePlayDriver {

    private final Context context;

    public GooglePlayDriver(Context context) {
        // Talks to no Play services scheduler, unlike the library's driver.
        this.context = context;
    }
}
