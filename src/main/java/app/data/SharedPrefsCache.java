/*
 * serves reads from a lazily taken snapshot of a SharedPreferences store; each instance registers
 * a change listener at construction, and clearAll unregisters the listener of every instance in
 * the static INSTANCES map and then empties it.
 */
package app.data;

import android.content.SharedPreferences;

import app.collection.CompactMap;
import app.collection.CompactMapBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SharedPrefsCache implements SettingsSource {
    public static final Map INSTANCES = new CompactMap();
    /**
     * volatile so a map published inside the lock is seen fully by readers that skip the lock.
     */
    public volatile Map cachedMap;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;
    public final SharedPreferences preferences;
    public final Object lock = new Object();
    public final List pendingListeners = new ArrayList();

    public SharedPrefsCache(SharedPreferences sharedPreferences) {
        PrefsListener prefsListener = new PrefsListener(this);
        this.listener = prefsListener;
        this.preferences = sharedPreferences;
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    /**
     * the method is already synchronized on the class, so the inner block takes the same monitor
     * again.
     */
    public static synchronized void clearAll() {
        synchronized (SharedPrefsCache.class) {
            Iterator it = ((CompactMap) INSTANCES).values().iterator();
            while (it.hasNext()) {
                SharedPrefsCache sharedPrefsCache = (SharedPrefsCache) it.next();
                sharedPrefsCache.preferences.unregisterOnSharedPreferenceChangeListener(sharedPrefsCache.listener);
            }
            ((CompactMapBase) INSTANCES).clear();
        }
    }

    @Override
    public final Object getValue(String str) {
        Map map = this.cachedMap;
        // getAll runs only while cachedMap is null; the re-read inside the lock stops two threads
        // from both loading it.
        if (map == null) {
            synchronized (this.lock) {
                map = this.cachedMap;
                if (map == null) {
                    map = this.preferences.getAll();
                    this.cachedMap = map;
                }
            }
        }
        // a missing key and a missing map both give null.
        if (map != null) {
            return map.get(str);
        }
        return null;
    }
}
