// Stand-in for the framework open helper's reference to its wrapped database.
package dbframework;

public class DatabaseRef {
}
