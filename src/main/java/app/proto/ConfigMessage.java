/*
 * Holds a message with two string fields, name and version, each recorded as set by its own bit in
 * bitField. One default instance is built and registered with ProtoMessage when the class loads.
 * That instance backs getDefaultInstance and newBuilder, while dispatch answers the framework's
 * numbered requests.
 */
package app.proto;

import java.util.Objects;

public final class ConfigMessage extends ProtoMessage {
    private static final ConfigMessage defaultInstance;
    private int bitField;
    private String name = "";
    private String version = "";

    static {
        // The instance is stored in defaultInstance before registration, so dispatch can already
        // return it for code 6.
        ConfigMessage configMessage = new ConfigMessage();
        defaultInstance = configMessage;
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    // Returns the value requested by the operation code.
    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // The code is shifted down by one, so 1 returns byte 1, 3 returns the message info, 4 a
        // new message, 5 a new builder and 6 the default instance. For example, 4 becomes 3 and
        // yields a new ConfigMessage, while 2 and any unlisted code yield null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 == 4) {
                    return new ConfigMessageBuilder();
                }
                if (i2 != 5) {
                    return null;
                }
                return defaultInstance;
            }
            return new ConfigMessage();
        }
        return new MessageInfo(defaultInstance, "", new Object[]{"", "", ""});
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) defaultInstance.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static void setName(ConfigMessage configMessage, String str) {
        Objects.requireNonNull(str);
        // Name sets bit 1 and version sets bit 2, so setting both leaves bitField at 3.
        configMessage.bitField |= 1;
        configMessage.name = str;
    }

    public static void setVersion(ConfigMessage configMessage, String str) {
        Objects.requireNonNull(str);
        configMessage.bitField |= 2;
        configMessage.version = str;
    }
}
