// Stand-in for the protobuf-lite list interface that ReadableList extends (only its type is used here).
package app.proto;

public interface ByteSink {
}
