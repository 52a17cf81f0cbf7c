/*
 * When run on an executor, posts to the main thread and there asks the hub's "tildmp" service to
 * complete its session. A failed lookup is reported to the given reporter.
 */
package app.init;


import app.tracking.ErrorReporter;

public final class SessionEndTask implements Runnable {
    public final TrackerHub hub;
    public final ErrorReporter reporter;

    public final void run() {
        TrackerHub.mainHandler.post(new Runnable() {
            public final void run() {
                hub.getService("tildmp", reporter).dmpcompleteSession();
            }
        });
    }

    public SessionEndTask(TrackerHub trackerHub, SessionEndErrorReporter errorReporter) {
        this.hub = trackerHub;
        this.reporter = errorReporter;
    }
}
