/*
 * Message type with a default instance registered at class load; dynamicMethod serves numbered
 * requests for schema info, new instances, a helper object and the default, and caches whether the
 * message is initialized.
 */
package app.proto;

public final class LargeMessage extends GeneratedMessage {
    private static final LargeMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled_;
    private SubMessageE id_;
    private int id2_;
    /**
     * 2 means not yet known; 1 and 0 are stored by the default branch of dynamicMethod.
     */
    private byte memoizedIsInitialized = 2;
    private SubMessageF status_;
    private SubMessageG status2_;
    private int total_;
    private SubMessageI stats_;
    private SubMessageJ stats2_;
    private long timeA_;
    private long timeB_;

    public static LargeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", "", "", SubMessageEncoder.INSTANCE, "", "", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LargeMessage();
            case 4:
                return new LargeMessageHelper(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached by code 2 and any code above 6: a non-null arg0 records initialized as
                // 1, and a null one records 0.
                this.memoizedIsInitialized = arg0 != null ? (byte) 1 : (byte) 0;
                return null;
        }
    }

    static {
        LargeMessage largeMessage = new LargeMessage();
        DEFAULT_INSTANCE = largeMessage;
        GeneratedMessage.registerDefaultInstance(LargeMessage.class, largeMessage);
    }
}
