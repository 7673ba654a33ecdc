/*
 * Message holding a status, client info, a long duration, a float progress and metadata, with a
 * default instance registered at class load. dynamicMethod subtracts 1 from the request code. It
 * answers 1 with byte 1, 3 with a MessageInfo over the default and six entries, 4 with a new empty
 * message, 5 with a MessageFactoryB and 6 with the default. Code 2 and any other code give null.
 */
package app.proto;

public final class ModelDownloadStats extends GeneratedMessage {
    private static final ModelDownloadStats DEFAULT_INSTANCE;
    private int bitField0_;
    private EventMessage status_;
    private ClientInfo message_;
    private long durationMs_;
    private float progress_;
    private DownloadMetadata metadata_;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                ModelDownloadStats modelDownloadStats = DEFAULT_INSTANCE;
                return new MessageInfo(modelDownloadStats, "", objArr);
            case 3:
                return new ModelDownloadStats();
            case 4:
                return new MessageFactoryB(5);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The field is assigned before registering, so the registered object and
        // getDefaultInstance agree.
        ModelDownloadStats instance = new ModelDownloadStats();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ModelDownloadStats.class, instance);
    }

    public static ModelDownloadStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
