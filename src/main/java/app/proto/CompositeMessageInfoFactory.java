/*
 * Answers message-info lookups by asking its factories in array order, and the first factory that
 * supports a type is the one that builds its info.
 */
package app.proto;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    /**
     * Must hold at least two entries, or lookups fail with an index error; entries past the second
     * are never asked.
     */
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... messageInfoFactories) {
        this.factories = messageInfoFactories;
    }

    @Override
    public final boolean isSupported(Class<?> type) {
        MessageInfoFactory[] factories = this.factories;
        // Only the first two factories are consulted.
        for (int i = 0; i < 2; i++) {
            if (factories[i].isSupported(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfoBase messageInfoFor(Class<?> type) {
        MessageInfoFactory[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = factories[i];
            if (factory.isSupported(type)) {
                return factory.messageInfoFor(type);
            }
        }
        String message = type.getName();
        // An empty class name yields the bare message with no name appended.
        throw new UnsupportedOperationException(message.length() != 0 ? "No factory is available for message type: ".concat(message) : new String("No factory is available for message type: "));
    }
}
