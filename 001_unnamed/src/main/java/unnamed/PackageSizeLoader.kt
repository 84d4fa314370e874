package unnamed

import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger

class PackageSizeLoader(
    context: Context,
    val observer: LatchedStatsObserver,
    packageNames: Collection<String>
) {
    val packageManager = context.applicationContext.packageManager
    val packages = CollectionUtils2.copyList(packageNames)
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
     * Returns the sum only after stepping through every launched job.
     */
    suspend fun collectSizes(ctx: DispatcherContext): Int {
        val launched = ArrayList<Any?>()
        val sum = IntValue()

        val it = packages.iterator()
        while (it.hasNext()) {
            val pkg = it.next()
            // Wait for existing jobs to complete until fewer than 15 are running
            while (counter.get() >= 0xF) {
                DelayUtils.delayOrThrowMillis(100L)
            }
            val job = PackageSizeJob(this, pkg, sum, null)
            val launchedJob = CoroutineUtils2.launchAsyncDefaults(CoroutineHolder, ctx, null, job)
            launched.add(launchedJob)
        }

        CoroutineSysPropUtils.forEachSuspend(launched)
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
