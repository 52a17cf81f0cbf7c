// Stand-in for the job dispatcher library (not served). Jobs are built and kept; no driver runs them.
package com.firebase.jobdispatcher;

import java.util.ArrayList;
import java.util.List;

/** Keeps the scheduled jobs; cancelAll() drops them. */
public class FirebaseJobDispatcher {

    public static final int SCHEDULE_RESULT_SUCCESS = 0;

    private final GooglePlayDriver driver;
    private final List<Job> jobs = new ArrayList<Job>();

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * Only keeps the job; the library hands it to the driver to run.
     */
    public int schedule(Job job) {
        jobs.add(job);
        return SCHEDULE_RESULT_SUCCESS;
    }

    public int cancelAll() {
        jobs.clear();
        return 0;
    }
}
