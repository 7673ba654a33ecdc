/*
 * Suppression strategy that records, in a weak identity map, the throwables added as suppressed
 * under each throwable. It rejects a throwable suppressing itself with IllegalArgumentException.
 */
package app.proto;

import collect.WeakIdentityMap;
import compat.SuppressionStrategy;

public final class ThrowableSuppressor extends SuppressionStrategy {

    public final WeakIdentityMap suppressions = new WeakIdentityMap(3);

    public ThrowableSuppressor() {
        super(4);
    }

    /** {@inheritDoc} */
    @Override
    public final void addSuppressedInternal(Throwable throwable, Throwable suppressed) {
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        suppressions.get(throwable, true).add(suppressed);
    }
}
