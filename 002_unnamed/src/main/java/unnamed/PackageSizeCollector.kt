/*
 * Asks the system for each package's size stats through PackageManager.getPackageSizeInfo, found
 * by reflection, and counts the requests that succeed within a timeout. collectStats starts one
 * coroutine per package on Dispatchers.IO in the caller's scope, holds back new ones while
 * runningCount shows 15 or more in flight, then waits for them all. The shared cancelled flag
 * makes coroutines that start after it is set skip their request.
 */
package unnamed

import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class PackageSizeCollector(
	context: Context,
	val callback: LatchedStatsObserver,
	packageNames: Collection<String>,
	val cancelled: AtomicBoolean
) {

	val packageManager: PackageManager = context.applicationContext.packageManager
	val packageNames: List<String> = packageNames.toList()
	val runningCount = AtomicInteger(0)
	/**
	 * Allows 30000 ms per request on devices with fewer than 4 cores and 10000 ms otherwise; both
	 * values fit in a Short.
	 */
	val timeoutMs: Short = (if (Runtime.getRuntime().availableProcessors() < 4) 30000L else 10000L).toShort()

	suspend fun collectStats(scope: CoroutineScope): Int {
		val jobs = ArrayList<Deferred<Unit>>()
		val successCount = AtomicInteger(0)

		for (packageName in packageNames) {
			// limit concurrent requests
			while (runningCount.get() >= 15) {
				delay(100)
			}
			runningCount.incrementAndGet()
			jobs.add(scope.async<Unit>(Dispatchers.IO) {
				val method = getPackageSizeInfoMethod
				if (method != null && !cancelled.get()) {
					val stats = CompletableDeferred<PackageStats?>()
					// The observer completes with the stats only when succeeded is true, so a
					// failed request and a timed-out one both count as no success.
					val observer = object : IPackageStatsObserver.Stub() {
						override fun onGetStatsCompleted(pStats: PackageStats?, succeeded: Boolean) {
							stats.complete(if (succeeded) pStats else null)
						}
					}
					try {
						method.invoke(packageManager, packageName, observer)
						// withTimeoutOrNull returns null on timeout; a callback that arrives later
						// only completes the orphaned deferred.
						if (withTimeoutOrNull(timeoutMs.toLong()) { stats.await() } != null) {
							successCount.incrementAndGet()
						}
					} finally {
						// The decrement happens even if invoke throws, so a failed call does not
						// keep the throttle loop waiting.
						runningCount.decrementAndGet()
					}
				} else {
					runningCount.decrementAndGet()
				}
			})
		}

		jobs.awaitAll()
		return successCount.get()
	}

	companion object {
		@JvmField
		val getPackageSizeInfoMethod: Method? = try {
			val paramTypes = arrayOf<Class<*>>(String::class.java, IPackageStatsObserver::class.java)
			PackageManager::class.java.getMethod("getPackageSizeInfo", *paramTypes)
		} catch (err: Throwable) {
			RunLogHelper.logDebug(BaseApplication.AppHolder.getInstance(), "failed to find PackageManager.getPackageSizeInfo() method")
			null
		}
	}
}
