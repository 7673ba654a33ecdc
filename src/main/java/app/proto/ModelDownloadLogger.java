/*
 * Turns a finished model download into a MODEL_DOWNLOAD log event and submits it. logDownload maps
 * the download kind to a ModelType and nests a ModelInfo (tracker id, CLOUD source, type) inside a
 * ClientInfo. It then fills a ClientEvent with the retry and error counts, size and client info,
 * plus an elapsed time when a start time was recorded. That event goes into a LogEvent builder
 * that a TaskRunner receives on j7.p_2.INSTANCE. COMPONENT is built for ModelDownloadApi with
 * l6.n_2 entries for LoggerClient and j7.l_2 and with ModelDownloadFactory.FACTORY.
 */
package app.proto;

import android.os.SystemClock;
import app.task.TaskRunner;

public final class ModelDownloadLogger {
    public static final j3.i_2 LOGGER = new j3.i_2("ModelDownloadLogger", "");
    public static final l6.c_2 COMPONENT;
    public final LoggerClient loggerClient;
    public final i7.c_2 downloadTracker;
    public final j7.l_2 statsRecorder;

    static {
        l6.c_2.a_2 builder = l6.c_2.a(ModelDownloadApi.class);
        builder.a(new l6.n_2(LoggerClient.class, 1, 0));
        builder.a(new l6.n_2(j7.l_2.class, 1, 0));
        builder.c(ModelDownloadFactory.FACTORY);
        COMPONENT = builder.b();
    }

    public ModelDownloadLogger(LoggerClient loggerClient, j7.l_2 statsRecorder, i7.c_2 downloadTracker) {
        this.loggerClient = loggerClient;
        this.downloadTracker = downloadTracker;
        this.statsRecorder = statsRecorder;
    }

