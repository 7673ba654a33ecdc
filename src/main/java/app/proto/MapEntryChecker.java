/*
 * Checks a map entry, first requiring its key to be non-null.
 */
package app.proto;

import java.util.Map;

import checks.NullCheck;

public final class MapEntryChecker {

    public final void checkEntry(Map.Entry<?, ?> entry) {
        NullCheck.checkNotNull(entry.getKey());
        throw null;
    }
}
