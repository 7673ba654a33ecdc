/*
 * Message type holding an int count, a boolean flag and two nested messages, with its default
 * instance created and registered at class load. dynamicMethod maps shifted codes to answers: code
 * 1 returns 1, code 3 builds schema info, code 4 a new message, code 5 a MessageSelector made with
 * 5, and code 6 the default.
 */
package app.proto;

public final class MessageWithSubmessages extends GeneratedMessage {
    private static final MessageWithSubmessages DEFAULT_INSTANCE;
    private int bitField0;
    private int count_;
    private boolean enabled_;
    private NestedStatsMessage otherMessage_;
    private SubStatsMessage subMessage_;

    public static MessageWithSubmessages getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", EventLevel.VERIFIER, "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageWithSubmessages();
            case 4:
                return new MessageSelector(5);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Code 2 and codes above 6 return null.
                return null;
        }
    }

    static {
        MessageWithSubmessages messageWithSubmessages = new MessageWithSubmessages();
        DEFAULT_INSTANCE = messageWithSubmessages;
        GeneratedMessage.registerDefaultInstance(MessageWithSubmessages.class, messageWithSubmessages);
    }
}
