/*
 * Message with an int count and a float score; FieldTypes.FLOAT appears among its MessageInfo
 * entries.
 */
package app.proto;

public final class ScoreMessage extends GeneratedMessage {

    private static final ScoreMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count_;
    private float score_;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Example: dynamicMethod(5, ...) hits case 4 and returns a new MessageFactory(2), while
        // dynamicMethod(2, ...) matches no case and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", FieldTypes.FLOAT, ""};
                ScoreMessage scoreMessage = DEFAULT_INSTANCE;
                return new MessageInfo(scoreMessage, "", objArr);

            case 3:
                return new ScoreMessage();

            case 4:
                return new MessageFactory(2);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is set before registerDefaultInstance, so both refer to one object.
        ScoreMessage instance = new ScoreMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ScoreMessage.class, instance);
    }

    public static ScoreMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
