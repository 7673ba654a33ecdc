/*
 * EventEncoder that rebuilds each LogEvent with its system info cleared and passes the rebuilt
 * event to the EventLogger given at construction. DESCRIPTOR registers it as an EventEncoder
 * component that depends on EventLogger and is created by EventEncoderFactory.
 */
package app.proto;

import components.ComponentDependency;
import components.ComponentSpec;

public final class SchemaEncoder implements EventEncoder {
    public static final ComponentSpec DESCRIPTOR;

    @Override
    public final void encode(LogEvent event) {
        EventLogger logger = this.delegate;
        LogEventBuilder eventBuilder = LogEvent.newBuilder(event);
        SystemInfoBuilder infoBuilder = SystemInfo.newBuilder(event.getSystemInfo());
        // When the info builder is flagged as built, copyOnWrite runs and the flag is reset before
        // the clear below reaches its instance.
        if (infoBuilder.isBuilt) {
            infoBuilder.copyOnWrite();
            infoBuilder.isBuilt = false;
        }
        SystemInfo.clear((SystemInfo) infoBuilder.instance);

        eventBuilder.setSystemInfo(infoBuilder);
        logger.log((LogEvent) eventBuilder.build());
    }

    public final EventLogger delegate;

    public SchemaEncoder(EventLogger delegate) {
        this.delegate = delegate;
    }

    static {
        ComponentSpec.Builder builder = ComponentSpec.builder(EventEncoder.class);
        builder.add(new ComponentDependency(EventLogger.class, 1, 0));
        builder.factory(EventEncoderFactory.INSTANCE);
        DESCRIPTOR = builder.build();
    }

}
