/*
 * Generated message type that answers dynamicMethod calls by an integer code. It registers one
 * shared default instance with GeneratedMessage when the class initializes.
 */
package app.proto;

public final class ConfigMessage2 extends GeneratedMessage {

    @Override
    public Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Code 1 gives the byte 1, code 3 the schema info built around DEFAULT_INSTANCE, and code
        // 4 a new instance. Code 5 gives a MessageSelector built with 8, code 6 the shared
        // default, and every other code gives null.
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {
                            "",
                            "",
                            "",
                            "",
                        });
            case 4:
                return new ConfigMessage2();
            case 5:
                return new MessageSelector(8);
            case 6: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }

    private static final ConfigMessage2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigMessage2();
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    private int zzb;
    private ListAccessor zze;
    private EventMessage zzf;
    private OptionsMessage zzg;

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
