/*
 * Each instance starts with an empty item list after calling isLocked, which only enters and
 * leaves the shared static monitor. knownKeys starts as an empty set.
 */
package ads.mediation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SyncGuard {
    public static final Object lock = new Object();
    public static final Set knownKeys = new HashSet<>(Arrays.asList(new String[0]));
    public final List items;

    public SyncGuard(String string) {
        SyncGuard.isLocked();
        this.items = new ArrayList<>();
    }

    /**
     * Always returns false after briefly holding lock.
     */
    public static boolean isLocked() {
        synchronized (lock) {
        }
        return false;
    }
}
