/*
 * Shared constants for live-event handling: a log tag, readable status messages and integer status
 * codes.
 */
package in.slike.player.v3core.livehandling;

public class LiveStatusConstants {
    public static final String TAG_LIVE = "slike-live-handling";

    public interface LiveStatusMessage {
        String event_ended = "Event ended";
        String event_not_started_yet = "Event not started";
        String event_paused = "Event paused";
        String event_running = "Event running";
    }

    /**
     * The codes are: ended 0, running 1, paused 2, not started -1.
     */
    public interface LiveStatus {
        int LIVE_PLAYBACK_ENDED = 0;
        int LIVE_PLAYBACK_RUNNING = 1;
        int LIVE_PLAYBACK_PAUSED = 2;
        int LIVE_PLAYBACK_NOT_STARTED = -1;
    }
}
