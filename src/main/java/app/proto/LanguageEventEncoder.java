/*
 * Holds a single encoder instance whose static setup describes four named fields for a
 * language-identification event. Each field is paired with a ProtoTag numbered 1 to 4 under the
 * default number encoding.
 */
package app.proto;

import descriptor.FieldSpecBuilder;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import guard.ObjectGuard;

public final class LanguageEventEncoder implements ValueEncoder {

    public static final LanguageEventEncoder INSTANCE;

    @Override
    public final void encode(Object value, Object target) {
        // The guard runs before the target is cast, and a target that is not an EncoderContext
        // throws ClassCastException.
        ObjectGuard.check(value);
        EncoderContext context = (EncoderContext) target;
        throw null;
    }

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new LanguageEventEncoder();
        // Builds the descriptors of the four tagged fields in turn.
        FieldSpecBuilder builder = FieldChain.next(FieldChain.next(FieldChain.next(FieldSpec.builder("inferenceCommonLogEvent"), new ProtoTag(1, encoding), "options"),
                new ProtoTag(2, encoding), "identifyLanguageResult"), new ProtoTag(3, encoding),
                "identifyPossibleLanguagesResult");
        // Tag 4 is added to the builder returned after identifyPossibleLanguagesResult, because
        // the chained calls above pass only tags 1 to 3.
        builder.addProperty(new ProtoTag(4, encoding));
        builder.build();
    }
}
