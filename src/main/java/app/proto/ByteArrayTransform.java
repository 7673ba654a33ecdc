/*
 * Stateless Transformer that casts its argument to byte[] and returns that same array; any other
 * type throws ClassCastException.
 */
package app.proto;

import transform.Transformer;

public final class ByteArrayTransform implements Transformer {
    public static final Transformer INSTANCE = new ByteArrayTransform();

    @Override
    public final Object transform(Object object) {
        byte[] asBytes = (byte[]) object;
        return asBytes;
    }
}
