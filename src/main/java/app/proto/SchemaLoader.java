/*
 * Picks schema implementations at class load. FULL_SCHEMA is created reflectively from the full
 * protobuf runtime and stays null if any exception occurs, while LITE_SCHEMA is always a new
 * SchemaImpl.
 */
package app.proto;

public abstract class SchemaLoader {
    public static final SchemaImpl FULL_SCHEMA;
    public static final SchemaImpl LITE_SCHEMA;

    static {
        SchemaImpl fullSchema = null;
        try {
            fullSchema = (SchemaImpl) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // left null when the class cannot be created
        }
        FULL_SCHEMA = fullSchema;
        LITE_SCHEMA = new SchemaImpl();
    }
}
