/*
 * Key-value settings backed by a JSON object that is loaded in the background when the store is
 * created. Every getter first blocks in ensureLoaded until cache has been set. It then reads under
 * cacheLock, returning the caller's default for a missing key. Readers are released only once the
 * loader started by the constructor assigns cache.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsonPreferenceStore {
    public final TaggedHolder storage;
    public final Object loadLock;
    public final Object cacheLock;
    /**
     * Null until the background load finishes. The getters read it under cacheLock.
     */
    public JSONObject cache;

    public JsonPreferenceStore(Context context, String name) {
        this.storage = new TaggedHolder(context, name);
        this.loadLock = new Object();
        this.cacheLock = new Object();

        // Scheduled from the constructor, so a getter called right after construction waits for
        // the load.
        CornerFamilies.scheduleLoad(new LoadRunnable(this, (byte)4));
    }

    /**
     * The default comes before the key here and in getInt, unlike getString and getBoolean.
     */
    public final long getLong(long defaultValue, String key) {
        ensureLoaded();

        synchronized(this.cacheLock) {
            return this.cache.optLong(key, defaultValue);
        }
    }

    public final boolean contains(String key) {
        ensureLoaded();

        synchronized(this.cacheLock) {
            return this.cache.has(key);
        }
    }

    public final String getString(String key, String defaultValue) {
        ensureLoaded();

        synchronized(this.cacheLock) {
            if (!this.cache.has(key)) {
                return defaultValue;
            } else {
                // has is checked first so that a missing key returns defaultValue instead of
                // optString's own fallback.
                return this.cache.optString(key);
            }
        }
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        ensureLoaded();
        synchronized(this.cacheLock) {
            return this.cache.optBoolean(key, defaultValue);
        }
    }

    public final KeySet keys() {
        ensureLoaded();
        synchronized(this.cacheLock) {
            Iterator keys = this.cache.keys();
            KeySet set = new KeySet(this.cache.length());

            // Copies the keys while holding cacheLock, so the returned set is a snapshot that
            // later cache changes do not affect.
            while(keys.hasNext()) {
                set.add((String)keys.next());
            }

            return set;
        }
    }

    public final int getInt(int defValue, String key) {
        ensureLoaded();

        synchronized(this.cacheLock) {
            return this.cache.optInt(key, defValue);
        }
    }

    public final void ensureLoaded() {
        if(cache == null) {
            synchronized(this.loadLock) {
                // Rechecks every 100 ms, so readers are released even if the loader never calls
                // notify. Interrupts are ignored and waiting continues.
                while(this.cache == null) {
                    try {
                        this.loadLock.wait(100L);
                    } catch (InterruptedException ignored) {}
                }

            }
        }
    }
}
