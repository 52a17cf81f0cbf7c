/*
 * Runs the hub's second service-loading pass. The executor runs this task, which then posts to the
 * main thread, where loadServices is called with finalInit set to true.
 */
package app.init;

import java.util.HashMap;

public final class InitTask implements Runnable {
    public final HashMap<String, HashMap<String, String>> config;
    public final TrackerHub hub;

    public final void run() {
        TrackerHub.mainHandler.post(new Runnable() {
            public final void run() {
                InitTask.this.hub.loadServices(InitTask.this.config, true);
            }
        });
    }

    public InitTask(HashMap hashMap, TrackerHub trackerHub) {
        this.hub = trackerHub;
        this.config = hashMap;
    }
}
