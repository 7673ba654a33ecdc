// Stand-in for ZXing's BitSource under the name TaggedHolder uses: reads bits from a byte array, most significant first.
package util;

public class BitSource {
    public final byte[] bytes;
    public int byteOffset;
    public int bitOffset;

    public BitSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public int readBits(int numBits) {
        if (numBits < 1 || numBits > 32 || numBits > available()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int result = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (bytes[byteOffset] >> (7 - bitOffset)) & 1;
            result = (result << 1) | bit;
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return result;
    }

    public int available() {
        return 8 * (bytes.length - byteOffset) - bitOffset;
    }
}
