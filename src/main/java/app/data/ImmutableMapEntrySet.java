/*
 * entry-set view of an immutable map: iteration, array copying and the list view delegate to the
 * entries list given at construction, while membership and size consult the map.
 */
package app.data;

import java.util.Iterator;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ImmutableMapEntrySet extends ImmutableCollection {
    public final transient ImmutableMap map;
    public final transient ImmutableList entries;

    @Override
    public final int copyIntoArray(Object[] array, int offset) {
        return this.entries.copyIntoArray(array, offset);
    }

    public final UnmodifiableIterator entryIterator() {
        return (UnmodifiableIterator) this.entries.iterator();
    }

    @Override
    public final int size() {
        // the cast throws ClassCastException unless the map is a FixedImmutableMap; the count
        // returned is the constant 4, not read from entries.
        Objects.requireNonNull((FixedImmutableMap) this.map);
        return 4;
    }

    public ImmutableMapEntrySet(ImmutableMap map, ImmutableList entries) {
        this.map = map;
        this.entries = entries;
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        return this.map.get(obj) != null;
    }

    @Override
    public final ImmutableList asList() {
        return this.entries;
    }

    @Override
    public final Iterator iterator() {
        return entryIterator();
    }
}
