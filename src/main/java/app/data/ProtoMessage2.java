/*
 * message type with seven private fields whose behaviour is reached through dynamicMethod, which
 * maps its 1-based argument through MethodIndexMap.INDEX and returns a new message, a builder,
 * schema info, the default instance, a lazily made parser, a byte 1 or null.
 */
package app.data;

public final class ProtoMessage2 extends GeneratedMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private static volatile MessageParser<ProtoMessage2> PARSER;
    private int bitField;
    private float scale;
    private boolean visible;
    private int width;
    private int height;
    private int depth;
    private boolean locked;

    static {
        // registers the single default instance with GeneratedMessage when the class loads.
        GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object other) {
        // i is 1-based; an i outside the table throws ArrayIndexOutOfBoundsException, and a mapped
        // value without a case throws UnsupportedOperationException.
        switch (MethodIndexMap.INDEX[i - 1]) {
            case 1:
                return new ProtoMessage2();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FloatFieldInfo.INSTANCE, "", IntFieldInfo.INSTANCE, "", BooleanFieldInfo.INSTANCE, "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // double-checked locking on the volatile PARSER keeps one DefaultParser even when
                // threads race on first use.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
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

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
