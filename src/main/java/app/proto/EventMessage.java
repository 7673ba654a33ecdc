/*
 * Message type with one default instance, created and registered when the class loads.
 * dynamicMethod answers numbered requests with schema info, new instances, builders or the
 * default, and the static setters write a field and mark its presence bit.
 */
package app.proto;

public final class EventMessage extends GeneratedMessage {
    private static final EventMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for timestamp, 2 for count, 4 for enabled.
     */
    private int bitField0;
    private int count_;
    private boolean enabled_;
    private boolean flagA_;
    private boolean flagB_;
    private boolean flagC_;
    private boolean flagD_;
    private boolean flagE_;
    private int level_;
    private long timestamp_;
    private ByteSink typeId_ = ObjectArrayList.EMPTY;

    /**
     * Copies the count straight from the source's field and marks it present with bit 2.
     */
    public static void setCountFrom(EventMessage message, CountSource source) {
        message.count_ = source.count_;
        message.bitField0 |= 2;
    }

    public static EventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventMessageBuilder newBuilder() {
        return (EventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EventMessage getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are shifted by one, so code 1 reaches case 0 and returns 1, while code 2 and codes
        // above 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // This object array and the default instance feed the MessageInfo that describes
                // the fields.
                Object[] objects = {"", "", "", EventLevel.VERIFIER, "", "", "", "", "", "", EventEntry.class, "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EventMessage();
            case 4:
                return new EventMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        EventMessage eventMessage = new EventMessage();
        DEFAULT_INSTANCE = eventMessage;
        GeneratedMessage.registerDefaultInstance(EventMessage.class, eventMessage);
    }

    public static void setTimestamp(EventMessage message, long value) {
        message.bitField0 |= 1;
        message.timestamp_ = value;
    }

    public static void setEnabled(EventMessage message, boolean value) {
        message.bitField0 |= 4;
        message.enabled_ = value;
    }
}
