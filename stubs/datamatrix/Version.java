// Stand-in for ZXing's DataMatrix Version under the name TaggedHolder uses: its number, total codewords and error-correction blocks.
package datamatrix;

import flags.EcBlocks;

public class Version {
    public int number;
    public int totalCodewords;
    public EcBlocks ecBlocks;
}
