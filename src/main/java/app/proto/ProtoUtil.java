/*
 * Holds shared constants and helpers: a UTF-8 charset, an empty byte array, a merge of two
 * same-typed messages and a long hash.
 */
package app.proto;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public static Object mergeFrom2(Object arg0, Object arg1) {
        MessageLite instance = (MessageLite) arg0;
        MessageBuilder b = (MessageBuilder) ((GeneratedMessage) instance).dispatch(5, null, null);
        b.mergeFrom((GeneratedMessage) instance);
        MessageLite other = (MessageLite) arg1;
        // A null or differently typed second message fails here, after the first has already been
        // merged into the discarded builder.
        if (!b.defaultInstance.getClass().isInstance(other)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        b.mergeFrom((GeneratedMessage) (MessageLiteImpl) other);
        return b.build();
    }

    public static int hashLong(long value) {
        // XOR folds the high half onto the low half, so 0x100000001 gives 0x100000000, whose low
        // 32 bits are 0.
        return (int) (value ^ (value >>> 32));
    }
}
