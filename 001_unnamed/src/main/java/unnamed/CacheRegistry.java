package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * The app's named stores ("LargeCache", "ClearCacheIgnoredApps", ...): one per name, all in the
 * shared multi-process "_comm" MMKV store, each keeping its keys under "name:".
 */
public final class CacheRegistry {
    public final MutableScatterMap<String, NamedPrefsStore> stores = new MutableScatterMap<>();

    public static final class Holder {
        public static final CacheRegistry INSTANCE = new CacheRegistry();
    }

    public final NamedPrefsStore getStore(String name) {
        synchronized (stores) {
            NamedPrefsStore store = stores.get(name);
            if (store == null) {
                store = new NamedPrefsStore(StorageRefs.create(2, "_comm", null), name);
                stores.put(name, store);
            }
            return store;
        }
    }
}
