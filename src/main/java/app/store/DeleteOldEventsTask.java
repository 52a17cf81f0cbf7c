/*
 * Deletes stored events older than a cutoff inside a LogStore transaction. It first counts the
 * rows to be removed per transport and reports them as dropped through ResultHandler, then returns
 * the number of deleted rows.
 */
package app.store;

import android.database.sqlite.SQLiteDatabase;

public final class DeleteOldEventsTask implements LogStore.TransactionTask {
    public final LogStore store;
    public final long cutoffMillis;

    public DeleteOldEventsTask(LogStore logStore, long cutoffMillis) {
        this.store = logStore;
        this.cutoffMillis = cutoffMillis;
    }

    @Override
    public final Object apply(Object obj) {
        LogStore store = this.store;
        long cutoffMillis = this.cutoffMillis;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // One bind argument serves both statements, so the count and the delete cover the same
        // rows: a cutoff of 1000 removes timestamp_ms 999 but keeps 1000.
        String[] args = {String.valueOf(cutoffMillis)};
        // Records the dropped events per transport before deleting them.
        LogStore.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new ResultHandler(store, 0));
        return database.delete("events", "timestamp_ms < ?", args);
    }
}
