/*
 * FULL_SCHEMA is built by reflection from the full protobuf runtime class and is null if loading
 * or constructing that class throws. LITE_SCHEMA is constructed directly.
 */
package app.proto;

public abstract class MapSchemas {
    public static final MapSchema FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final MapSchema LITE_SCHEMA = new MapSchema();

    private static MapSchema loadSchemaForFullRuntime() {
        try {
            Class<?> clazz =
                    Class.forName("com.google.protobuf.MapFieldSchemaFull");
            return (MapSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
