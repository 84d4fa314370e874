/*
 * Returns a JsonPrefsFile for a preference name, creating it on the first request. getInstance
 * builds the single cache lazily, using double-checked locking on the volatile INSTANCE.
 * getPreferences then looks up or creates the file while holding a private lock, so concurrent
 * callers asking for the same name get the same object.
 */
package unnamed;

import android.content.Context;

import androidx.collection.MutableScatterMap;

/**
 * Holds one JsonPrefsFile per name for the life of the process.
 */
public final class PrefStoreCache {
    public static volatile PrefStoreCache INSTANCE;
    public final MutableScatterMap<String, JsonPrefsFile> cache = new MutableScatterMap<>();
    public final Object lock = new Object();

    public final JsonPrefsFile getPreferences(Context context, String name) {
        JsonPrefsFile preferences;
        // The key is the name joined with a fixed suffix. The Context passed by the first caller
        // for a name is the one used to build the stored file.
        String key = TransportComponentFactory.concat(name, "jpref");
        synchronized (this.lock) {
            JsonPrefsFile historyBuilder = this.cache.get(key);
            if (historyBuilder == null) {
                historyBuilder = new JsonPrefsFile(context, name);
                this.cache.put(key, historyBuilder);
            }
            preferences = historyBuilder;
        }
        return preferences;
    }

    public static JsonPrefsFile getInstance(Context context, String name) {
        // The outer check skips locking once INSTANCE exists. The inner check stops two threads
        // that both saw null from creating two instances.
        if (INSTANCE == null) {
            synchronized (PrefStoreCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrefStoreCache();
                }
            }
        }
        return INSTANCE.getPreferences(context, name);
    }
}
