/*
 * Holds a single shared SchemaProvider INSTANCE, which is created once in the static initializer.
 */
package app.proto;

public final class DefaultSerializer implements SchemaProvider {
    public static final SchemaProvider INSTANCE;

    static {
        INSTANCE = new DefaultSerializer();
    }
}
