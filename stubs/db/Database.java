// Stand-in for the support SQLite database wrapper that TaggedHolder (kind 8) hands out.
package db;

public class Database {
}
