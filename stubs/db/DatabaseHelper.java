// Stand-in for the support SQLite open helper type and its callback (schema version, create and upgrade).
package db;

public interface DatabaseHelper {
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(Database db);

        public abstract void onUpgrade(Database db, int oldVersion, int newVersion);
    }
}
