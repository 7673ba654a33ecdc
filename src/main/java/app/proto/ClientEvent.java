/*
 * Defines a message type whose optional fields are written by static setters. Each setter stores a
 * value and sets that field's own bit in bitField to record that it is present. One default
 * instance is created and registered when the class loads, and newBuilder and getDefaultInstance
 * both work from it. The dispatch method answers numbered operation codes with a constant byte,
 * layout info, a new instance, a new builder or the default.
 */
package app.proto;

import java.util.Objects;

public final class ClientEvent extends GeneratedMessage {
    public static void setSizeBytes(ClientEvent object, long value) {
        // Bit 32 marks sizeBytes as set; for example, setClient followed by setSizeBytes leaves
        // bitField at 1 | 32 = 33.
        object.bitField |= 32;
        object.sizeBytes = value;
    }

    public static ClientEventBuilder newBuilder() {
        // The cast throws ClassCastException if builder() returns anything other than a
        // ClientEventBuilder.
        return (ClientEventBuilder) DEFAULT_INSTANCE.builder();
    }

    public static void setRetryCount(ClientEvent builder, ResultCode value) {
        // Only the enum's number is kept, not the enum object; presence is recorded in bit 4.
        builder.retryCount = value.number;
        builder.bitField |= 4;
    }

    public static void setErrorCount(ClientEvent builder, ErrorCode value) {
        builder.errorCount = value.number;
        builder.bitField |= 16;
    }

    public static void setStartTimeMicros(ClientEvent builder, long value) {
        builder.bitField |= 2;
        builder.startTimeMicros = value;
    }

    private int bitField;
    private long sizeBytes;
    private int errorCount;
    private long startTimeMicros;
    private InfoMessage client;
    private long endTimeMicros;
    private int retryCount;
    private ReadableList unknownFields = EmptyFieldList.EMPTY;
    private static final ClientEvent DEFAULT_INSTANCE;

    public static void setClient(ClientEvent builder, InfoMessage value) {
        // A null client throws here, before bitField gains bit 1.
        Objects.requireNonNull(value);
        builder.client = value;
        builder.bitField |= 1;
    }

    @Override
    public final Object dispatch(int op, Object input, Object extra) {
        // Codes start at 1, so op 1 maps to case 0; any code outside 1 to 6 returns null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                String str = "";
                // The layout array holds NullEncoder.ENCODER at zero-based position 4 and
                // ErrorCodeEncoder.ENCODER at position 7.
                Object[] objArray = new Object[]{str, str, str, str, NullEncoder.ENCODER, str, str, ErrorCodeEncoder.ENCODER, str, str};
                return new NewInstanceMessageInfo(DEFAULT_INSTANCE, "", objArray);
            }
            case 3: {
                return new ClientEvent();
            }
            case 4: {
                return new ClientEventBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static ClientEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ClientEvent clientEvent = new ClientEvent();
        DEFAULT_INSTANCE = clientEvent;
        GeneratedMessage.registerDefault(ClientEvent.class, clientEvent);
    }
}
