/*
 * Message type with a default instance registered when the class loads. dynamicMethod returns 1
 * for code 1, schema info for code 3, a fresh message for code 4, a NestedMessageHelper made with
 * 2 for code 5, and the default for code 6.
 */
package app.proto;

public final class NestedMessage extends GeneratedMessage {
    private static final NestedMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count_;
    private LongStatsMessage extra_;
    private MessageWithSubmessages subMessage_;

    public static NestedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new NestedMessage();
            case 4:
                return new NestedMessageHelper(2);
            case 5:
                return DEFAULT_INSTANCE;
            // Code 2 and codes above 6 get null.
            default:
                return null;
        }
    }

    static {
        NestedMessage nestedMessage = new NestedMessage();
        DEFAULT_INSTANCE = nestedMessage;
        GeneratedMessage.registerDefaultInstance(NestedMessage.class, nestedMessage);
    }
}
