// Stand-in for the protobuf library's coded output stream that DispatchWrapper (kind 13) writes fields through.
package serial;

import app.core.DispatchWrapper;

public abstract class CodedWriter {
    public DispatchWrapper wrapper;

    public abstract void writeVarint32(int value);

    public abstract void writeVarint64(long value);

    public abstract void writeFixed32(int value);

    public abstract void writeFixed64(long value);

    public abstract void writeByte(byte value);

    public abstract void writeInt32(int fieldNumber, int value);

    public abstract void writeBytes(int fieldNumber, ByteData value);
}
