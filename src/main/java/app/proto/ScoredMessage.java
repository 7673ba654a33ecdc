/*
 * Message type with an int kind, a float score and two ints, whose default instance is registered
 * at class load. dynamicMethod returns 1 for code 1, schema info using KindEncoder.VERIFIER for
 * code 3, a new message for code 4, a MessageSelector made with 11 for code 5, and the default for
 * code 6.
 */
package app.proto;

public final class ScoredMessage extends GeneratedMessage {
    private static final ScoredMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int kind_;
    private float score_;
    private int x_;
    private int y_;

    public static ScoredMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", KindEncoder.VERIFIER, "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScoredMessage();
            case 4:
                return new MessageSelector(11);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ScoredMessage scoredMessage = new ScoredMessage();
        DEFAULT_INSTANCE = scoredMessage;
        GeneratedMessage.registerDefaultInstance(ScoredMessage.class, scoredMessage);
    }
}
