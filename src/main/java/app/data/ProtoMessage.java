/*
 * Message class that answers every request through dynamicMethod. It maps the request number
 * through EnumSwitchMap to a case that returns a new message, a builder, message info, the shared
 * default instance, a lazily made parser, a byte or null. The static block creates the default
 * instance and registers it.
 */
package app.data;

public final class ProtoMessage extends GeneratedMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<ProtoMessage> parser;
    private int bitField;
    private int firstValue;
    private int secondValue;

    @Override
    public final Object dynamicMethod(int method, Object argument, Object extraArgument) {
        // For example, method 4 reads ordinalMap[3] = 1 and returns a new ProtoMessage, and method
        // 1 reads ordinalMap[0] = 6 and returns the byte 1.
        switch (EnumSwitchMap.ordinalMap[method - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new MessageBuilder(1);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser field is read into a local, then read again under the class lock, so
                // only one DefaultParser is ever stored.
                MessageParser<ProtoMessage> messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // This runs once, when the class is initialized, so getDefaultInstance and case 4 always
        // return the same object.
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
