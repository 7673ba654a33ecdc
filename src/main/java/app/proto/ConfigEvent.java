/*
 * Defines a message type for configuration data whose fields are written by static setters. Each
 * setter stores a value and sets that field's own bit in bitField to mark it present. One default
 * instance is created and registered when the class loads. The dispatch method answers numbered
 * operation codes with a constant byte, layout info, a new instance, a ConfigEventBuilder or the
 * default.
 */
package app.proto;

import java.util.Objects;

public final class ConfigEvent extends GeneratedMessage {
    private int heightPx;
    private static final ConfigEvent DEFAULT_INSTANCE;
    private int densityDpi;
    private int bitField;
    private int mode;
    private ConfigMessage metadata;
    private int orientation;
    private EventMessage config;
    private int widthPx;
    private int flags;

    public static void setMode(ConfigEvent event, Mode value) {
        // Stores the enum's number and sets bit 64, the highest bit any setter here uses.
        event.mode = value.number;
        event.bitField |= 64;
    }

    @Override
    public final Object dispatch(int op, Object input, Object extra) {
        // Operation codes are 1-based; any code other than 1 to 6 yields null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                String str = "";
                Object[] objArray = new Object[]{str, str, str, str, str, str, str, str, NoOpEncoder.ENCODER, str};
                return new NewInstanceMessageInfo(DEFAULT_INSTANCE, "", objArray);
            }
            case 3: {
                return new ConfigEvent();
            }
            case 4: {
                return new ConfigEventBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static ConfigEventBuilder newBuilder() {
        // The cast throws ClassCastException if builder() returns anything other than a
        // ConfigEventBuilder.
        return (ConfigEventBuilder) DEFAULT_INSTANCE.builder();
    }

    public static ConfigEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setConfig(ConfigEvent event, EventMessage value) {
        // Rejects null before touching bitField, so a failed call leaves presence bit 1 clear.
        Objects.requireNonNull(value);
        event.config = value;
        event.bitField |= 1;
    }

    public static void setMetadata(ConfigEvent event, ConfigMessage value) {
        Objects.requireNonNull(value);
        event.metadata = value;
        event.bitField |= 2;
    }

    public static void setWidthPx(ConfigEvent event, int n) {
        // Width, height, density and orientation use bits 4, 8, 16 and 32; setting width and
        // height alone gives 4 | 8 = 12.
        event.bitField |= 4;
        event.widthPx = n;
    }

    public static void setHeightPx(ConfigEvent event, int n) {
        event.bitField |= 8;
        event.heightPx = n;
    }

    public static void setDensityDpi(ConfigEvent event, int n) {
        event.bitField |= 16;
        event.densityDpi = n;
    }

    public static void setOrientation(ConfigEvent event, int n) {
        event.bitField |= 32;
        event.orientation = n;
    }

    static {
        ConfigEvent configEvent = new ConfigEvent();
        DEFAULT_INSTANCE = configEvent;
        GeneratedMessage.registerDefault(ConfigEvent.class, configEvent);
    }
}
