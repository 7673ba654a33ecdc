// Stand-in for the protobuf library's generated message base, which caches its serialized size (-1 until computed).
package serial;

public class GeneratedMessage implements Message {
    public int cachedSize = -1;
}
