/*
 * Defines a message type that wraps one ScoreRecord, with a default instance created and
 * registered when the class loads.
 */
package app.proto;

public final class ResultWrapper extends GeneratedMessage {
    private static final ResultWrapper DEFAULT_INSTANCE;
    private int bitField;
    private ScoreRecord score;

    @Override
    public final Object dispatch(int op, Object input, Object extra) {
        // Operation codes 1 to 6 map to cases 0 to 5: a constant byte 1, null, layout info, a new
        // instance, a SwitchBuilder with index 13, and the default. Any other code returns null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objArray = new Object[]{"", ""};
                return new NewInstanceMessageInfo(DEFAULT_INSTANCE, "", objArray);
            }
            case 3: {
                return new ResultWrapper();
            }
            case 4: {
                return new SwitchBuilder(13);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static ResultWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ResultWrapper resultWrapper = new ResultWrapper();
        DEFAULT_INSTANCE = resultWrapper;
        GeneratedMessage.registerDefault(ResultWrapper.class, resultWrapper);
    }
}
