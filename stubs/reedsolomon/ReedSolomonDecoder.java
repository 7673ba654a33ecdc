// Stand-in for a merged library class: ZXing's Reed-Solomon decoder (the decoding is handed to ZXing), and the content-info record of a committed content URI.
package reedsolomon;

import android.content.ClipDescription;
import android.net.Uri;

import galois.GaloisField;
import galois.ReedSolomonException;

public class ReedSolomonDecoder {
    public GaloisField field;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public ReedSolomonDecoder(GaloisField field) {
        this.field = field;
    }

    public ReedSolomonDecoder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    /** Corrects received in place, twoS being the number of error-correction codewords. */
    public void decode(int[] received, int twoS) throws ReedSolomonException {
        try {
            new com.google.zxing.common.reedsolomon.ReedSolomonDecoder(field.field).decode(received, twoS);
        } catch (com.google.zxing.common.reedsolomon.ReedSolomonException e) {
            throw new ReedSolomonException(e.getMessage());
        }
    }
}
