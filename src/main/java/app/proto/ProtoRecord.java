/*
 * Defines a generated message with three nested message fields and a bit field, handled through
 * the same dispatch protocol as other GeneratedMessage types.
 */
package app.proto;

public final class ProtoRecord extends GeneratedMessage {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private EventMessage header;
    private FooterMessage footer;
    private int bitField0;
    private TrailerMessage trailer;

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ProtoRecord();
    }

    static {
        // Runs after the block above because static initializers execute in source order, so if
        // the two blocks were swapped a null default instance would be registered.
        GeneratedMessage.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int action, Object arg0, Object arg1) {
        switch (action - 1) {
            case 0:
                return ((byte) 1);
            case 2: {
                Object[] values = {
                        "",
                        "",
                        "",
                        ""
                };
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        values
                );
            }
            case 3:
                return new ProtoRecord();
            case 4:
                // This is the object ProtoUtil.mergeFrom2 receives and casts to MessageBuilder
                // when it calls dispatch with action 5.
                return new MessageFactoryB(6);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