    public final void logDownload(RetryCount eventCode, String name, boolean success, j7.k_2 kind, ErrorCount errorCode, int sizeBytes) {
        ModelType type;
        i7.c_2 tracker = this.downloadTracker;
        // A kindMap value of 1, 2 or 3 for this ordinal picks BASE_TRANSLATE, BASE_DIGITAL_INK or
        // CUSTOM; any other value, such as 0, gives TYPE_UNKNOWN.
        switch (EnumOrdinalMap.kindMap[kind.ordinal()]) {
            case 1:
                type = ModelType.BASE_TRANSLATE;
                break;
            case 2:
                type = ModelType.BASE_DIGITAL_INK;
                break;
            case 3:
                type = ModelType.CUSTOM;
                break;
            default:
                type = ModelType.TYPE_UNKNOWN;
                break;
        }
        MessageBuilder newBuilder = ClientInfo.newBuilder();
        MessageBuilder newBuilder2 = ModelInfo.newBuilder();
        // The model id comes from the download tracker.
        String id = tracker.a();
        // Every setter below is preceded by this guard. Once build() has marked a builder as
        // built, copyOnWrite gives it a fresh instance and the flag is cleared, so a message
        // already returned by build() is not changed.
        if (newBuilder2.isBuilt) {
            newBuilder2.copyOnWrite();
            newBuilder2.isBuilt = false;
        }
        ModelInfo.setModelId((ModelInfo) newBuilder2.instance, id);
        ModelSource cloud = ModelSource.CLOUD;
        if (newBuilder2.isBuilt) {
            newBuilder2.copyOnWrite();
            newBuilder2.isBuilt = false;
        }
        ModelInfo.setSource((ModelInfo) newBuilder2.instance, cloud);
        if (newBuilder2.isBuilt) {
            newBuilder2.copyOnWrite();
            newBuilder2.isBuilt = false;
        }
        ModelInfo.setName((ModelInfo) newBuilder2.instance, "");
        if (newBuilder2.isBuilt) {
            newBuilder2.copyOnWrite();
            newBuilder2.isBuilt = false;
        }
        ModelInfo.setType((ModelInfo) newBuilder2.instance, type);
        if (newBuilder.isBuilt) {
            newBuilder.copyOnWrite();
            newBuilder.isBuilt = false;
        }
        // ModelInfo is built and stored in ClientInfo, and ClientInfo is then built so it can be
        // attached to the event.
        ClientInfo.setModelInfo((ClientInfo) newBuilder.instance, (ModelInfo) newBuilder2.build());
        ClientInfo build = (ClientInfo) newBuilder.build();
        MessageBuilder newBuilder3 = ClientEvent.newBuilder();
        if (newBuilder3.isBuilt) {
            newBuilder3.copyOnWrite();
            newBuilder3.isBuilt = false;
        }
        ClientEvent.setRetryCount((ClientEvent) newBuilder3.instance, eventCode);
        if (newBuilder3.isBuilt) {
            newBuilder3.copyOnWrite();
            newBuilder3.isBuilt = false;
        }
        ClientEvent.setErrorCount((ClientEvent) newBuilder3.instance, errorCode);
        // sizeBytes is widened to long; a negative int stays negative.
        long j = sizeBytes;
        if (newBuilder3.isBuilt) {
            newBuilder3.copyOnWrite();
            newBuilder3.isBuilt = false;
        }
        ClientEvent.setSizeBytes((ClientEvent) newBuilder3.instance, j);
        if (newBuilder3.isBuilt) {
            newBuilder3.copyOnWrite();
            newBuilder3.isBuilt = false;
        }
        ClientEvent.setClient((ClientEvent) newBuilder3.instance, build);
        // A start time of 0 means none was recorded, so a warning is logged and the elapsed-time
        // field stays unset.
        long modelDownloadStartTime = this.statsRecorder.d(this.downloadTracker);
        if (modelDownloadStartTime == 0) {
            LOGGER.f("ModelDownloadLogger", "Model downloaded without its beginning time recorded.");
        } else {
            long modelDownloadEndTime = this.statsRecorder.e(this.downloadTracker);
            // With no stored end time, the current elapsedRealtime is used and saved via f, so
            // later reads see the same end. Example: start 1000, no end, clock 4500 stores 4500
            // and sets 3500.
            if (modelDownloadEndTime == 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                this.statsRecorder.f(this.downloadTracker, elapsedRealtime);
                modelDownloadEndTime = elapsedRealtime;
            }
            long duration = modelDownloadEndTime - modelDownloadStartTime;
            if (newBuilder3.isBuilt) {
                newBuilder3.copyOnWrite();
                newBuilder3.isBuilt = false;
            }
            ClientEvent.setStartTimeMicros((ClientEvent) newBuilder3.instance, duration);
        }
        LoggerClient loggerClient = this.loggerClient;
        LogEventBuilder newBuilder4 = LogEvent.newBuilder();
        SourceInfoBuilder newBuilder5 = SourceInfo.newBuilder();
        if (newBuilder5.isBuilt) {
            newBuilder5.copyOnWrite();
            newBuilder5.isBuilt = false;
        }
        SourceInfo.setId((SourceInfo) newBuilder5.instance, "");
        // setSource receives the SourceInfo builder itself rather than a built message.
        newBuilder4.setSource(newBuilder5);
        if (newBuilder4.isBuilt) {
            newBuilder4.copyOnWrite();
            newBuilder4.isBuilt = false;
        }
        LogEvent.setClientEvent((LogEvent) newBuilder4.instance, (ClientEvent) newBuilder3.build());
        EventCategory eventCategory = EventCategory.MODEL_DOWNLOAD;
        // getClass() throws NullPointerException if loggerClient is null, before any task is
        // submitted.
        loggerClient.getClass();
        // static field read; value unused
        Object executorState = j7.g_2.b;
        // The TaskRunner gets the LogEvent builder, still unbuilt, together with the logger client
        // and the MODEL_DOWNLOAD category.
        j7.p_2.INSTANCE.execute(new TaskRunner(loggerClient, newBuilder4, eventCategory));
    }
}
