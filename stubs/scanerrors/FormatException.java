// Stand-in for ZXing's FormatException under the name TaggedHolder uses.
package scanerrors;

public final class FormatException extends Exception {
    public static FormatException getInstance() {
        return new FormatException();
    }
}
