/*
 * Defines a message type that holds two int codes and a list of entries, with a default instance
 * registered when the class loads. Its dispatch method answers operation codes 1 to 6, and op 5
 * returns an IndexedBuilder with index 2.
 */
package app.proto;

public final class PhaseRecord extends GeneratedMessage {
    private int bitField;
    private int startCode;
    private static final PhaseRecord DEFAULT_INSTANCE;
    /**
     * Starts as the shared ObjectArrayList.EMPTY, so a new record begins with no entries.
     */
    private ByteSink entries = ObjectArrayList.EMPTY;
    private int endCode;

    @Override
    public final Object dispatch(int op, Object input, Object extra) {
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                String str = "";
                // The layout array names ScoreMessage.class as its last entry.
                Object[] objArray = new Object[]{str, str, str, str, ScoreMessage.class};
                return new NewInstanceMessageInfo(DEFAULT_INSTANCE, "", objArray);
            }
            case 3: {
                return new PhaseRecord();
            }
            case 4: {
                return new IndexedBuilder(2);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static PhaseRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        PhaseRecord phaseRecord = new PhaseRecord();
        DEFAULT_INSTANCE = phaseRecord;
        GeneratedMessage.registerDefault(PhaseRecord.class, phaseRecord);
    }
}
