/*
 * Message with a single int version and an int bitField; NullEncoder.ENCODER is the third entry of
 * its MessageInfo array.
 */
package app.proto;

public final class VersionMessage extends GeneratedMessage {
    private static final VersionMessage DEFAULT_INSTANCE;
    private int bitField;
    private int version_;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes run through i - 1: 1 returns byte 1, 3 the MessageInfo, 4 a new VersionMessage, 5
        // a MessageFactory(4) and 6 the shared default; anything else returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", NullEncoder.ENCODER};
                VersionMessage versionMessage = DEFAULT_INSTANCE;
                return new MessageInfo(versionMessage, "", objArr);
            case 3:
                return new VersionMessage();
            case 4:
                return new MessageFactory(4);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Runs once at class load, so every getDefaultInstance call returns this same registered
        // object.
        VersionMessage instance = new VersionMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(VersionMessage.class, instance);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
