// Stand-in for the protobuf-lite map field schema that MapSchemas creates as its lite schema.
package app.proto;

public class MapSchema {
}
