// Stand-in for the protobuf library's message type.
package proto;

public interface ProtoMessage {
}
