/*
 * Creates a MessageBuilder seeded with PresetMessage's default instance.
 */
package app.proto;

public final class DefaultMessage extends MessageBuilder {
    public DefaultMessage() {
        super(PresetMessage.getDefaultInstance());
    }
}
