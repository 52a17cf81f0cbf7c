/*
 * Keeps background jobs on a stack served by one worker thread that is started on demand, and
 * posts each job's completion to the main thread. queueJob and work share the job list, the set of
 * waiting or running keys, and the worker reference, all guarded by the object's lock.
 */
package com.library.managers;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * Runs the image loader's jobs on one background thread, newest first, so the images of what is
 * on screen now come before older requests. A job for a key already waiting is dropped unless
 * several calls for it are allowed. Each job's completion runs on the main thread.
 */
public class TaskManagerLIFO {

    private final LinkedList<Job> mJobs = new LinkedList<Job>();
    private final HashSet<String> mKeys = new HashSet<String>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Thread mWorker;

    public synchronized void queueJob(TaskListner listener, String key, boolean isMultipleCallAllowed) {
        // A key stays in mKeys from queueing until its job has run, so a second call for that key
        // in the meantime is dropped. A null key is never deduplicated.
        if (!isMultipleCallAllowed && key != null && mKeys.contains(key)) {
            return;
        }
        if (key != null) {
            mKeys.add(key);
        }
        // addFirst here and removeFirst in work give last-in, first-out order: A, B and C queued
        // while a job runs will execute as C, B, A.
        mJobs.addFirst(new Job(listener, key));
        // work clears mWorker under this same lock when it finds the list empty. A job added here
        // is therefore either taken by the running worker or starts a new one.
        if (mWorker == null) {
            mWorker = new Thread(new Runnable() {
                @Override
                public void run() {
                    work();
                }
            }, "TaskManagerLIFO");
            mWorker.start();
        }
    }

    private void work() {
        while (true) {
            final Job job;
            synchronized (this) {
                if (mJobs.isEmpty()) {
                    mWorker = null;
                    return;
                }
                job = mJobs.removeFirst();
            }
            // The job runs outside the lock, so queueJob can keep adding work meanwhile.
            job.listener.doBackGroundTask();
            synchronized (this) {
                if (job.key != null) {
                    mKeys.remove(job.key);
                }
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    job.listener.onBackGroundTaskCompleted();
                }
            });
        }
    }

    private static class Job {
        final TaskListner listener;
        final String key;

        Job(TaskListner listener, String key) {
            this.listener = listener;
            this.key = key;
        }
    }

    public interface TaskListner {
        void doBackGroundTask();

        void onBackGroundTaskCompleted();
    }
}
