/*
 * Serves as a map entry that can sit both in a tree, through parent, left, right and height, and
 * in a circular doubly linked list through next and prev. A header node built with no arguments
 * links to itself, and each keyed node is spliced between the prev and next nodes it is given.
 * Equality and hashing follow the Map.Entry rules on key and value.
 */
package app.proto;

import java.util.Map;

public final class MapNode implements Map.Entry {

    public MapNode parent;

    public MapNode left;

    public MapNode right;

    public MapNode next;

    public MapNode prev;

    public final Object key;

    /**
     * Keyed nodes start at 1, while the header keeps 0.
     */
    public int height;

    public Object value;

    /** Creates a header node linked to itself. */
    public MapNode() {
        this.key = null;
        this.prev = this;
        this.next = this;
    }

    /** Creates a node and links it between {@code prev} and {@code next}. */
    public MapNode(MapNode parent, Object key, MapNode next, MapNode prev) {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // The neighbours are relinked after the node's own links are set. For example, with a lone
        // header h passed as both next and prev, h.next and h.prev both end at the new node.
        prev.next = this;
        next.prev = this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            if (this.key == null ? entry.getKey() == null : this.key.equals(entry.getKey())) {
                Object otherValue = entry.getValue();
                if (this.value == null ? otherValue == null : this.value.equals(otherValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int n;
        int n2;
        if (this.key == null) {
            n = 0;
        } else {
            n = this.key.hashCode();
        }
        if (this.value == null) {
            n2 = 0;
        } else {
            n2 = this.value.hashCode();
        }
        // A null key or value counts as hash 0, and the XOR of the two hashes matches the
        // Map.Entry hashCode rule.
        return n ^ n2;
    }

    @Override
    public final Object setValue(Object object) {
        Object object2 = this.value;
        this.value = object;
        return object2;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        return androidx.fragment.app.a_2.a(new StringBuilder(keyText.length() + 1 + valueText.length()), keyText, "=", valueText);
    }
}
