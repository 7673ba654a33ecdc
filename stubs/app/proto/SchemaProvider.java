// Stand-in for the protobuf-lite schema provider marker interface that these library-internal classes implement.
package app.proto;

public interface SchemaProvider {
}
