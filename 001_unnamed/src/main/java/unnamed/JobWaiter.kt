/*
 * Keeps a count of running jobs for each JsonFileStore so that callers can wait until a file is
 * idle. addJob and releaseJob raise and lower the count under one mutex. waitForJobs polls that
 * count until it reaches zero or a timeout passes.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import androidx.collection.MutableObjectIntMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

object JobWaiter : CoroutineScope {
    /**
     * Coroutines launched in this scope run on the shared single-thread pool.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineHolder.singleThreadPool.value as CoroutineContext

    private val jobCounts: MutableObjectIntMap<JsonFileStore?> = MutableObjectIntMap<JsonFileStore?>()
    /**
     * This mutex guards jobCounts; every read and write takes it.
     */
    private val mutex: Mutex = LogHelper.newLogger()

    @JvmStatic
    suspend fun addJob(fs: JsonFileStore): Int {
        mutex.lock()
        try {
            // A missing entry starts from 0, so the first addJob for a file returns 1.
            val jobCount: Int = jobCounts.getOrDefault(fs, 0) + 1
            jobCounts.put(fs, jobCount)
            return jobCount
        } finally {
            mutex.unlock()
        }
    }

    private val sharedMutex: Mutex = LogHelper.newLogger()
    private val jobCount: AtomicInteger = AtomicInteger(0)

    // Decrements the job count of the file and drops the entry once it reaches zero.
    @JvmStatic
    suspend fun releaseJob(fs: JsonFileStore): Int {
        mutex.lock()
        try {
            // Releasing a file with no entry returns 0 and leaves the map unchanged. A count of 2
            // becomes 1 and is stored, while 1 becomes 0 and is removed.
            var iOld: Int = jobCounts.getOrDefault(fs, 0)
            if (iOld > 0) {
                iOld--
                if (0 == iOld) {
                    jobCounts.remove(fs)
                } else {
                    jobCounts.put(fs, iOld)
                }
            }
            return iOld
        } finally {
            mutex.unlock()
        }
    }

    suspend fun getJobCount(fs: JsonFileStore): Int {
        mutex.lock()
        try {
            return jobCounts.getOrDefault(fs, 0)
        } finally {
            mutex.unlock()
        }
    }

    private val dispatcher: CoroutineContext = CoroutineDispatchers.ioDispatcher

    // Polls until no jobs remain for the file, giving up after a timeout.
    @JvmStatic
    suspend fun waitForJobs(fs: JsonFileStore) {
        // A file with no jobs returns without any waiting.
        var jobCount: Int = JobWaiter.getJobCount(fs)
        if (jobCount <= 0) {
            return
        }
        val expiredTime: Long =
            SystemClock.elapsedRealtime() + (if (Looper.getMainLooper().isCurrentThread()) 1500 else 30000)
        jobCount = JobWaiter.getJobCount(fs)
        while (jobCount > 0) {
            delay(10)
            // On timeout the error is reported and the loop stops. The caller returns normally
            // even though jobs are still open.
            if (SystemClock.elapsedRealtime() >= expiredTime) {
                BaseApplication.AppHolder.reportError("wait too long for all jobs done for file []", TimeoutException("wait too long for all jobs done for file []"))
                break
            }
            jobCount = JobWaiter.getJobCount(fs)
        }
    }
}
