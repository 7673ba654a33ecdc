// Stand-in for ZXing's BitSource under the name TaggedHolder uses: the read position in a byte array (reading is not rebuilt, as no job decodes a DataMatrix symbol).
package util;

public class BitSource {
    public int byteOffset;
    public int bitOffset;

    public BitSource(byte[] bytes) {
    }

    public int readBits(int numBits) {
        throw new UnsupportedOperationException();
    }

    public int available() {
        throw new UnsupportedOperationException();
    }
}
