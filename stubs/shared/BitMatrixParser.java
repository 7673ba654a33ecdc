// Stand-in for a merged library class: ZXing's DataMatrix bit matrix parser (package-private there; not rebuilt, as no job decodes a DataMatrix symbol), a log event's content holder, and the content-info record of a committed content URI.
package shared;

import android.content.ClipDescription;
import android.net.Uri;

import bitmatrix.BitMatrix;

public class BitMatrixParser {
    public Object content;
    public Object matrix;
    public Object readMarks;

    public BitMatrixParser(int kind) {
    }

    public BitMatrixParser(Uri contentUri, ClipDescription description, Uri linkUri) {
    }

    public BitMatrixParser(BitMatrix bitMatrix) {
        throw new UnsupportedOperationException();
    }

    public boolean readModule(int row, int column, int numRows, int numColumns) {
        throw new UnsupportedOperationException();
    }

    public int readCodeword(int row, int column, int numRows, int numColumns) {
        throw new UnsupportedOperationException();
    }
}
