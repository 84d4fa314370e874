/*
 * Keeps a per-store count of pending jobs in a shared map guarded by a mutex, so callers can
 * register work, finish it and wait for it to drain. addJob raises a store's count and removeJob
 * lowers it, dropping the entry once it reaches zero. awaitAllJobs polls countJobs until the count
 * hits zero or a deadline passes. Each add needs one matching remove, or waiters run until the
 * timeout.
 */
package unnamed

import android.os.SystemClock
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

object JobScheduler2 : ResultProvider {
    val lock = CacheMutex()

    val defaultContext: CoroutineContext2 = CoroutineContexts.defaultContext

    override val dispatcher: CoroutineContext2
        get() = CoroutineDispatchers.ioDispatcher

    val mutex = CacheMutex()
    val jobSet: FlagSettings = DataStoreDefaults.defaultOf()

    init {
        AtomicInteger(0)
    }

    /**
     * Returns the new count, and changes nothing and returns 0 when no positive count exists. For
     * example, a count of 1 drops to 0 and its entry is deleted rather than stored as 0, while a
     * count of 3 is stored as 2.
     */
    suspend fun removeJob(json: JsonPreferenceStore): Int {
        // Every read-modify-write runs while holding the mutex, and finally releases it even if a
        // map call throws.
        mutex.lock()
        return try {
            val count = jobSet.valueOr(0, json)
            if (count > 0) {
                if (count - 1 == 0) {
                    // last
                    val pos = jobSet.indexOf(json)
                    if (pos >= 0) {
                        jobSet.removeAt(pos)
                    }
                    count - 1
                } else {
                    jobSet.put(count - 1, json)
                    count - 1
                }
            } else {
                0
            }
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun countJobs(json: JsonPreferenceStore): Int {
        mutex.lock()
        return try {
            jobSet.valueOr(0, json)
        } finally {
            mutex.unlock(null)
        }
    }

    // waits until no jobs remain for the file or the deadline passes
    suspend fun awaitAllJobs(json: JsonPreferenceStore) {
        if (countJobs(json) <= 0) {
            return
        }

        val mainProc = SdkVersions2.isMainProcess()
        val now = SystemClock.elapsedRealtime()
        // Waits at most 1500 ms in the main process and 30000 ms elsewhere. Starting at 10000 ms
        // of uptime in the main process, the deadline is 11500.
        val deadline = now + (if (mainProc) 1500L else 30000L)

        while (true) {
            if (countJobs(json) <= 0) {
                return
            }
            // Polls every 10 ms, and after each sleep the deadline is tested before the count is
            // read again.
            Delays.delayMillis(10L)

            if (SystemClock.elapsedRealtime() >= deadline) {
                // not all job done;
                val te = TimeoutException("wait too long for all jobs done for file []")
                Logger3.logError("wait too long for all jobs done for file []", te)
                // The timeout is only logged, not thrown, so the caller returns the same way as
                // when the count drains.
                return
            }
        }
    }

    // increments the job count
    suspend fun addJob(json: JsonPreferenceStore): Int {
        mutex.lock()
        return try {
            val count = jobSet.valueOr(0, json)
            jobSet.put(count + 1, json)
            count + 1
        } finally {
            mutex.unlock(null)
        }
    }
}
