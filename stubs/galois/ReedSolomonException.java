// Stand-in for ZXing's ReedSolomonException under the name TaggedHolder uses.
package galois;

public class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
