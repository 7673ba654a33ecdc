// Stand-in for ZXing's DataMatrix Version under the name TaggedHolder uses: sizes and totals from ZXing, with the error-correction blocks ZXing keeps package-private.
package datamatrix;

import compat.EcBlock;
import flags.EcBlocks;
import scanerrors.FormatException;

public class Version {
    // by version number: error-correction codewords per block, then block count and data codewords
    public static final int[][] EC_BLOCKS = {
            {5, 1, 3}, {7, 1, 5}, {10, 1, 8}, {12, 1, 12}, {14, 1, 18}, {18, 1, 22}, {20, 1, 30},
            {24, 1, 36}, {28, 1, 44}, {36, 1, 62}, {42, 1, 86}, {48, 1, 114}, {56, 1, 144},
            {68, 1, 174}, {42, 2, 102}, {56, 2, 140}, {36, 4, 92}, {48, 4, 114}, {56, 4, 144},
            {68, 4, 174}, {56, 6, 136}, {68, 6, 175}, {62, 8, 163}, {62, 8, 156, 2, 155},
            {7, 1, 5}, {11, 1, 10}, {14, 1, 16}, {18, 1, 22}, {24, 1, 32}, {28, 1, 49}};
    public final int number;
    public final int totalCodewords;
    public final int symbolSizeRows;
    public final int symbolSizeColumns;
    public final int dataRegionSizeRows;
    public final int dataRegionSizeColumns;
    public final EcBlocks ecBlocks;

    public Version(com.google.zxing.datamatrix.decoder.Version version) {
        number = version.getVersionNumber();
        totalCodewords = version.getTotalCodewords();
        symbolSizeRows = version.getSymbolSizeRows();
        symbolSizeColumns = version.getSymbolSizeColumns();
        dataRegionSizeRows = version.getDataRegionSizeRows();
        dataRegionSizeColumns = version.getDataRegionSizeColumns();
        int[] row = EC_BLOCKS[number - 1];
        EcBlock[] blocks = new EcBlock[(row.length - 1) / 2];
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = new EcBlock(row[1 + 2 * i], row[2 + 2 * i]);
        }
        ecBlocks = new EcBlocks(row[0], blocks);
    }

    public static Version forDimensions(int rows, int columns) throws FormatException {
        try {
            return new Version(com.google.zxing.datamatrix.decoder.Version.getVersionForDimensions(rows, columns));
        } catch (com.google.zxing.FormatException e) {
            throw FormatException.getInstance();
        }
    }
}
