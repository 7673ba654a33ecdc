// Stand-in for ZXing's DataMatrix ECBlocks (package-private there): error-correction codewords per block and the blocks.
package flags;

import compat.EcBlock;

public class EcBlocks {
    public int ecCodewordsPerBlock;
    public EcBlock[] blocks;
}
