/*
 * Member-free SchemaProvider implementation, reachable through its shared static INSTANCE field.
 */
package app.proto;

public final class StubSchemaLoader implements SchemaProvider {
    public static final SchemaProvider INSTANCE = new StubSchemaLoader();
}
