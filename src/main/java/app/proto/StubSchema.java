/*
 * Implements SchemaProvider with no members of its own, shared through static INSTANCE.
 */
package app.proto;

public final class StubSchema implements SchemaProvider {
    public static final SchemaProvider INSTANCE = new StubSchema();
}
