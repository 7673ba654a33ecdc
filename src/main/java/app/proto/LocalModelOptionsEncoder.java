/*
 * Holds one shared instance whose static initializer chains ProtoField tags 1, 2 and 3, each with
 * NumberEncoding.DEFAULT, alongside the names maxLabels, confidenceThreshold and
 * customLocalModelOptions via DescriptorChain.
 */
package app.proto;

public final class LocalModelOptionsEncoder implements o6.d_2 {
    public static final LocalModelOptionsEncoder INSTANCE;

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new LocalModelOptionsEncoder();
        // builds the field descriptors; the result is not kept
        h7.b_2 builder = DescriptorChain.addAndNext(
                DescriptorChain.addAndNext(o6.c_2.a("maxLabels"), new ProtoField(1, encoding), "confidenceThreshold"),
                new ProtoField(2, encoding), "customLocalModelOptions");
        // The third tag goes onto the builder returned by the outer chained call, and g() is
        // called on it last.
        builder.K(new ProtoField(3, encoding));
        builder.g();
    }

    @Override
    public final void a(Object obj, Object obj2) {
        a2.g_2.a(obj);
        o6.e_2 objectEncoderContext = (o6.e_2) obj2;
        // unsupported: always throws
        throw null;
    }
}
