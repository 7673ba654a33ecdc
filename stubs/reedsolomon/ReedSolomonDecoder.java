// Stand-in for a merged library class: ZXing's Reed-Solomon decoder (the decoding is handed to ZXing), and the content-info record of a committed content URI.
package reedsolomon;

import android.content.ClipDescription;
import android.net.Uri;

import com.google.zxing.common.reedsolomon.ReedSolomonException;

import galois.GaloisField;

public class ReedSolomonDecoder {
    public GaloisField field;

    public ReedSolomonDecoder(GaloisField field) {
        this.field = field;
    }

    public ReedSolomonDecoder(Uri contentUri, ClipDescription description, Uri linkUri) {
    }

    /** Corrects received in place, twoS being the number of error-correction codewords. */
    public void decode(int[] received, int twoS) throws ReedSolomonException {
        new com.google.zxing.common.reedsolomon.ReedSolomonDecoder(field.field).decode(received, twoS);
    }
}
