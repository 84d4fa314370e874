/*
 * Holds one SessionConfigs snapshot in an atomic reference, filled lazily by a blocking load on
 * first read, and judges expiry from its stored update time and duration. A coroutine is launched
 * in a scope built from the given context at construction.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class ExpiringCache(
    context: CoroutineContext,
    val config: Storage,
    val dataSource: Scheduler
) {

    // AtomicReference for thread safe caching
    val cached = AtomicReference<SessionConfigs>()

    init {
        CoroutineLauncher.launch(CommonUtils.createCoroutineScope(context), null, 0, ReferenceCollector2(this, null, 0.toByte()), 3)
    }


    //Cache it in memory, if it's not already
    fun getCached(): SessionConfigs {
        if (cached.get() == null) {
            val newCached = runBlocking(EmptyCoroutineContext, ReferenceCollector2(this, null, 1.toByte()))
            // If two threads load at once, compareAndSet keeps the first value and both callers
            // return it.
            cached.compareAndSet(null, newCached)
        }
        return cached.get()
    }

    // True when no caching info is stored or the cached values are older than the caching duration
    fun isStillValid(): Boolean {
        // Example: updated at 100 with duration 60, a clock reading of 130 gives 30 < 60 and
        // returns false, while 170 gives 70 and returns true.
        val updatedTime = getCached().cacheUpdatedTimeSeconds
        val duration = getCached().cacheDurationSeconds
        if (updatedTime != null && duration != null) {
            val now = Storage.getClock().now
            if (now - updatedTime < duration) return false
        }
        return true
    }

    // Passes the configs to the data source, ignoring I/O failures
    suspend fun refresh(message: SessionConfigs?) {
        try {
            dataSource.fetch(SuspendLambda2(message, null, 20.toByte()))
        } catch (exception: IOException) {
            exception.toString()
        }
    }


}
