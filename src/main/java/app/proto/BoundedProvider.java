/*
 * SchemaProvider with no members beyond one shared INSTANCE created at class load.
 */
package app.proto;

public final class BoundedProvider implements SchemaProvider {
   public static final SchemaProvider INSTANCE = new BoundedProvider();
}
