// Stand-in for the framework-backed support SQLite open helper (TaggedHolder kind 8); opening its database is not rebuilt, as no job uses one.
package dbframework;

import android.content.Context;

import db.Database;
import db.DatabaseHelper;

public class OpenHelper {
    public OpenHelper(Context context, String name, DatabaseRef[] refs, DatabaseHelper.Callback callback) {
    }

    public Database getWritableDatabase() {
        throw new UnsupportedOperationException();
    }
}
