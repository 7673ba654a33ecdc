/*
 * Defines a message type with one default instance, registered when the class loads. Its dispatch
 * method answers numbered operations with a constant byte, layout info, a new instance, an
 * IndexedBuilder with index 6, or the default.
 */
package app.proto;

public final class MetricsSummary extends GeneratedMessage {
    /**
     * Assigned first in the static block, ahead of the default instance.
     */
    private static final ValueMapper<Integer, ResultCode> valueIndex;
    private InfoMessage first;
    private int bitField;
    private ReadableList labels = EmptyFieldList.EMPTY;
    private long timestampNanos;
    private static final MetricsSummary DEFAULT_INSTANCE;
    private InfoMessage second;

    @Override
    public final Object dispatch(int op, Object input, Object extra) {
        // Op codes 1 to 6 map to cases 0 to 5, and any other code returns null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                String str = "";
                Object[] objArray = new Object[]{str, str, str, str, NullEncoder.ENCODER, str};
                return new NewInstanceMessageInfo(DEFAULT_INSTANCE, "", objArray);
            }
            case 3: {
                return new MetricsSummary();
            }
            case 4: {
                return new IndexedBuilder(6);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        valueIndex = new androidx.fragment.app.n0_2(11);
        MetricsSummary metricsSummary = new MetricsSummary();
        DEFAULT_INSTANCE = metricsSummary;
        GeneratedMessage.registerDefault(MetricsSummary.class, metricsSummary);
    }

    public static MetricsSummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
