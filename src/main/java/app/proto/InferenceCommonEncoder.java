/*
 * Object encoder whose static block builds a field descriptor named inferenceCommonLogEvent with
 * options at tag 1 and imageInfo at tag 2, then annotates it with tag 3; encode first requires a
 * non-null object.
 */
package app.proto;

public final class InferenceCommonEncoder implements encoders.ObjectEncoder {
    public static final InferenceCommonEncoder INSTANCE;

    static {
        Options options = Options.DEFAULT;
        INSTANCE = new InferenceCommonEncoder();
        fields.FieldBuilder b = Fields.addField(Fields.addField(encoders.FieldDescriptor.of("inferenceCommonLogEvent"), new FieldTag(1, options), "options"), new FieldTag(2, options), "imageInfo");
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
