/*
 * Turns each row of an events cursor into a PersistedEvent and appends it to the caller's list,
 * tagging every event with the same transport context. Columns are read by position: 0 id, 1
 * transport name, 2 event time, 3 uptime, 4 encoding, 5 inline payload, 6 optional code, 7 inline
 * flag. When a payload is not inline, its bytes are rebuilt from event_payloads through
 * MixedFactory kind 1. apply returns null; the filled list is the result.
 */
package app.store;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EventLoader implements LogStore.TransactionTask {
    public final LogStore store;
    /**
     * Owned by the caller; apply only appends, so earlier contents are kept.
     */
    public final List events;
    public final TransportContext context;

    public EventLoader(LogStore logStore, ArrayList events, TransportContext context) {
        this.store = logStore;
        this.events = events;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        LogStore store = this.store;
        List events = this.events;
        TransportContext context = this.context;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // A non-zero flag means the whole payload blob sits in column 5 of this same row.
            boolean inlinePayload = cursor.getInt(7) != 0;
            EventInternal.Builder builder = EventInternal.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            if (inlinePayload) {
                String encoding = cursor.getString(4);
                // A null encoding column falls back to LogStore.DEFAULT_ENCODING.
                builder.setEncodedPayload(new EncodedPayload(encoding == null ? LogStore.DEFAULT_ENCODING : Encoding.of(encoding), cursor.getBlob(5)));
            } else {
                // The payload is stored in chunks in a separate table.
                String encoding = cursor.getString(4);
                // Chunks are read in sequence_num order and joined, so chunks of 3 and 2 bytes
                // give one 5-byte payload; this nested query runs while the outer cursor is still
                // open.
                builder.setEncodedPayload(new EncodedPayload(encoding == null ? LogStore.DEFAULT_ENCODING : Encoding.of(encoding), (byte[]) LogStore.withCursor(store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), new MixedFactory(1))));
            }
            // When column 6 is SQL NULL the code is left unset.
            if (!cursor.isNull(6)) {
                builder.setCode(cursor.getInt(6));
            }
            EventInternal record = builder.build();
            events.add(PersistedEvent.create(id, context, record));
        }
        return null;
    }
}
