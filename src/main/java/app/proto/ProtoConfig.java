/*
 * Defines a generated message type holding a string, a long, two ints and three list fields, and
 * it answers the GeneratedMessage protocol only through dispatch. One default instance is created
 * and registered when the class loads, and dispatch hands out that instance, fresh instances, a
 * MessageSelector and a MessageInfo describing the layout.
 */
package app.proto;

import androidx.fragment.app.n0_2;

import app.support.IndexedConverter;

public final class ProtoConfig extends GeneratedMessage {
    private static final ListConverter<Integer, Object> itemsConverter =
            new n0_2(10);
    private static final ListConverter<Integer, Object> entriesConverter =
            new ProviderFactory(8);
    private static final ListConverter<Integer, Object> extrasConverter =
            new IndexedConverter(9);
    private static final ProtoConfig DEFAULT_INSTANCE;
    private long lastUpdated;
    private int bitField0;
    private int flags;
    private ListAccessor entries;
    private ListAccessor extras;
    private String name;

    static {
        // Creating and registering in one statement means the registered object is exactly the one
        // getDefaultInstance returns.
        GeneratedMessage.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE = new ProtoConfig());
    }

    private ListAccessor items;

    public ProtoConfig() {
        name = "";
        items = EmptyFieldList.EMPTY;
        // All three list fields start as the same EmptyFieldList.EMPTY object, passed down the
        // chain from items.
        entries = items;
        extras = entries;
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int action, Object arg0, Object arg1) {
        // Actions are shifted down by one: action 1 gives byte 1, 3 the MessageInfo, 4 a new
        // instance, 5 a MessageSelector and 6 the default instance, while 2 and any other action
        // give null.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                SchemaProvider entrySchema = EntrySchema.INSTANCE;
                Object[] values = {
                        "",
                        "",
                        "",
                        entrySchema,
                        "",
                        entrySchema,
                        "",
                        entrySchema,
                        "",
                        "",
                        SchemaDescriptorA.INSTANCE
                };
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        values
                );
            }
            case 3:
                return new ProtoConfig();
            case 4:
                return new MessageSelector(3);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
