// Stand-in for the protobuf-lite new-instance schema that SchemaLoader creates as its lite schema.
package app.proto;

public class SchemaImpl {
}
