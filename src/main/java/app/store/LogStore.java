/*
 * Holds one SQLiteDatabase that the caller passes in; the store runs statements on it but never
 * opens or closes it. Query tasks get the database through getDatabase and read their results
 * inside withCursor, which closes the cursor afterwards.
 */
package app.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Objects;

import logging.Logger2;

/**
 * The local store of analytics transport events: an SQLite database with the events
 * (table events), their payloads in chunks (event_payloads) and the count of events dropped per
 * transport and reason (log_event_dropped). The tasks of this package (DeleteOldEventsTask,
 * EventLoader, IdCursorMapper, MixedFactory, ResultHandler) run their queries against it.
 */
public class LogStore {
    /** The encoding of an event whose row names none. */
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    public static final Logger2.AppLogger LOGGER = Logger2.logger;

    private final SQLiteDatabase database;

    public LogStore(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** A step run on a database or a cursor of it; its result is handed back to the caller. */
    public interface TransactionTask {
        Object apply(Object obj);
    }

    /** Runs the task on the cursor and closes the cursor, whatever the task does. */
    public static Object withCursor(Cursor cursor, TransactionTask task) {
        // The finally block closes the cursor even when apply throws, and the exception still
        // reaches the caller; anything the task reads from the cursor must be copied out before
        // apply returns.
        try {
            return task.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the events dropped for the transport and reason. */
    public void recordDroppedEvents(long count, LogEventDropped.Reason reason, String transportName) {
        Object[] key = {transportName, reason.getNumber()};
        // INSERT OR IGNORE adds a zero row only when the insert breaks no constraint, so with a
        // unique key on log_source and reason the row is made once per pair. The UPDATE then adds
        // count: 3 on a fresh pair gives 0 + 3 = 3, and a later 2 gives 5.
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)", key);
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, transportName, reason.getNumber()});
    }

    /** One metadata entry of an event: a key and its value; equal entries count once in a set. */
    public static final class Record {
        public final String key;
        public final String value;

        public Record(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            // Objects.equals lets a null key or value compare without throwing, and hashCode
            // hashes the same two fields, so equal entries agree.
            return o instanceof Record && Objects.equals(key, ((Record) o).key) && Objects.equals(value, ((Record) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }
}
