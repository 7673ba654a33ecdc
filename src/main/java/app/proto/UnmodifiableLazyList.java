/*
 * Read-only view over a LazyList: size, raw and converted reads and asList are forwarded to the
 * delegate, while the mutators inherited unchanged from AbstractList throw
 * UnsupportedOperationException.
 */
package app.proto;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyList extends AbstractList<Object> implements RandomAccess, LazyList {
    public final LazyList delegate;

    public UnmodifiableLazyList(LazyList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        // Casts the delegate to ObjectList, so a delegate of another kind fails here with
        // ClassCastException.
        return ((ObjectList) this.delegate).get(index);
    }

    @Override
    public final Object getRaw(int index) {
        return this.delegate.getRaw(index);
    }

    @Override
    public final LazyList asUnmodifiable() {
        // Already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final Iterator<Object> iterator() {
        return new iterators.LazyIterator(this);
    }

    @Override
    public final ListIterator<Object> listIterator(int i) {
        return new iterators.LazyListIterator(this, i);
    }

    @Override
    public final List<?> asList() {
        return this.delegate.asList();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
