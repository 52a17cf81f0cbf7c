/*
 * Carries one named event and its data. When an executor runs it, it posts to the main thread, and
 * there the hub's "tildmp" service receives the event through dmpEvent.
 */
package app.init;

import app.tracking.ErrorReporter;

public final class EventTask implements Runnable {
	public final String eventName;
	public final String eventData;
	public final TrackerHub hub;
	public final ErrorReporter reporter;

	public final void run() {
		// The service is looked up and called on the main looper, not on the executor's thread.
		TrackerHub.mainHandler.post(new Runnable() {
			public final void run() {
                hub.getService("tildmp", reporter).dmpEvent(EventTask.this.eventName, EventTask.this.eventData);
			}
		});
	}

	public EventTask(TrackerHub trackerHub, ErrorReporter errorReporter, String str, String str2) {
		this.hub = trackerHub;
		this.reporter = errorReporter;
		this.eventName = str;
		this.eventData = str2;
	}
}
