// Stand-in for the protobuf library's byte string, as a length-delimited field value (TaggedHolder.writeBytes).
package proto;

public class ByteSequence {
    public final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }
}
