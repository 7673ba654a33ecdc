// Stand-in for ZXing's DecoderResult under the name TaggedHolder uses.
package bitmatrix;

import java.util.List;

public class DecoderResult {
    public final byte[] rawBytes;
    public final String text;
    public final List byteSegments;
    public final String ecLevel;

    public DecoderResult(byte[] rawBytes, String text, List byteSegments, String ecLevel) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
    }
}
