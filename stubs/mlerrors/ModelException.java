// Stand-in for the ML Kit exception carrying an error code and a cause.
package mlerrors;

public class ModelException extends Exception {
    public final int code;

    public ModelException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
