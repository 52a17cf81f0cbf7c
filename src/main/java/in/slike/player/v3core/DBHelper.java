/*
 * Stores player data in one SQLite database with three tables: queued text entries with a sent
 * flag, serialized objects keyed by media id, and a playback position per media id. Entries go in
 * through addToDB with sent=0. They are read back unsent through readArrayDataFromDB or
 * readDataFromDB, then marked with updateSentDB or removed with delSentDB; cleanAllSents later
 * deletes the marked rows. Resume rows are capped near 100 by evicting the oldest timestamp before
 * inserting. Most data methods open the database, work under a lock, close it, and swallow
 * exceptions, returning false, null, zero or an empty result instead.
 */
package in.slike.player.v3core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.ExistingPeriodicWorkPolicy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import androidx.work.WorkManager;

final class DBHelper extends SQLiteOpenHelper {
    /**
     * Single shared helper, created by get() on first use; the constructor is private.
     */
    private static DBHelper instance;
    private final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    /**
     * readLock and writeLock both refer to the write lock of readWriteLock, so every guarded
     * method excludes every other, reads included. The lock is reentrant, so addToResumeDB can
     * call readAllResumeMedia while holding it.
     */
    private final Lock readLock = readWriteLock.writeLock();
    private final Lock writeLock = readWriteLock.writeLock();
    /**
     * Any change of this number, up or down, makes onUpgrade or onDowngrade drop and recreate all
     * three tables.
     */
    private static final int DATABASE_VERSION = 6;
    private static final String DATABASE_NAME = "slkanadb.db";
    private static final String TABLE_NAME = "slkanadb";
    private static final String TABLE_NAME_MEDIA = "slkmeddb";
    private static final String TABLE_NAME_RESUME_MEDIA = "slkrsmdb";
    private static final String CREATE_STRING = "CREATE TABLE ";
    private static final String DROP_STRING = "DROP TABLE IF EXISTS ";
    /**
     * readArrayDataFromDB and readDataFromDB read ID and entry by column positions 0 and 1, so
     * this column order must stay.
     */
    private static final String SQL_CREATE_ENTRIES = CREATE_STRING + TABLE_NAME + " (" + "ID INTEGER PRIMARY KEY AUTOINCREMENT," + "entry TEXT, sent TINYINT, time INTEGER)";
    private static final String SQL_CREATE_ENTRIES_MEDIA = CREATE_STRING + TABLE_NAME_MEDIA + " (" + "ID INTEGER PRIMARY KEY AUTOINCREMENT, mid VARCHAR(50), entry BLOB, time INTEGER)";
    /**
     * mid is the primary key, so CONFLICT_REPLACE in addToResumeDB overwrites the earlier position
     * for the same media instead of adding a row; readResumeMedia reads position and timestamp as
     * columns 1 and 2.
     */
    private static final String SQL_RESUME_MEDIA = "CREATE TABLE if not exists " + TABLE_NAME_RESUME_MEDIA + " (mid VARCHAR(50) PRIMARY KEY, position INTEGER, timestamp INTEGER)";
    private static final String SQL_DELETE_ENTRIES = DROP_STRING + TABLE_NAME;
    private static final String SQL_DELETE_ENTRIES_MEDIA = DROP_STRING + TABLE_NAME_MEDIA;
    private static final String SQL_DELETE_RESUME_MEDIA = DROP_STRING + TABLE_NAME_RESUME_MEDIA;

    private String TAG = DBHelper.class.getSimpleName();

    /**
     * Media id of the previous addMediaToDB call; a repeat of the same id, ignoring case, is
     * skipped without touching the database.
     */
    private String lastmid = "";

    /**
     * Number of delSentDB calls that reached the two-day purge check.
     */
    private long deleteCounter = 0;

