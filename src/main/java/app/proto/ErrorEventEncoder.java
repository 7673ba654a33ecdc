/*
 * Shared ValueEncoder whose static initializer describes its fields. One FieldBuilders.chain call
 * takes a FieldSpec builder named "eventType", ProtoTag 1 and the name "errorCode". The builder it
 * returns gets ProtoTag 2 through withProperty and is then built.
 */
package app.proto;

import checks.NullCheck;
import descriptors.FieldSpecBuilder;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;

public final class ErrorEventEncoder implements ValueEncoder {
    public static final ErrorEventEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        NullCheck.checkNotNull(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new ErrorEventEncoder();
        FieldSpecBuilder builder = FieldBuilders.chain(FieldSpec.builder("eventType"), new ProtoTag(1, encoding), "errorCode");
        builder.withProperty(new ProtoTag(2, encoding));
        builder.build();
    }
}
