/*
 * Holds one shared instance whose static initializer chains ProtoField tags 1, 2 and 3, all using
 * NumberEncoding.DEFAULT, with the names logEventKey, eventCount and inferenceDurationStats
 * through DescriptorChain.
 */
package app.proto;

public final class InferenceStatsEncoder3 implements o6.d_2 {

    public static final InferenceStatsEncoder3 INSTANCE;

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new InferenceStatsEncoder3();
        // builds the field descriptors; the result is not kept
        h7.b_2 builder = DescriptorChain.addAndNext(
                DescriptorChain.addAndNext(o6.c_2.a("logEventKey"), new ProtoField(1, encoding), "eventCount"),
                new ProtoField(2, encoding), "inferenceDurationStats");
        // Tag 3 is added on the builder from the second chained call before g() is called on it.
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
