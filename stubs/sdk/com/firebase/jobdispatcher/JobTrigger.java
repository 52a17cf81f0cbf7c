// Stand-in for the job dispatcher library (not served). Jobs are built and kept; no driver runs them.
package com.firebase.jobdispatcher;

/** When a job may run: a window of seconds from now. */
public class JobTrigger {

    final int windowStart;
    final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }
}
