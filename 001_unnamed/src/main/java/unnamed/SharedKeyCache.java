/*
 * Process-wide cache of storage entries keyed by user and app file. Each pair gets one storage
 * object, created on first request.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

public final class SharedKeyCache {
    public final MutableScatterMap<String, AppMgrStorage> entries = new MutableScatterMap<>();
    public final StringBuilder keyBuilder = new StringBuilder();

    // Singleton instance using lazy holder pattern
    public static final class SingletonHolder {
        public static final SharedKeyCache INSTANCE = new SharedKeyCache();
    }

    // Public method to get or create entry
    public static AppMgrStorage getOrCreateEntry(String appFile, String userHex) {
        SharedKeyCache instance = SingletonHolder.INSTANCE;
        synchronized (instance) {
            String key = instance.buildKey(appFile, userHex);
            Object existing = instance.entries.get(key);
            if (existing != null) {
                return (AppMgrStorage) existing;
            }

            final String storageId = appFile;
            final String password = userHex;
            // The user part acts as the password and the app file as the storage id.
            final MmkvWrapper reference = StorageRefs.create(1, password, storageId);
            final AppMgrStorage entry = new AppMgrStorage(reference, null);

            // Add to cache
            instance.entries.put(key, entry);
            return entry;
        }
    }

    // Builds the cache key from both parts
    public synchronized String buildKey(String appFile, String userHex) {
        final StringBuilder sb = keyBuilder;
        sb.setLength(0);
        sb.append(userHex).append(appFile);

        return sb.toString();
    }
}
