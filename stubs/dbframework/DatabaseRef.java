// Stand-in for the framework open helper's reference to its wrapped database.
package dbframework;

import db.Database;

public class DatabaseRef {
    public Database database;
}
