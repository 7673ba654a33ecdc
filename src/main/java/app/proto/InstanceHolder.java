/*
 * Holds one shared SchemaProvider instance in INSTANCE.
 */
package app.proto;

public final class InstanceHolder implements SchemaProvider {
    public static final SchemaProvider INSTANCE = new InstanceHolder();
}
