/*
 * Job entry point that starts LockScreenService only when the "LockScreenEnabled" preference is
 * true (false when unset).
 */
package com.ixvevel.indiatimes.lockscreenwidget;

import android.content.Intent;

import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.JobParameters;
import com.ixvevel.indiatimes.util.SharedPreference;

public class LockScreenSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobparameters) {

        if(SharedPreference.getBooleanPrefrences(getApplicationContext(),
                "LockScreenEnabled",false)){
            startService(new Intent(getApplicationContext(),LockScreenService.class));
            try {
                wait(60*1000);
            }catch (Exception e){

            }
        }
        // Returning false tells the dispatcher no work is still running, so jobFinished is never
        // called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobparameters) {
        stopService(new Intent(getApplicationContext(),LockScreenService.class));
        // Returning false asks the dispatcher not to retry the stopped run.
        return false;
    }
}
