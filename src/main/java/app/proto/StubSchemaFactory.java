/*
 * Implements SchemaProvider without own members, exposing one shared static INSTANCE.
 */
package app.proto;

public final class StubSchemaFactory implements SchemaProvider {
    public static final SchemaProvider INSTANCE = new StubSchemaFactory();
}
