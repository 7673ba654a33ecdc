// Stand-in for the protobuf library's coded output stream that TaggedHolder (kind 17) writes fields through.
package proto;

import app.core2.TaggedHolder;
import app.proto.OutOfSpaceException;

public abstract class CodedOutput {
    public TaggedHolder writer;

    /** Zigzag maps signed values to small unsigned ones: 0 to 0, -1 to 1, 1 to 2. */
    public static int zigZag32(int n) {
        return (n << 1) ^ (n >> 31);
    }

    public static long zigZag64(long n) {
        return (n << 1) ^ (n >> 63);
    }

    public abstract void writeVarint32(int value) throws OutOfSpaceException;

    public abstract void writeVarint64(long value) throws OutOfSpaceException;

    public abstract void writeFixed32(int value) throws OutOfSpaceException;

    public abstract void writeFixed64(long value) throws OutOfSpaceException;

    public abstract void writeByte(byte value) throws OutOfSpaceException;

    public abstract void writeBytes(ByteSequence value) throws OutOfSpaceException;

    public abstract void writeUInt32Field(int fieldNumber, int value) throws OutOfSpaceException;
}
