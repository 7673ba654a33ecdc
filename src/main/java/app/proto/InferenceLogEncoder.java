package app.proto;

import checks.NullCheck;
import descriptors.FieldSpecBuilder;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;

/**
 * Shared ValueEncoder whose static initializer describes its fields. Two nested
 * FieldBuilders.chain calls start from a FieldSpec builder named "inferenceCommonLogEvent" and
 * pass ProtoTag 1 with "options", then ProtoTag 2 with "imageInfo". The resulting builder receives
 * ProtoTag 3 through withProperty before build.
 */
public final class InferenceLogEncoder implements ValueEncoder {
    public static final InferenceLogEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        NullCheck.checkNotNull(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new InferenceLogEncoder();
        FieldSpecBuilder builder = FieldBuilders.chain(
                FieldBuilders.chain(FieldSpec.builder("inferenceCommonLogEvent"), new ProtoTag(1, encoding), "options"),
                new ProtoTag(2, encoding), "imageInfo");
        builder.withProperty(new ProtoTag(3, encoding));
        builder.build();
    }
}
