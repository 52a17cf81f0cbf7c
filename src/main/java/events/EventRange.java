/*
 * An immutable pair of longs: both ids are final and set once in the constructor, so a range never
 * changes after creation.
 */
package events;

/**
 * Where a batch of stored analytics events starts: the id of its first event and the session it
 * belongs to (app.store.IdCursorMapper reads it from the store).
 */
public final class EventRange {
    public final long eventId;
    public final long sessionId;

    public EventRange(long eventId, long sessionId) {
        this.eventId = eventId;
        this.sessionId = sessionId;
    }
}
