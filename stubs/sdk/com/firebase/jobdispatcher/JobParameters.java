// Stand-in for the job dispatcher library (not served). Jobs are built and kept; no driver runs them.
package com.firebase.jobdispatcher;

/** What a job service is told about the job it runs. */
public interface JobParameters {
    String getTag();
}
