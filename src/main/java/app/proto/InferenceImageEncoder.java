/*
 * Describes an encoder whose static block builds a field chain with tag 1 for imageInfo, tag 2 for
 * detectorOptions and a third, unnamed tag. The encode method validates its object and casts the
 * context before throwing.
 */
package app.proto;

public final class InferenceImageEncoder implements o6.d_2 {
    public static final InferenceImageEncoder INSTANCE;

    // Builds the field descriptors with protobuf tags 1 to 3.
    static {
        TagEncoding encoding = TagEncoding.DEFAULT;
        INSTANCE = new InferenceImageEncoder();
        // The inner FieldChain.next call runs first, so imageInfo receives tag 1 before
        // detectorOptions receives tag 2.
        h7.b_2 builder = FieldChain.next(FieldChain.next(o6.c_2.a("inferenceCommonLogEvent"), new ProtoFieldTag(1, encoding), "imageInfo"),
                new ProtoFieldTag(2, encoding), "detectorOptions");
        // Tag 3 is attached directly through K, without a field name.
        builder.K(new ProtoFieldTag(3, encoding));
        builder.g();
    }

    // Encoding is not supported; always throws.
    @Override
    public final void a(Object obj, Object obj2) {
        util.ObjectChecks.check(obj);
        o6.e_2 context = (o6.e_2) obj2;
        throw null;
    }
}
