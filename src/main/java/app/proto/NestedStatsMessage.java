/*
 * Message with an int count, a float score and a nested ClientInfo. The request code is shifted
 * down by one. Code 1 gives byte 1, 3 a MessageInfo over the default instance with four entries, 4
 * a new instance, 5 a MessageSelector and 6 the default. Code 2 or any other code gives null.
 */
package app.proto;

public final class NestedStatsMessage extends GeneratedMessage {

    private static final NestedStatsMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count_;
    private float score_;
    private ClientInfo details_;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ""};
                NestedStatsMessage nestedStatsMessage = DEFAULT_INSTANCE;
                return new MessageInfo(nestedStatsMessage, "", objArr);

            case 3:
                return new NestedStatsMessage();

            case 4:
                return new MessageSelector(13);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    static {
        // Registers the class-load instance that getDefaultInstance returns.
        NestedStatsMessage instance = new NestedStatsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(NestedStatsMessage.class, instance);
    }

    public static NestedStatsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
