// Stand-in for the protobuf library's byte string, as a length-delimited field value (TaggedHolder.writeBytes).
package proto;

public class ByteSequence {
}
