// Stand-in for the protobuf-lite message info interface that MessageInfo implements and the info factories return.
package app.proto;

public interface MessageInfoBase {
}
