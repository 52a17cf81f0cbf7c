/*
 * Runs queued background work one job at a time, in submission order, then hands each job's
 * completion to the main thread.
 */
package com.library.managers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the feed manager's jobs in order on one background thread; each job's completion runs on
 * the main thread.
 */
public class TaskManager {

    private static TaskManager mInstance;
    /**
     * With a single thread, a job starts only after the previous job's doBackGroundTask has
     * returned.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized TaskManager getInstanse() {
        if (mInstance == null) {
            mInstance = new TaskManager();
        }
        return mInstance;
    }

    public void queueJob(final TaskListner listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                listener.doBackGroundTask();
                // The completion is posted only after doBackGroundTask returns normally; if it
                // throws, onBackGroundTaskCompleted never runs for that job.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onBackGroundTaskCompleted();
                    }
                });
            }
        });
    }

    public interface TaskListner {
        void doBackGroundTask();

        void onBackGroundTaskCompleted();
    }
}
