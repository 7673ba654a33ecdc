// Stand-in for com.google.mlkit.common.MlKitException: why an ML Kit task failed.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public MlKitException(String message) {
        super(message);
    }

    public MlKitException(String message, int code) {
        super(message);
    }

    public MlKitException(String message, int code, Throwable cause) {
        super(message, cause);
    }
}
