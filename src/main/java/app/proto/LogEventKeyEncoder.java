/*
 * Describes an encoder for logEventKey whose static block builds a field chain with tag 1 for
 * eventCount, tag 2 for inferenceDurationStats and a third, unnamed tag. The encode method
 * validates its object and casts the context before throwing.
 */
package app.proto;

public final class LogEventKeyEncoder implements o6.d_2 {
    public static final LogEventKeyEncoder INSTANCE;

    // Builds the field descriptors with protobuf tags 1 to 3.
    static {
        TagEncoding encoding = TagEncoding.DEFAULT;
        INSTANCE = new LogEventKeyEncoder();
        // The inner call runs first, so eventCount receives tag 1 before inferenceDurationStats
        // receives tag 2.
        h7.b_2 builder = FieldChain.next(FieldChain.next(o6.c_2.a("logEventKey"), new ProtoFieldTag(1, encoding), "eventCount"),
                new ProtoFieldTag(2, encoding), "inferenceDurationStats");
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
