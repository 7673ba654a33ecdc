/*
 * Walks a LinkedMap's nodes in link order, from the node after the header until the walk comes
 * back to the header. The list is therefore circular, with the header as sentinel. The iterator is
 * fail-fast against the modCount captured at construction, and last records the node that remove()
 * may delete.
 */
package app.proto;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedHashIterator implements Iterator {
    public final LinkedMap parent;
    public MapNode next;
    public MapNode last;
    public int expectedModCount;

    public LinkedHashIterator(LinkedMap linkedMap) {
        this.parent = linkedMap;
        this.next = linkedMap.header.next;
        this.last = null;
        this.expectedModCount = linkedMap.modCount;
    }

    public final MapNode nextEntry() {
        MapNode next = this.next;
        LinkedMap linkedMap = this.parent;
        // Exhaustion is checked before the modCount check, so an iterator at the end throws
        // NoSuchElementException even after the map changed.
        if (next == linkedMap.header) {
            throw new NoSuchElementException();
        } else if (linkedMap.modCount == this.expectedModCount) {
            this.next = next.next;
            this.last = next;
            return next;
        } else {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.parent.header;
    }

    @Override
    public Object next() {
        return nextEntry();
    }

    @Override
    public final void remove() {
        MapNode mapNode = this.last;
        if (mapNode != null) {
            // Each nextEntry allows one remove. Clearing last makes a second call throw
            // IllegalStateException, and re-reading modCount keeps this iterator's own removal
            // from tripping the fail-fast check.
            this.parent.removeNode(mapNode, true);
            this.last = null;
            this.expectedModCount = this.parent.modCount;
            return;
        }
        throw new IllegalStateException();
    }
}
