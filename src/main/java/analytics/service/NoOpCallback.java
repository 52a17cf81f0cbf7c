/*
 * A shared single instance of an event callback whose handle method always throws
 * NullPointerException.
 */
package analytics.service;

import events.EventCallback;
import events.EventPayload;

public final class NoOpCallback implements EventCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void handle(EventPayload exception) {
        throw null;
    }
}
