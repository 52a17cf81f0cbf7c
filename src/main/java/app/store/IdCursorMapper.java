/*
 * Maps the first row of a cursor to an EventRange built from the id in column 0 and the session id
 * fixed at construction.
 */
package app.store;

import android.database.Cursor;

import events.EventRange;

public final class IdCursorMapper implements LogStore.TransactionTask {
    public final long sessionId;

    @Override
    public final Object apply(Object obj) {
        long sessionId = this.sessionId;
        Cursor cursor = (Cursor) obj;
        // The cursor must hold at least one row, because the moveToNext result is not checked
        // before column 0 is read.
        cursor.moveToNext();
        long eventId = cursor.getLong(0);
        return new EventRange(eventId, sessionId);
    }

    public IdCursorMapper(long sessionId) {
        super();
        this.sessionId = sessionId;
    }
}
