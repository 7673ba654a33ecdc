// Stand-in for the protobuf library's byte string, as a length-delimited field value (DispatchWrapper.writeRawBytes).
package serial;

public class ByteData {
}
