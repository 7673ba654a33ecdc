// Stand-in for the protobuf library's message type.
package serial;

public interface Message {
}
