/*
 * Rejects every value: encode always throws an EncodingFailure that names the value's class.
 */
package app.proto;

import encoding.EncoderContext;
import encoding.EncodingFailure;
import encoding.ValueEncoder;

public final class FallbackEncoder implements ValueEncoder {

    public static final ValueEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(Object value, Object target) {
        EncoderContext context = (EncoderContext) target;
        int settingsValue = EncoderSettings.defaultValue;
        // A null value fails here with NullPointerException; a class with no canonical name, such
        // as an anonymous one, yields the text null.
        String typeName = String.valueOf(value.getClass().getCanonicalName());
        throw new EncodingFailure(typeName.length() != 0
                ? "Couldn't find encoder for type ".concat(typeName) : new String("Couldn't find encoder for type "));
    }
}
