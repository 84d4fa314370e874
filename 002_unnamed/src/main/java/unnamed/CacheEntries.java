package unnamed;

import java.util.LinkedHashMap;

/**
 * Utility for managing cache entries.
 */
public final class CacheEntries {

    /**
     * Puts an entry into the cache.
     *
     * @param cache the underlying {@link LinkedHashMap} cache
     * @param key the cache key
     * @param value the value to cache
     * @param policy the policy stored with the entry
     * @param expirationMillis the expiration in milliseconds
     */
    public static void putCachedEntry(
            LinkedHashMap cache,
            String key,
            CachedValue value,
            dramerex.ff policy,
            long expirationMillis) {

        ConfigKey defaultKey = ConfigKey2.defaultKey;

        long stateHash = DurationKt.convertToMillis(expirationMillis, TimeUnit2.MILLISECONDS);

        cache.put(key, new dramerex.pe(policy, value, stateHash));
    }
}
