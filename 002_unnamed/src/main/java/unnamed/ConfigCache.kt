/*
 * Holds one AlertConfig in an atomic slot. ConfigCacheBlock runs in mode 0 at construction, and
 * mode 1 fills the slot on demand through a blocking run; isExpired checks the cached fetch time
 * against its interval.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ConfigCache(
    vocab: CoroutineContext,
    @JvmField val storage: ConfigPrefs,
    @JvmField val remoteService: ConfigApi,
) {
    @JvmField val cache = AtomicReference<Any?>()

    init {
        CoroutineBuilders.launch(
            CoroutineScopes.createDefaultScope(vocab),
            null, 0, ConfigCacheBlock(this, null, 0), 3
        )
    }

    fun loadConfig(): AlertConfig {
        if (cache.get() == null) {
            // Loads blocking on first use; another thread may have stored a value meanwhile.
            val loaded = BlockingRunner.runCoroutineOrSuspend(
                EmptyContext.INSTANCE, ConfigCacheBlock(this, null, 1)
            )
            // The first stored value wins, and a thread whose compareAndSet fails discards its own
            // load and returns the stored one.
            while (!cache.compareAndSet(null, loaded) && cache.get() == null) {
            }
        }
        return cache.get() as AlertConfig
    }

    suspend fun fetchRemote(config: AlertConfig) {
        try {
            remoteService.fetch(LambdaGroup(config, null, 20))
        } catch (t: IOException) {
            t.toString()
        }
    }

    fun isExpired(): Boolean {
        val last = loadConfig().lastFetchTime
        val interval = loadConfig().intervalSeconds
        // A missing time or interval counts as expired; for example, last 100, interval 50 and now
        // 140 give 40 < 50, so the result is false.
        if (last != null && interval != null) {
            if (storage.now().time - last < interval) {
                return false
            }
        }
        return true
    }
}
