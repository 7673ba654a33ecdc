/*
 * Message type with a single int value and a default instance registered at class load;
 * dynamicMethod returns 1 for code 1, schema info for code 3, a new message for code 4, a
 * ValueMessageHelper made with 0 for code 5, the default for code 6, and null otherwise.
 */
package app.proto;

public final class ValueMessage extends GeneratedMessage {
    private static final ValueMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int value_;

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageHelper(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ValueMessage defaultInstance = new ValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ValueMessage.class, defaultInstance);
    }
}
