/*
 * Computes storage sizes for each package through StorageStatsManager and reports every result to
 * the SlotHolder owner. calculateSizes walks packageNames in order and queries the primary volume
 * first. If that succeeds and appStorageUuid is non-null, it also queries the app storage volume,
 * with copyStats filling a PackageStats from each StorageStats. Each package gets an onStatsReady
 * call launched on Dispatchers.IO whether or not it succeeded, and calculateSizes waits for all of
 * them before it returns the failure count.
 */
package unnamed

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class PackageSizeCalculator(
        c: Context,
        val owner: SlotHolder,
        packages: Collection<String>,
        val cancelled: AtomicBoolean?) {

    /**
     * The system service and appStorageUuid are resolved once from this application context and
     * reused for every package.
     */
    val context: Context = c.applicationContext
    @Suppress("NewApi")
    val storageStatsManager: StorageStatsManager? = context.getSystemService(StorageStatsManager::class.java)
    val packageNames: List<String> = packages.toList()

    val appStorageUuid: UUID? = StorageUtils.appStorageUuid(context)

    companion object {

        @JvmStatic
        @Suppress("NewApi")
        fun copyStats(
                packageStats: PackageStats, storageStats: StorageStats, isPrimary: Boolean): Boolean {

            try {
                val appBytes = storageStats.appBytes
                val cacheBytes = storageStats.cacheBytes
                val dataBytes = storageStats.dataBytes

                // data field includes cache field.
                val dataOnly = if (dataBytes >= cacheBytes) {
                    dataBytes - cacheBytes
                } else {
                    0L
                }

                // The primary query fills the internal code, cache and data fields; the query
                // against appStorageUuid fills the external ones.
                if (isPrimary) {
                    packageStats.codeSize = appBytes
                    packageStats.cacheSize = cacheBytes
                    packageStats.dataSize = dataOnly
                } else {
                    packageStats.externalCodeSize = appBytes
                    packageStats.externalCacheSize = cacheBytes
                    packageStats.externalDataSize = dataOnly
                }

                return true
            } catch (e: Exception) {
                // A false result makes the caller count the package as failed.
                return false
            }
        }
    }

    @Suppress("NewApi")
    fun queryStats(
            sm: StorageStatsManager,
            pkgName: String, storage: UUID, user: UserHandle): StorageStats? {

        // Returns null for a missing package, which is logged as an event, or for any other error,
        // which is logged without a toast; callers treat null as failure.
        return try {
            sm.queryStatsForPackage(storage, pkgName, user)
        } catch (e: PackageManager.NameNotFoundException) {
            val m = "* calc pkg size: $pkgName does not exist!"
            SharedHelpers.logEvent(context, m)
            null
        } catch (e: Exception) {
            val m = "* calc pkg size: $pkgName error"
            SharedHelpers.logError(context, m, e, showToast = false)
            null
        }
    }

    @Suppress("NewApi")
    suspend fun calculateSizes(sm: StorageStatsManager): Int {
        var failCount = 0

        val context = context

        val jobs = ArrayList<Job>()
        val user = Process.myUserHandle()

        for (pkgName in packageNames) {
            val stats = PackageStats(pkgName)

            var succeeded: Boolean
            // The flag is checked before each package, so once it is set, the remaining packages
            // are skipped without a query but are still reported with succeeded false.
            if (cancelled?.get() == true) {
                succeeded = false
            } else {
                var primaryUuid = StorageManager.UUID_DEFAULT

                // in case of installing over external storage.
                val flags = PackageHelper.queryFlags
                val info = PackageHelper.getApplicationInfo0(
                        PackageHelper.packageManager(context), pkgName, flags)
                // Only for apps flagged as installed on external storage does the application's
                // storageUuid replace UUID_DEFAULT as the primary volume.
                if (info != null && (info.flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                    val ai = PackageHelper.getApplicationInfo0(
                            PackageHelper.packageManager(context), pkgName, flags)
                    if (ai != null) {
                        primaryUuid = ai.storageUuid
                    }
                }

                succeeded = queryStats(sm, pkgName, primaryUuid, user)?.let {
                    copyStats(stats, it, isPrimary = true)
                } ?: false

                // The second query runs only after a primary success, and failing it marks the
                // whole package failed even though the primary fields are already filled.
                if (succeeded) {
                    val appUuid = appStorageUuid
                    if (appUuid != null) {
                        succeeded = queryStats(sm, pkgName, appUuid, user)?.let {
                            copyStats(stats, it, isPrimary = false)
                        } ?: false
                    }
                }
            }

            if (!succeeded) {
                failCount++
            }

            // hand the collected stats back to the owner
            jobs += GlobalScope.launch(Dispatchers.IO) {
                owner.onStatsReady(stats, succeeded)
            }
        }

        // Waiting here ensures every owner callback has finished before the count is returned.
        jobs.joinAll()

        if (cancelled?.get() == true) {
            SharedHelpers.logEvent(context, "* calc pkg size: job has been canceled!")
        }

        // Cancelled packages are included in this count.
        return failCount
    }
}
