package unnamed

import com.google.android.gms.tasks.Tasks
import java.io.ByteArrayOutputStream
import java.io.FileInputStream

object RemoteConfigInitializer {
    /**
     * This reads to end of stream without closing it. The buffer starts at DEFAULT_BUFFER_SIZE or
     * available(), whichever is larger.
     */
    fun FileInputStream.readStreamBytes(): ByteArray {
        val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
        val data = ByteArray(DEFAULT_BUFFER_SIZE)
        var n: Int
        while (read(data).also { n = it } >= 0) {
            buffer.write(data, 0, n)
        }
        return buffer.toByteArray()
    }

    var maxValue: Int? = null

    fun addSuppressedIfDistinct(exception: Throwable, suppressed: Throwable) {
        // Throwable.addSuppressed rejects adding an exception to itself.
        if (exception !== suppressed) {
            PlatformSupport.implementation.addSuppressed(exception, suppressed)
        }
    }

    fun launchInit(owner: AppInitOwner) {
        CoroutineUtils2.launchAsyncDefaults(gcCoroutineScope) {
            owner.initWhenReady()
        }
    }

    /**
     * This always returns the holder instance. It returns early if already initialized or if
     * remoteConfig is null, and any failure is reported instead of thrown.
     */
    fun initAndFetch(): RemoteConfigManager {
        val instance = RemoteConfigManager.Holder.instance
        if (instance.isInitialized) return instance
        val config = instance.remoteConfig ?: return instance
        try {
            BaseApplication.getInstance()
            val useDefaultConfig = CacheRegistry.Holder.INSTANCE.getStore("_RemoteConfig").getBoolean("udrc")
            val loader = instance
            if (!loader.isInitialized) {
                // The flag is set before the calls, so a throw below does not repeat this
                // first-time path.
                loader.isInitialized = true
                config.鼛()
                // When "udrc" is true, only the first call is made on either path.
                if (!useDefaultConfig) {
                    config.鬤()
                }
            } else if (!useDefaultConfig) {
                val defaultsTask = config.鼛.驐()
                val fetchTask = config.鐻.驐()
                Tasks.鱮(defaultsTask, fetchTask).轤(config.齻, ActivateConfigContinuation(config, defaultsTask, fetchTask))
            }
        } catch (t: Throwable) {
            BaseApplication.AppHolder.reportError("InitAndFetch", t)
        }
        return instance
    }

    @Synchronized
    fun getMaxValue(): Int {
        // The value is set lazily, once, under the object's lock.
        if (maxValue == null) {
            maxValue = Int.MAX_VALUE
        }
        return maxValue!!
    }

    suspend fun process(supplier: Supplier?) {
        // With a null supplier, neither block does any work.
        CoroutineUtils2.runBlockingWithContext(CoroutineDispatchers.ioDispatcher) {
            supplier?.serviceClient()
        }

        // Then hand the supplier over on the main dispatcher
        if (supplier != null) {
            CoroutineUtils2.runBlockingWithContext(CoroutineDispatchers.mainDispatcher) {
                supplier.execute(supplier)
            }
        }
    }
}
