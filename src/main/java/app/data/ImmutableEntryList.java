/*
 * read-only list exposing each key-value pair of an ArrayImmutableMap as an immutable entry
 * created on each get call.
 */
package app.data;

import java.util.AbstractMap;

public final class ImmutableEntryList extends ImmutableList {
    public final ArrayImmutableMap source;

    public ImmutableEntryList(ArrayImmutableMap map) {
        this.source = map;
    }

    @Override
    public final Object get(int i) {
        // bounds use the pair count; for i = 2 the key is slot 4 and the value slot 5.
        Preconditions.checkIndex(i, this.source.size);
        ArrayImmutableMap map = this.source;
        // keys and values alternate in the backing array
        Object key = map.keysAndValues[i + i];
        Object value = map.keysAndValues[i + i + 1];
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
