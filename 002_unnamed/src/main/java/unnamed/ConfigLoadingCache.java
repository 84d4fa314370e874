/*
 * Fills cache misses for config entries. On a miss for a string key, it loads the stored config
 * from the database, then parses it and stores it through the ConfigStore. It then reads the entry
 * back from the store's own configCache.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigLoadingCache extends IconCache {

    public final ConfigStore storage;

    public ConfigLoadingCache(ConfigStore storage) {
        super(20);
        this.storage = storage;
    }

    @Override
    public final Object createValue(Object key) {
        String str = (String) key;
        Checks.checkNotEmpty(str);
        ConfigStore store = this.storage;
        store.checkInitialized();
        Checks.checkNotEmpty(str);
        ConfigDatabase database = store.service.database;
        ComponentChecks.checkRegistered(database);
        MultiTypeHolder4 create = database.loadConfig(str);
        CachedConfig config = null;
        // A database miss returns null at once, so nothing is logged, parsed or stored for that
        // key.
        if (create == null) {
            return null;
        }
        LoggerHolder logger = ((AdRequestState) store.host).logger;
        AdRequestState.checkComponent(logger);
        logger.verbose.log(str, "Populate EES config from database on cache miss. appId");
        // The raw bytes in the loaded holder's primary slot are parsed and put into the store
        // before the cache is read below.
        store.putConfig(str, store.parseConfig(str, (byte[]) create.primary));
        IconCache iconCache = store.configCache;
        synchronized ((SettingsHelper) iconCache.lock) {
            // Entries are copied into a snapshot while the cache's lock is held, and the key is
            // looked up there. The result is null if putConfig left no entry for the key.
            LinkedHashMap linkedHashMap = new LinkedHashMap(((MapHolder) iconCache.entries).map.entrySet().size());
            for (Map.Entry entry : (Set<Map.Entry>) ((MapHolder) iconCache.entries).map.entrySet()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
            config = (CachedConfig) linkedHashMap.get(str);
        }
        return config;
    }
}
