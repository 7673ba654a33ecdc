// Stand-in for the framework-backed support SQLite open helper (TaggedHolder kind 8): a SQLiteOpenHelper handing its calls to the callback.
package dbframework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import db.Database;
import db.DatabaseHelper;

public class OpenHelper {
    public final DatabaseRef[] refs;
    public final DatabaseHelper.Callback callback;
    public final SQLiteOpenHelper helper;

    public OpenHelper(Context context, String name, DatabaseRef[] refs, final DatabaseHelper.Callback callback) {
        this.refs = refs;
        this.callback = callback;
        this.helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }
        };
    }

    public Database wrap(SQLiteDatabase db) {
        if (refs[0] == null) {
            refs[0] = new DatabaseRef();
        }
        if (refs[0].database == null || refs[0].database.database != db) {
            refs[0].database = new Database(db);
        }
        return refs[0].database;
    }

    public Database getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }
}
