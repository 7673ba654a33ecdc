/*
 * Checked exception whose only state is the cause it is given.
 */
package ads.mediation;

public final class AdRuntimeException extends Exception {
    public AdRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
