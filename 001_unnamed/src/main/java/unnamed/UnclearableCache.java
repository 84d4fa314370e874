/*
 * Process-wide cache of per-package size entries, persisted as JSON objects in a named prefs
 * store. The constructor loads every stored key into memory and then purges expired entries from
 * both memory and store. getCachedSizes serves a package's inode and extra size only while the
 * preference flag is on and the entry is under 4 hours old. All access to the entry map
 * synchronizes on the map itself.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.core.util.Pair;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnclearableCache {

    /**
     * The singleton is built when Holder is first touched, which the JVM's class initialization
     * does once, so the store load happens on the first getCachedSizes call.
     */
    public static final class Holder {
        public static final UnclearableCache INSTANCE = new UnclearableCache();
    }

    public final NamedPrefsStore store;
    public final Map<String, CacheEntry> entries;
    /**
     * Read once from preferences in the constructor. While it is false, getCachedSizes returns
     * null for every package.
     */
    public boolean enabled;

    public UnclearableCache() {
        Random random = CoreApp.random;
        CoreApp app = CoreApp.Companion.getInstance();
        this.store = CacheRegistry.Holder.INSTANCE.getStore("UnclearableCacheMgr");
        this.entries = new MutableScatterMap<String, CacheEntry>().asMutableMap();
        this.enabled = PrefWnd.isIgnoreTinyCache(app);
        // Loading runs under the map's monitor, the same lock getCachedSizes and removeExpired
        // take.
        synchronized (this.entries) {
            this.entries.clear();
            Iterator<String> it = this.store.getAllKeys(true).iterator();
            while (it.hasNext()) {
                String key = it.next();
                JSONObject jsonObject = this.store.getJsonObject(key);
                // Null JSON is skipped, and so is a JSONException thrown by CacheEntry. Such keys
                // stay in the store but never enter the map, so removeExpired never deletes them.
                if (jsonObject != null) {
                    try {
                        this.entries.put(key, new CacheEntry(jsonObject));
                    } catch (JSONException unused) {
                    }
                }
            }
            // Called with the lock already held. Java monitors are reentrant, so the nested
            // synchronized in removeExpired does not block.
            removeExpired();
        }
    }

    /**
     * True when size lies in the range from baseSize up to, but not including, baseSize plus
     * 102400. A baseSize of 0 always gives false. With base 1000, size 50000 is true and size
     * 103400 is false.
     */
    public static boolean isNearLimit(long size, long baseSize) {
        return baseSize != 0 && size < 102400 + baseSize && size >= baseSize;
    }

    public static Pair<Long, Long> getCachedSizes(String packageName) {
        UnclearableCache companion = Holder.INSTANCE;
        synchronized (companion.entries) {
            if (!companion.enabled) {
                return null;
            }
            CacheEntry cacheEntry = companion.entries.get(packageName);
            // An entry is served only while the current time is before updateTime plus 14400000
            // ms, which is 4 hours. An entry updated at T is returned at T+3h and gives null from
            // T+4h.
            if (cacheEntry != null && System.currentTimeMillis() < cacheEntry.updateTime + 14400000) {
                // The pair's first value is the inode and its second is the extra size.
                return new Pair<>(cacheEntry.inode, cacheEntry.extraSize);
            }
            return null;
        }
    }

    public final void removeExpired() {
        synchronized (this.entries) {
            // Keys are collected first and removed after the scan, so the map is not changed while
            // its entry iterator is open.
            Set<String> set = new MutableScatterSet<String>().asMutableSet();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator<Map.Entry<String, CacheEntry>> it = this.entries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, CacheEntry> entry = it.next();
                // This uses the same 4-hour bound as getCachedSizes, so any entry this skips would
                // also be refused there.
                if (entry.getValue() == null || currentTimeMillis >= entry.getValue().updateTime + 14400000) {
                    set.add(entry.getKey());
                }
            }
            if (set.size() > 0) {
                // All removals share one editor and are applied once. The store is not written at
                // all when nothing expired.
                PrefsStore.Editor newBatch = this.store.new Editor();
                Iterator<String> it2 = set.iterator();
                while (it2.hasNext()) {
                    String key = it2.next();
                    this.entries.remove(key);
                    newBatch.removeKey(key);
                }
                newBatch.apply(true);
            }
        }
    }

    public static final class CacheEntry {
        public final long extraSize;
        public final long inode;
        public final long updateTime;

        /**
         * Missing keys default to 0. The entry is rejected when both inode and extra size are at
         * most 0, or when updateTime is 0. For example, {"x":5,"u":1} is accepted, and {"i":3} is
         * rejected because u is 0.
         */
        public CacheEntry(JSONObject jSONObject) throws JSONException {
            this.inode = jSONObject.optLong("i", 0L);
            this.extraSize = jSONObject.optLong("x", 0L);
            this.updateTime = jSONObject.optLong("u", 0L);
            if ((this.inode <= 0 && this.extraSize <= 0) || this.updateTime == 0) {
                throw new JSONException("JSONObject is illegal!");
            }
        }
    }
}