    /**
     * Also requires that the battery is not low; the work itself is done by DBPruneWorker.
     */
    public void createPeriodicPruneActivity(Context ctx){
        // Daily prune job that requires a connected network
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        constraintsBuilder.setRequiresBatteryNotLow(true);
        Constraints constraints = constraintsBuilder.build();
        PeriodicWorkRequest periodicWork =
                (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(DBPruneWorker.class, 1L, TimeUnit.DAYS)
                        .setConstraints(constraints))
                        .addTag("DBPRUNING"))
                        .build();

        // KEEP leaves an already scheduled DBPRUNING job untouched, so calling this on every start
        // does not reset its daily schedule.
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("DBPRUNING", ExistingPeriodicWorkPolicy.KEEP, periodicWork);
    }

    private DBHelper() {
        // Takes its Context from CoreUtilsBase.getLastContextUsingReflection() rather than from a
        // parameter, so get() needs no arguments.
        super(CoreUtilsBase.getLastContextUsingReflection(), DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Deletes the resume rows whose timestamp equals the smallest one and returns how many were
     * removed, or -1 when there is no cursor, no row, or anything throws. The count exceeds 1 when
     * several rows share that timestamp.
     */
    private int deleteLastResumeMedia() {
        int row = -1;
        try {
            readLock.lock();
            SQLiteDatabase mDb = this.getWritableDatabase();
            Cursor cursor = mDb.rawQuery(
                    "SELECT MIN(timestamp) FROM " + TABLE_NAME_RESUME_MEDIA, null);
            if (cursor == null || cursor.getCount() <= 0) return row;
            cursor.moveToFirst();
            // An aggregate query always yields one row, so on an empty table the NULL minimum
            // turns into the text "null" here, the delete matches nothing, and 0 is returned.
            row = mDb.delete(TABLE_NAME_RESUME_MEDIA, "timestamp=?",
                    new String[]{cursor.getString(0) + ""});
            mDb.close();
            return row;
        } catch (Exception e) {
            return row;

        } finally {
            readLock.unlock();
        }
    }

    /**
     * Creates the helper on the first call and returns the same instance afterwards.
     */
    public static DBHelper get() {
        if (instance == null)
            synchronized (DBHelper.class) {
                instance = new DBHelper();
            }

        return instance;
    }

    /**
     * Stores the serialized form of obj under media id entry, updating the existing row for that
     * id or inserting a new one. Returns false for a null obj, an empty id, a repeat of the
     * previous id, or an error; otherwise true.
     */
    public boolean addMediaToDB(String entry, Serializable obj) {
        if (obj == null) {
            return false;
        }

        if (TextUtils.isEmpty(entry)) return false;

        if (lastmid.equalsIgnoreCase(entry)) return false;

        // Set before the write, so even a failed write makes an immediate retry with the same id
        // return false.
        lastmid = entry;

        try {
            writeLock.lock();
            ContentValues v = new ContentValues();
            v.put("mid", entry);
            v.put("entry", CoreUtilsBase.getSerializedString(obj));
            v.put("time", System.currentTimeMillis());

            SQLiteDatabase mDb = this.getWritableDatabase();
            if (mDb == null) return false;
            String whereClause = "mid=?";
            String[] whereArgs = new String[]{entry};

            // rows is 0 when no row has this mid yet, which falls through to replace; because mid
            // is not a unique column, replace then acts as a plain insert.
            int rows = mDb.updateWithOnConflict(TABLE_NAME_MEDIA, v, whereClause, whereArgs, SQLiteDatabase.CONFLICT_IGNORE);

            if (rows <= 0) {
                mDb.replace(TABLE_NAME_MEDIA, null, v);
            }
            mDb.close();
        } catch (Exception e) {
            return false;
        } finally {
            writeLock.unlock();
        }
        return true;
    }

    /**
     * Queues one non-empty text entry with sent=0 and the current time in milliseconds. ID
     * autoincrements, so each call adds a new row even for identical text; errors are ignored.
     */
    public void addToDB(String entry) {
        if (entry == null) {
            return;
        }
        if (entry.isEmpty()) return;

        try {
            writeLock.lock();
            ContentValues v = new ContentValues();
            v.put("entry", entry);
            v.put("sent", 0);
            v.put("time", System.currentTimeMillis());

            SQLiteDatabase mDb = this.getWritableDatabase();
            mDb.insertWithOnConflict(TABLE_NAME, null, v, SQLiteDatabase.CONFLICT_REPLACE);
            mDb.close();
        } catch (Exception e) {

        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Records pos for mid with a timestamp from CoreUtilsBase.getCurrentTimestampInSec(),
     * replacing any earlier row for mid.
     */
    public void addToResumeDB(String mid, long pos) {
        if (mid == null) return;
        if (mid.isEmpty()) return;
        // Inserts while the table holds 100 rows or fewer, so it can reach 101. getResumeRowCount
        // returns 0 on error, which also leads here.
        if (getResumeRowCount() <= 100) {
            try {
                writeLock.lock();
                ContentValues v = new ContentValues();
                v.put("mid", mid);
                v.put("position", pos);
                v.put("timestamp", CoreUtilsBase.getCurrentTimestampInSec());
                SQLiteDatabase mDb = this.getWritableDatabase();
                mDb.insertWithOnConflict(TABLE_NAME_RESUME_MEDIA, null, v, SQLiteDatabase.CONFLICT_REPLACE);
                mDb.close();
                readAllResumeMedia("INSERT");
            } catch (Exception e) {
            } finally {
                writeLock.unlock();
            }
        } else {
            // At 101 rows the oldest row is deleted, and the call repeats once the table holds
            // 100. The retry runs only when exactly one row was deleted; a tie on the oldest
            // timestamp deletes several rows and this position is not saved.
            int lastTimeStamp = deleteLastResumeMedia();
            if (lastTimeStamp == 1) {
                readAllResumeMedia("DELETE");
                addToResumeDB(mid, pos);
            }
        }
    }

    /**
     * Deletes every queued entry, sent or not; returns false only when an exception was caught.
     */
    public boolean cleanAll() {
        try {
            writeLock.lock();
            SQLiteDatabase mdb = this.getWritableDatabase();
            mdb.delete(TABLE_NAME, null, null);
            mdb.close();
        } catch (Exception e) {
            return false;
        } finally {
            writeLock.unlock();
        }

        return true;
    }

    /**
     * Deletes every stored media object, whatever its age.
     */
    public boolean cleanAllMedia() {
        try {
            writeLock.lock();
            SQLiteDatabase mdb = this.getWritableDatabase();
            mdb.delete(TABLE_NAME_MEDIA, null, null);
            mdb.close();
        } catch (Exception e) {
            return false;
        } finally {
            writeLock.unlock();
        }

        return true;
    }

    /**
     * Deletes the entries that updateSentDB marked with sent=1 and leaves unsent ones;
     * DBPruneWorker calls this on each daily run.
     */
    public boolean cleanAllSents(){
        try {
            writeLock.lock();
            SQLiteDatabase mdb = this.getWritableDatabase();
            mdb.delete(TABLE_NAME, "sent=1", null);
            mdb.close();
        } catch (Exception e) {
            return false;
        } finally {
            writeLock.unlock();
        }

        return true;
    }

    /**
     * Deletes the entries with the given IDs, such as those returned by readArrayDataFromDB. Every
     * twentieth call also deletes all entries older than two days, sent or not.
     */
    public boolean delSentDB(Long[] ids) {

        if (ids == null) return false;
        if (ids.length == 0) return false;
        try {
            writeLock.lock();
            SQLiteDatabase mdb = this.getWritableDatabase();
            if (mdb.isOpen()) {
                for (long j : ids) {
                    mdb.delete(TABLE_NAME, "ID=" + j, null);
                }
                // 86400000*2 is 172,800,000 ms, or two days, which fits in an int before it is
                // subtracted from the long time.
                long rowTime2Dlt = System.currentTimeMillis() - (86400000*2);

                // Post-increment tests the old value, so the purge runs when deleteCounter was 0,
                // 20, 40 and so on: on the 1st, 21st and 41st qualifying call.
                if(mdb.isOpen() && ((deleteCounter++)%20)==0){
                    mdb.delete(TABLE_NAME,"time<"+rowTime2Dlt,null);
                }
                mdb.close();
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            writeLock.unlock();
        }
        return true;
    }

    /**
     * Removes the resume row for mid; any exception is swallowed.
     */
    public void deleteResumeMedia(String mid) {
        try {
            readLock.lock();
            SQLiteDatabase mdb = this.getWritableDatabase();
            mdb.delete(TABLE_NAME_RESUME_MEDIA, "mid=?", new String[]{mid});
            mdb.close();
        } catch (Exception e) {
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Counts resume rows by loading all of them into a cursor; any exception gives 0.
     */
    public int getResumeRowCount() {
        long count = 0;
        try {
            readLock.lock();
            SQLiteDatabase mdb = this.getReadableDatabase();
            Cursor cursor = mdb.rawQuery("SELECT * FROM " + TABLE_NAME_RESUME_MEDIA, null);
            if (cursor != null) {
                count = cursor.getCount();
                cursor.close();
                return (int) count;
            } else {
                mdb.close();
                return 0;
            }
        } catch (Exception e) {
        } finally {
            readLock.unlock();
        }
        return 0;
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
        db.execSQL(SQL_CREATE_ENTRIES_MEDIA);
        db.execSQL(SQL_RESUME_MEDIA);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Keeps no data across versions: all three tables are dropped and then rebuilt.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DELETE_ENTRIES);
        db.execSQL(SQL_DELETE_ENTRIES_MEDIA);
        db.execSQL(SQL_DELETE_RESUME_MEDIA);
        onCreate(db);
    }

    /**
     * Deletes media objects stored more than three days ago; DBPruneWorker runs this.
     */
    public void pruneMediaData() {
        try {
            writeLock.lock();
            SQLiteDatabase sdb = getWritableDatabase();
            if (sdb != null) {
                // The time column holds epoch milliseconds, so the cutoff is three days before
                // now, also in milliseconds.
                String whereClause = "time < ?";
                sdb.delete(TABLE_NAME_MEDIA, whereClause,
                        new String[]{String.valueOf(System.currentTimeMillis() - 3L * 86400000L)});
                sdb.close();
            }
        } catch (Exception e) {
        }finally {
            writeLock.unlock();
        }
    }

    /**
     * Walks every resume row, reading each column as a string, then closes the cursor and the
     * database.
     */
    public void readAllResumeMedia(String inorDel) {
        try {
            readLock.lock();
            SQLiteDatabase mdb = this.getReadableDatabase();
            Cursor cursor = mdb.rawQuery("SELECT * FROM " + TABLE_NAME_RESUME_MEDIA, null);
            if (cursor.moveToFirst()) {
                String[] col = cursor.getColumnNames();
                do {
                    for (String key : col) {
                        int columnIndex = cursor.getColumnIndex(key);
                        if (columnIndex >= 0) {
                            String columnName = key;
                            String apos = cursor.getString(columnIndex);
                            String.format("%s : %s \t", columnName, apos);
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            mdb.close();
        } catch (Exception e) {
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Returns the IDs and texts of unsent entries in matching order, so ids[i] belongs to the
     * list's i-th text. If an error occurs before the query, both are empty.
     */
    public Pair<Long[], List<String>> readArrayDataFromDB() {

        List<String> channellist = new ArrayList<>();
        Long[] ids = new Long[0];

        try {
            readLock.lock();
            SQLiteDatabase mdb = this.getReadableDatabase();
            Cursor cursor = mdb.query(TABLE_NAME, null, "sent==0",
                    null, null, null, null);
            int iteration = 0;
            ids = new Long[cursor.getCount()];
            while (cursor.moveToNext()) {
                // Column 1 is entry and column 0 is ID, following the table's declared column
                // order.
                String temp = cursor.getString(1);

                channellist.add(temp);
                ids[iteration++] = cursor.getLong(0);

            }
            cursor.close();
            mdb.close();
        } catch (Exception e) {
        } finally {
            readLock.unlock();
        }

        return Pair.create(ids, channellist);
    }

    /**
     * Counts all queued entries, sent and unsent; returns 0 on error.
     */
    public int readDBCount() {
        int count = 0;
        try {
            readLock.lock();
            SQLiteDatabase mdb = getReadableDatabase();
            Cursor cursor = mdb.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
            cursor.close();
            mdb.close();
        } catch (Exception e) {
            return 0;
        } finally {
            readLock.unlock();
        }

        return count;
    }

    /**
     * Maps ID to text for each unsent entry: the same rows as readArrayDataFromDB, returned as a
     * map.
     */
    public HashMap<Long, String> readDataFromDB() {

        HashMap<Long, String> channellist = new HashMap<>();

        try {
            readLock.lock();
            SQLiteDatabase mdb = this.getReadableDatabase();
            Cursor cursor = mdb.query(TABLE_NAME, null, "sent==0", null,
                    null, null, null);

            while (cursor.moveToNext()) {
                String temp = cursor.getString(1);
                long pos = cursor.getLong(0);
                channellist.put(pos, temp);

            }
            cursor.close();
            mdb.close();
        } catch (Exception e) {
        } finally {
            readLock.unlock();
        }

        return channellist;
    }

    /**
     * Returns the deserialized object from the first row stored under media id entry, or null when
     * the id is empty or absent, or when anything fails.
     */
    public Serializable readMedia(String entry) {

        if (TextUtils.isEmpty(entry)) return null;

        String[] cols = {"entry"};
        String pcol = "mid=?";
        String[] selArgs = {entry};

        try {
            readLock.lock();
            SQLiteDatabase mdb = this.getReadableDatabase();
            if (mdb == null) return null;

            Cursor cursor = mdb.query(TABLE_NAME_MEDIA, cols, pcol,
                    selArgs, null, null, null);

            while (cursor.moveToNext()) {
                byte[] o = cursor.getBlob(0);
                Serializable s = CoreUtilsBase.getSerializedObject(o);
                return s;
            }
            cursor.close();
            mdb.close();
        } catch (Exception e) {
        } finally {
            readLock.unlock();
        }

        return null;
    }

    /**
     * Returns the saved position and its timestamp for mid, or null when there is no row or on
     * error. String.valueOf turns a null mid into the text "null", which is then looked up.
     */
    public Pair<Long, Long> readResumeMedia(String mid) {
        try {
            readLock.lock();
            SQLiteDatabase mdb = this.getReadableDatabase();
            Cursor cursor = mdb.rawQuery(
                    "SELECT * FROM " + TABLE_NAME_RESUME_MEDIA + " where mid=?", new String[]{String.valueOf(mid)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                long pos = cursor.getLong(1);
                long timeStamp= cursor.getLong(2);
                return Pair.create(pos, timeStamp);
            }
            if (cursor != null) {
                cursor.close();
            }
            mdb.close();
        } catch (Exception e) {

        } finally {
            readLock.unlock();
        }
        return null;
    }

    /**
     * Sets sent=1 on each given ID, so readers of unsent rows skip it and cleanAllSents can later
     * remove it.
     */
    public boolean updateSentDB(Long[] ids) {
        if (ids == null) return false;
        if (ids.length == 0) return false;
        try {
            writeLock.lock();
            SQLiteDatabase mdb = this.getWritableDatabase();
            for (Long i : ids) {
                ContentValues args = new ContentValues();
                args.put("sent", 1);
                mdb.update(TABLE_NAME, args, "ID=" + i, null);
            }
            mdb.close();
        } catch (Exception e) {
            return false;
        } finally {
            writeLock.unlock();
        }
        return true;
    }


}
