/*
 * Message holding an int bitField0_ and six long statistics fields. dynamicMethod(i) switches on i
 * - 1. For instance, i = 4 lands on case 3 and returns a fresh empty message, i = 6 returns the
 * shared default, and i = 2 has no case and returns null.
 */
package app.proto;

public final class LongStatsMessage extends GeneratedMessage {
    private static final LongStatsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private long sum_;
    private long min_;
    private long max_;
    private long startTime_;
    private long endTime_;
    private long count_;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                LongStatsMessage longStatsMessage = DEFAULT_INSTANCE;
                return new MessageInfo(longStatsMessage, "", objArr);
            case 3:
                return new LongStatsMessage();
            case 4:
                return new MessageFactoryC(5);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The default is stored before registration, so getDefaultInstance and dynamicMethod(6)
        // return the very object that was registered.
        LongStatsMessage instance = new LongStatsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(LongStatsMessage.class, instance);
    }

    public static LongStatsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
