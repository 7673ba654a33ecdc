/*
 * Checked IOException subtype that carries only a message string, no cause.
 */
package app.proto;

import java.io.IOException;

public final class CodecException extends IOException {
    public CodecException(String message) {
        super(message);
    }
}
