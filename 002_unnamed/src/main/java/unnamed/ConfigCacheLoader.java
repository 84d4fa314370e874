/*
 * Fills a cache miss for an app id from the event store's database. create checks the id, makes
 * sure the store is initialized, queries the raw entry and returns null when there is none.
 * Otherwise it logs the miss, parses the stored bytes, hands the parsed config to storeConfig,
 * then copies the config cache's map and returns the copy's entry for the id.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigCacheLoader extends BaseActivity {
    public final EventStore configManager;

    public ConfigCacheLoader(EventStore eventStore) {
        super(20);
        this.configManager = eventStore;
    }

    @Override // unnamed.BaseActivity
    public final Object create(Object key) {
        String str = (String) key;
        Preconditions6.checkNotEmpty(str);
        EventStore eventStore = this.configManager;
        eventStore.ensureInitialized();
        Preconditions6.checkNotEmpty(str);
        DatabaseHelper databaseHelper = eventStore.helper.database;
        AppMeasurementService.checkDatabase(databaseHelper);
        TaskHolder2 queryEntry = databaseHelper.queryEntry(str);
        // A missing database row means no value is produced for this key.
        if (queryEntry == null) {
            return null;
        }
        Loggers loggers = ((AnalyticsImpl) eventStore.configChanges).loggers;
        AnalyticsImpl.requireInitialized(loggers);
        loggers.configLogger.logDebug(str, "Populate EES config from database on cache miss. appId");
        eventStore.storeConfig(str, eventStore.parseConfig(str, (byte[]) queryEntry.target));
        BaseActivity baseActivity = eventStore.configCache;
        LinkedHashMap linkedHashMap;
        // Copying under the cache's lock gives a consistent snapshot, and the lookup then runs on
        // the copy outside the lock.
        synchronized ((CleanerSettings) baseActivity.lock) {
            linkedHashMap = new LinkedHashMap(((ConfigMapHolder) baseActivity.store).map.entrySet().size());
            Set<Map.Entry> entrySet = ((ConfigMapHolder) baseActivity.store).map.entrySet();
            for (Map.Entry entry : entrySet) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return (EventConfig) linkedHashMap.get(str);
    }
}
