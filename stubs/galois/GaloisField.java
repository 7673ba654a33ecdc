// Stand-in for ZXing's Galois field type under the name TaggedHolder uses; the arithmetic is ZXing's GenericGF.
package galois;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GaloisField {
    public static final GaloisField DATA_MATRIX_256 = new GaloisField(GenericGF.DATA_MATRIX_FIELD_256);
    public final GenericGF field;

    public GaloisField(GenericGF field) {
        this.field = field;
    }
}
