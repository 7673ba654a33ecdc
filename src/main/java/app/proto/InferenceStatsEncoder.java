/*
 * Object encoder whose static block builds a field descriptor named logEventKey with eventCount at
 * tag 1 and inferenceDurationStats at tag 2, then annotates it with tag 3; encode first requires a
 * non-null object.
 */
package app.proto;

public final class InferenceStatsEncoder implements encoders.ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE;

    static {
        Options options = Options.DEFAULT;
        INSTANCE = new InferenceStatsEncoder();
        fields.FieldBuilder b = Fields.addField(Fields.addField(encoders.FieldDescriptor.of("logEventKey"), new FieldTag(1, options), "eventCount"), new FieldTag(2, options), "inferenceDurationStats");
        b.annotate(new FieldTag(3, options));
        b.build();
    }

    @Override
    public final void encode(Object arg0, Object arg1) {
        checks.Preconditions.checkNotNull(arg0);
        encoders.ObjectEncoderContext context = (encoders.ObjectEncoderContext) arg1;
        throw null;
    }
}
