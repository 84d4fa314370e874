/*
 * Holds startup helpers around remote configuration: a one-time activate-and-fetch of the shared
 * RemoteConfigManager, a background launch of the GC step, and small stream and exception
 * utilities.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RemoteConfigInitializer {
    fun FileInputStream.readStreamBytes(): ByteArray {
        // Reads to the end of the stream; the buffer starts at the larger of the default size and
        // available(), and each read appends only the n bytes it got.
        val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
        val data = ByteArray(DEFAULT_BUFFER_SIZE)
        var n: Int
        while (read(data).also { n = it } >= 0) {
            buffer.write(data, 0, n)
        }
        return buffer.toByteArray()
    }

    private var maxValue: Int? = null

    @JvmStatic
    fun logSuppressed(exception: Throwable, suppressed: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException when given itself, so the same
        // object is skipped.
        if (exception !== suppressed) {
            exception.addSuppressed(suppressed)
        }
    }

    @JvmStatic
    fun launchInit(supplier: Supplier<*>?) {
        GlobalScope.launch {
            GcAsyncCoroutine(supplier)
        }
    }

    @JvmStatic
    fun initAndFetch(): RemoteConfigManager {
        val instance = RemoteConfigManager.RemoteConfigLoader.INSTANCE
        if (instance.initialized) return instance
        // If the instance is already initialized or has no remote config, it is returned
        // unchanged.
        val config = instance.remoteConfig ?: return instance
        try {
            BaseApplication.getInstance()
            val useDefaultConfig = CacheRegistry.Holder.INSTANCE.getStore("_RemoteConfig").getBoolean("udrc")
            val loader = instance
            if (!loader.initialized) {
                loader.initialized = true
                config.activate()
                // When the stored udrc flag is set, only activation runs and no fetch is made.
                if (!useDefaultConfig) {
                    config.fetch()
                }
            } else if (!useDefaultConfig) {
                config.activate()
            }
        } catch (t: Throwable) {
            // Any failure is reported, and the instance is still returned.
            BaseApplication.AppHolder.reportError("InitAndFetch", t)
        }
        return instance
    }

    @JvmStatic
    @Synchronized
    fun getMaxValue(): Int {
        // Set lazily to Int.MAX_VALUE on the first call; the lock keeps that single assignment
        // consistent across threads.
        if (maxValue == null) {
            maxValue = Int.MAX_VALUE
        }
        return maxValue!!
    }

    suspend fun process(supplier: Supplier<*>?) {
        // Collects garbage off the main thread.
        withContext(CoroutineDispatchers.ioDispatcher) {
            System.gc()
        }

        // Then hand the supplier over on the main dispatcher
        if (supplier != null) {
            withContext(CoroutineDispatchers.mainDispatcher) {
                supplier.invoke()
            }
        }
    }
}
