// Stand-in for the protobuf library's message base, which caches its serialized size (-1 until computed).
package proto;

public abstract class BaseMessage implements ProtoMessage {
    public int cachedSize = -1;

    public int getCachedSize() {
        return cachedSize;
    }

    public void setCachedSize(int size) {
        cachedSize = size;
    }
}
