// Stand-in for ZXing's DataMatrix ECBlocks (package-private there): error-correction codewords per block and the blocks.
package flags;

import compat.EcBlock;

public class EcBlocks {
    public final int ecCodewordsPerBlock;
    public final EcBlock[] blocks;

    public EcBlocks(int ecCodewordsPerBlock, EcBlock... blocks) {
        this.ecCodewordsPerBlock = ecCodewordsPerBlock;
        this.blocks = blocks;
    }
}
