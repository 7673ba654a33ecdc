/*
 * Message with an int count and a Metadata field; MetadataSchema.INSTANCE sits among the entries
 * passed to its MessageInfo.
 */
package app.proto;

public final class ReportMessage extends GeneratedMessage {

    private static final ReportMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count_;
    private Metadata metadata_;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Code 3 (case 2) builds the MessageInfo, code 4 a new instance, code 5 a MessageFactoryD
        // and code 6 the default. Code 1 gives byte 1 and other codes give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", MetadataSchema.INSTANCE, ""};
                ReportMessage reportMessage = DEFAULT_INSTANCE;
                return new MessageInfo(reportMessage, "", objArr);

            case 3:
                return new ReportMessage();

            case 4:
                return new MessageFactoryD(0);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    static {
        // The stored default and the registered instance are the same object.
        ReportMessage instance = new ReportMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ReportMessage.class, instance);
    }

    public static ReportMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
