// Stand-in for ZXing's BitMatrix under the name TaggedHolder uses: a width x height grid of bits (not rebuilt: no job decodes a DataMatrix symbol).
package bitmatrix;

public class BitMatrix {
    public int width;
    public int height;

    public boolean get(int x, int y) {
        throw new UnsupportedOperationException();
    }
}
