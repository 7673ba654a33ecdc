// Stand-in for ZXing's DataMatrix DataBlock (package-private there): one block's codewords and its data count.
package datamatrix;

public class DataBlock {
    public final int numDataCodewords;
    public final byte[] codewords;
    public final int kind;

    public DataBlock(int numDataCodewords, byte[] codewords, int kind) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
        this.kind = kind;
    }

    public int getNumDataCodewords() {
        return numDataCodewords;
    }
}
