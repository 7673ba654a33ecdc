/*
 * Defines a message type that holds a text label and a float score, with a default instance
 * created and registered when the class loads.
 */
package app.proto;

public final class ScoreRecord extends GeneratedMessage {
    private int bitField;
    private static final ScoreRecord DEFAULT_INSTANCE;
    /**
     * Starts empty rather than null.
     */
    private String label = "";
    private float score;

    @Override
    public final Object dispatch(int op, Object input, Object extra) {
        // Codes 1 to 6 map to cases 0 to 5, and code 5 returns a KeyedBuilder with index 9. Any
        // code out of range returns null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                String str = "";
                Object[] objArray = new Object[]{str, str, str};
                return new NewInstanceMessageInfo(DEFAULT_INSTANCE, "", objArray);
            }
            case 3: {
                return new ScoreRecord();
            }
            case 4: {
                return new KeyedBuilder(9);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static ScoreRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ScoreRecord scoreRecord = new ScoreRecord();
        DEFAULT_INSTANCE = scoreRecord;
        GeneratedMessage.registerDefault(ScoreRecord.class, scoreRecord);
    }
}
