// Stand-in for ZXing's ChecksumException under the name TaggedHolder uses.
package scanerrors;

public final class ChecksumException extends Exception {
    public static ChecksumException getInstance() {
        return new ChecksumException();
    }
}
