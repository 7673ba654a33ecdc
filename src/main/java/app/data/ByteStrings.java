/*
 * byte and hash helpers: a UTF-8 charset and a shared zero-length array are set up at class load,
 * two functions give JDK-style Boolean and Long hashes, and mergeFrom3 merges two messages of the
 * same class through a builder.
 */
package app.data;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteStrings {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        // bounds check on the empty buffer
        int length = EMPTY_BYTES.length;
        if (length < 0) {
            try {
                throw InvalidProtocolBufferException.negativeSize();
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException(e);
            }
        } else if (length + 0 > Integer.MAX_VALUE) {
            try {
                throw InvalidProtocolBufferException.tooLarge();
            } catch (InvalidProtocolBufferException e2) {
                throw new IllegalArgumentException(e2);
            }
        }
    }

    /**
     * same values as Boolean.hashCode: 1231 for true, 1237 for false.
     */
    public static int hashBoolean(boolean z) {
        return z ? 1231 : 1237;
    }

    /**
     * folds the high 32 bits into the low 32 with XOR, as Long.hashCode does; j = 0x100000001
     * gives 0x100000000, which casts to 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    /**
     * the builder is loaded with message first, then other is merged on top and a new message is
     * built; if other is not an instance of the builder's instance class, IllegalArgumentException
     * is thrown and nothing is built.
     */
    public static Object mergeFrom3(Object message, Object other) {
        GeneratedMessage generatedMessage = (GeneratedMessage) ((MessageLite) message);
        MessageBuilder2 messageBuilder2 = (MessageBuilder2) generatedMessage.dynamicMethod(5, null, null);
        messageBuilder2.mergeFrom(generatedMessage);
        MessageLite messageLite = (MessageLite) other;
        if (messageBuilder2.instance.getClass().isInstance(messageLite)) {
            messageBuilder2.mergeFrom((GeneratedMessage) ((AbstractMessageLite) messageLite));
            return messageBuilder2.build();
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
}
