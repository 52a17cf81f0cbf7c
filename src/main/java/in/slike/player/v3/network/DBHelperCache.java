/*
 * A SQLiteOpenHelper that defines no schema of its own. Version changes in either direction leave
 * the existing tables untouched.
 */
package in.slike.player.v3.network;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DBHelperCache extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME_MEDIA = "slkmeddbcache";

    public DBHelperCache(Context context) {
        super(context, TABLE_NAME_MEDIA, null, DATABASE_VERSION);
    }

    /**
     * Empty, so a new database starts with no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Sending a downgrade here prevents the exception that SQLiteOpenHelper throws on
        // downgrade by default.
        onUpgrade(db, oldVersion, newVersion);
    }
}
