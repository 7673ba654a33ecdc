/*
 * Iterates over exactly one value: hasNext stays true until next returns the stored value once,
 * and any later call to next throws NoSuchElementException.
 */
package app.proto;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends ReadOnlyIterator {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object e) {
        this.value = e;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.value;
    }
}
