// Stand-in for the ML Kit exception carrying an error code.
package errors;

public class ModelException extends Exception {
    public final int code;

    public ModelException(String message, int code) {
        super(message);
        this.code = code;
    }
}
