// Stand-in for ZXing's DataMatrix ECB (package-private there): count blocks of dataCodewords data codewords each.
package compat;

public class EcBlock {
    public int count;
    public int dataCodewords;

    public int getCount() {
        return count;
    }

    public int getDataCodewords() {
        return dataCodewords;
    }
}
