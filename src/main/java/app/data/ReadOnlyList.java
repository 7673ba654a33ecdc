/*
 * Extends List with a read-only copy, indexed access and a plain List view.
 */
package app.data;

import java.util.List;

public interface ReadOnlyList extends List {
    ReadOnlyList readOnlyCopy();

    Object elementAt(int index);

    List asJavaList();
}
