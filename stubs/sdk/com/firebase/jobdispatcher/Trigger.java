// Stand-in for the job dispatcher library (not served). Jobs are built and kept; no driver runs them.
package com.firebase.jobdispatcher;

/** Makes job triggers. */
public class Trigger {

    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        // Unchecked here; the library rejects a negative start or an end before the start.
        return new JobTrigger(windowStart, windowEnd);
    }
}
