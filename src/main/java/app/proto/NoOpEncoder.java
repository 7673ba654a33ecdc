/*
 * Provides a single shared SchemaProvider instance; the class declares no methods of its own.
 */
package app.proto;

public final class NoOpEncoder implements SchemaProvider {
    public static final SchemaProvider ENCODER = new NoOpEncoder();
}
