/*
 * Exposes one shared instance, which VersionMessage places in its MessageInfo entries.
 */
package app.proto;

public final class NullEncoder implements SchemaProvider {
    public static final SchemaProvider ENCODER = new NullEncoder();
}
