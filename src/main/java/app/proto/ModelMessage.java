/*
 * Generated message type that answers dynamicMethod calls by an integer code. It registers one
 * shared default instance with GeneratedMessage when the class initializes.
 */
package app.proto;

public final class ModelMessage extends GeneratedMessage {

    @Override
    public Object dynamicMethod(int dynamicMethod,
                                Object arg0, Object arg1) {
        // Code 1 gives the byte 1, code 3 the schema info built around DEFAULT_INSTANCE, and code
        // 4 a new instance. Code 5 gives a NestedBuilder built with 1, code 6 the shared default,
        // and any other code reaches the null return.
        switch (dynamicMethod) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{
                    "", "", "", ""
                });
            case 4:
                return new ModelMessage();
            case 5:
                    return new NestedBuilder(1);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    private static final ModelMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ModelMessage();
        GeneratedMessage.registerDefaultInstance(ModelMessage.class, DEFAULT_INSTANCE);
    }

    private int zzb;
    private ModelSpec zze;
    private int zzf;
    private LongStatsMessage zzg;

    public static ModelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
