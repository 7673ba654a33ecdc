package app.proto;

import checks.NullCheck;
import descriptors.FieldSpecBuilder;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;

/**
 * Shared ValueEncoder whose static initializer describes its fields. Two nested
 * FieldBuilders.chain calls start from a FieldSpec builder named "logEventKey" and pass ProtoTag 1
 * with "eventCount", then ProtoTag 2 with "inferenceDurationStats". The resulting builder receives
 * ProtoTag 3 through withProperty and is built.
 */
public final class InferenceStatsEncoder2 implements ValueEncoder {
    public static final InferenceStatsEncoder2 INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        NullCheck.checkNotNull(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new InferenceStatsEncoder2();
        FieldSpecBuilder builder = FieldBuilders.chain(
                FieldBuilders.chain(FieldSpec.builder("logEventKey"), new ProtoTag(1, encoding), "eventCount"),
                new ProtoTag(2, encoding), "inferenceDurationStats");
        builder.withProperty(new ProtoTag(3, encoding));
        builder.build();
    }
}
