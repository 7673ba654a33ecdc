/*
 * Generated message type that answers dynamicMethod calls by an integer code. It registers one
 * shared default instance with GeneratedMessage when the class initializes.
 */
package app.proto;

public final class SmallMessage extends GeneratedMessage {

    @Override
    public Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
                // Code 1 gives the byte 1, code 3 the schema info built around DEFAULT_INSTANCE
                // with three entries, and code 4 a new instance. Code 5 gives a MessageBuilder
                // built with 1, code 6 the shared default, and any other code reaches the null
                // return.
                switch (methodToInvoke) {
                    case 1:
                        return (byte) 1;
                    case 3:
                        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {
                            "",
                            "",
                            ""
                        });
                    case 4:
                        return new SmallMessage();
                    case 5:
                        return new MessageBuilder(1);
                    case 6: {
                        return DEFAULT_INSTANCE;
                    }
                }
        return null;
    }
    private static final SmallMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SmallMessage();
        GeneratedMessage.registerDefaultInstance(SmallMessage.class, DEFAULT_INSTANCE);
    }
    private int zzb;
    private int zzf;
    private String zze = "";

    public static SmallMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
