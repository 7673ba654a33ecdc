/*
 * IOException for a write into a flat byte array that ran out of room. One constructor appends the
 * caller's detail after the fixed text.
 */
package app.proto;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {

  public OutOfSpaceException(String message, Throwable cause) {
    super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.: " + message,
        cause);
  }

  public OutOfSpaceException(Throwable cause) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
  }
}
