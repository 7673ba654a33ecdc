// Stand-in for the library's null-check helper that MapEntryChecker and the encoders call.
package checks;

public final class NullCheck {
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
