// Stand-in for the support SQLite database wrapper: the framework database it hands on to.
package db;

import android.database.sqlite.SQLiteDatabase;

public class Database {
    public final SQLiteDatabase database;

    public Database(SQLiteDatabase database) {
        this.database = database;
    }
}
