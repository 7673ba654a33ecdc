/*
 * Generated message type that answers dynamicMethod calls by an integer code. It registers one
 * shared default instance with GeneratedMessage when the class initializes.
 */
package app.proto;

public final class StatusMessage extends GeneratedMessage {

    @Override
    public Object dynamicMethod(int methodToInvoke,
                                Object arg0,
                                Object arg1) {
        // Code 1 gives the byte 1, and code 3 the schema info, whose third entry is
        // CodeVerifier.INSTANCE. Code 4 gives a new instance, code 5 a MessageFactory built with
        // 7, and code 6 the shared default. Any other code reaches the null return.
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;

            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{
                "",
                "",
                CodeVerifier.INSTANCE,
                "",
                "",
                        });
            case 4:
                return new StatusMessage();
            case 5:
                return new MessageFactory(7);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    private static final StatusMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StatusMessage();
        GeneratedMessage.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    private int zzb;
    private int zze;
    private boolean zzf;
    private String zzg = "";

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
