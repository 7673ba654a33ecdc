// Stand-in for the support SQLite open helper type and its callback.
package db;

public interface DatabaseHelper {
    abstract class Callback {
    }
}
