/*
 * ValueEncoder kept as one shared INSTANCE, whose static initializer describes its fields. A
 * FieldSpec builder named "category" goes through three nested FieldBuilders.chain calls,
 * innermost first, which pass ProtoTag 1, 2 and 3 along with the names classificationConfidence,
 * trackingId and labelCount in that order. The returned builder then takes ProtoTag 4 through
 * withProperty and is built, and every tag uses NumberEncoding.DEFAULT.
 */
package app.proto;

import checks.NullCheck;
import descriptors.FieldSpecBuilder;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;

public final class ClassificationEventEncoder implements ValueEncoder {
    public static final ClassificationEventEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        NullCheck.checkNotNull(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new ClassificationEventEncoder();
        FieldSpecBuilder builder = FieldBuilders.chain(
                FieldBuilders.chain(
                        FieldBuilders.chain(FieldSpec.builder("category"), new ProtoTag(1, encoding), "classificationConfidence"),
                        new ProtoTag(2, encoding), "trackingId"),
                new ProtoTag(3, encoding), "labelCount");
        builder.withProperty(new ProtoTag(4, encoding));
        builder.build();
    }
}
