// Stand-in for the job dispatcher library (not served). Jobs are built and kept; no driver runs them.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that runs a dispatched job. */
public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        // Binds nothing, unlike the library's service, which returns its binder.
        return null;
    }
}
