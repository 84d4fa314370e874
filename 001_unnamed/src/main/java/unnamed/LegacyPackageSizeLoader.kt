package unnamed

import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Package sizes before Android 8: asks PackageManager.getPackageSizeInfo (found by reflection) for
 * each package, at most 15 at a time, and reports each result to [observer].
 */
class LegacyPackageSizeLoader(
    context: Context,
    val observer: LatchedStatsObserver,
    packageNames: Collection<String>
) {
    val packageManager = context.applicationContext.packageManager
    @JvmField
    val packages = packageNames.toList()
    val counter = AtomicInteger(0)

    /**
     * Devices with fewer than 4 cores get 30 s instead of 10 s.
     */
    val timeoutMillis: Long = if (Runtime.getRuntime().availableProcessors() < 4) {
        30000L
    } else {
        10000L
    }

    /**
     * Returns the number of packages whose size could not be had, after every launched job ended.
     */
    suspend fun collectSizes(ctx: CoroutineContext): Int {
        val launched = ArrayList<Job>()
        val sum = IntValue()

        val it = packages.iterator()
        while (it.hasNext()) {
            val pkg = it.next()
            // Wait for existing jobs to complete until fewer than 15 are running
            while (counter.get() >= 0xF) {
                delay(100L)
            }
            val launchedJob = GlobalScope.launch(ctx) { runPackageSizeJob(pkg, sum) }
            launched.add(launchedJob)
        }

        launched.joinAll()
        return sum.value
    }

    companion object {
        @JvmField
        val getPackageSizeInfoMethod: Method? = try {
            PackageManager::class.java.getMethod(
                "getPackageSizeInfo",
                String::class.java,
                IPackageStatsObserver::class.java
            )
        } catch (e: Throwable) {
            RunLogHelper.logDebug(
                BaseApplication.AppHolder.getInstance(),
                "failed to find PackageManager.getPackageSizeInfo() method"
            )
            null
        }
    }
}
