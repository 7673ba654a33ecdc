// Stand-in for a merged library class: ZXing's DataMatrix bit matrix parser (package-private there), a log event's content holder, and the content-info record of a committed content URI.
package shared;

import android.content.ClipDescription;
import android.net.Uri;

import bitmatrix.BitMatrix;
import datamatrix.Version;
import scanerrors.FormatException;

public class BitMatrixParser {
    public int kind;
    public Object content;
    public Object matrix;
    public Object readMarks;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public BitMatrixParser(int kind) {
        this.kind = kind;
    }

    public BitMatrixParser(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    /** content becomes the symbol's Version and matrix its data region without alignment patterns. */
    public BitMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int dimension = bitMatrix.height;
        if (dimension < 8 || dimension > 144 || (dimension & 1) != 0) {
            throw FormatException.getInstance();
        }
        Version version = Version.forDimensions(bitMatrix.height, bitMatrix.width);
        content = version;
        int regionRows = version.symbolSizeRows / version.dataRegionSizeRows;
        int regionColumns = version.symbolSizeColumns / version.dataRegionSizeColumns;
        BitMatrix mapping = new BitMatrix(regionColumns * version.dataRegionSizeColumns, regionRows * version.dataRegionSizeRows);
        for (int regionRow = 0; regionRow < regionRows; regionRow++) {
            for (int regionColumn = 0; regionColumn < regionColumns; regionColumn++) {
                for (int i = 0; i < version.dataRegionSizeRows; i++) {
                    int readRow = regionRow * (version.dataRegionSizeRows + 2) + 1 + i;
                    for (int j = 0; j < version.dataRegionSizeColumns; j++) {
                        int readColumn = regionColumn * (version.dataRegionSizeColumns + 2) + 1 + j;
                        if (bitMatrix.get(readColumn, readRow)) {
                            mapping.set(regionColumn * version.dataRegionSizeColumns + j, regionRow * version.dataRegionSizeRows + i);
                        }
                    }
                }
            }
        }
        matrix = mapping;
        readMarks = new BitMatrix(mapping.width, mapping.height);
    }

    /** Reads one module, wrapping positions outside the region as the placement rules say. */
    public boolean readModule(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 0x07);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 0x07);
        }
        if (row >= numRows) {
            row -= numRows;
        }
        ((BitMatrix) readMarks).set(column, row);
        return ((BitMatrix) matrix).get(column, row);
    }

    /** Reads the 8 modules of the standard codeword shape whose lower right module is at row, column. */
    public int readCodeword(int row, int column, int numRows, int numColumns) {
        int[][] offsets = {{-2, -2}, {-2, -1}, {-1, -2}, {-1, -1}, {-1, 0}, {0, -2}, {0, -1}, {0, 0}};
        int value = 0;
        for (int[] offset : offsets) {
            value <<= 1;
            if (readModule(row + offset[0], column + offset[1], numRows, numColumns)) {
                value |= 1;
            }
        }
        return value;
    }
}
