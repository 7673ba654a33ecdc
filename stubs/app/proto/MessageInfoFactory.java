// Stand-in for the protobuf-lite message info factory interface that CompositeMessageInfoFactory implements.
package app.proto;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> type);

    MessageInfoBase messageInfoFor(Class<?> type);
}
