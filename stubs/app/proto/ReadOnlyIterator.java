// Stand-in for the library's read-only iterator base class that SingleValueIterator extends.
package app.proto;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
}
