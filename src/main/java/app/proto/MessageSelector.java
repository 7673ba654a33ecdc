/*
 * Builds a MessageBuilder seeded with the default instance of one of seventeen message types,
 * chosen by an integer index.
 */
package app.proto;

public final class MessageSelector extends MessageBuilder {
    /**
     * There is no range check here, because select's default case handles out-of-range values.
     */
    public MessageSelector(int n) {
        // select must be static because it runs as the super constructor's argument, before this
        // object exists.
        super(MessageSelector.select(n));
    }

    /** Picks the default instance of the message with the given index. */
    private static GeneratedMessage select(int n) {
        // Indexes 1 to 16 each map to their own type, and anything else, including 0, negatives
        // and 17 or more, falls to FallbackMessage. For example, 7 gives OutputMessage and 17
        // gives FallbackMessage.
        switch (n) {
            default: {
                return FallbackMessage.getDefaultInstance();
            }
            case 16: {
                return SummaryMessage.getDefaultInstance();
            }
            case 15: {
                return DeviceMessage.getDefaultInstance();
            }
            case 14: {
                return SessionMessage.getDefaultInstance();
            }
            case 13: {
                return NestedStatsMessage.getDefaultInstance();
            }
            case 12: {
                return ResultMessage.getDefaultInstance();
            }
            case 11: {
                return ScoredMessage.getDefaultInstance();
            }
            case 10: {
                return StatsMessage.getDefaultInstance();
            }
            case 9: {
                return TimingMessage.getDefaultInstance();
            }
            case 8: {
                return ConfigMessage2.getDefaultInstance();
            }
            case 7: {
                return OutputMessage.getDefaultInstance();
            }
            case 6: {
                return InputMessage.getDefaultInstance();
            }
            case 5: {
                return MessageWithSubmessages.getDefaultInstance();
            }
            case 4: {
                return OptionsMessage.getDefaultInstance();
            }
            case 3: {
                return ProtoConfig.getDefaultInstance();
            }
            case 2: {
                return ValueMessage.getDefaultInstance();
            }
            case 1: {
                return HeaderMessage.getDefaultInstance();
            }
        }
    }
}
