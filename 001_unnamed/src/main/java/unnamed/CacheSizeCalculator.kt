/*
 * Gathers storage sizes for a list of packages through StorageStatsManager and passes each result
 * to an observer. For every package it queries the app's own volume first, then a separate
 * external-files volume if one exists. The sizes go into a PackageStats, and each result goes to
 * the observer from an IO coroutine. The external volume UUID is computed once at construction and
 * shared by every package. computeAllSizes waits for all observer calls to finish before it
 * returns the number of packages that failed.
 */
package unnamed

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.UserHandle
import android.os.storage.StorageManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class CacheSizeCalculator(context: Context, observer: LatchedStatsObserver, pkgToCalc: Collection<*>) {
    @JvmField val context: Context = context.applicationContext
    @JvmField val statsManager: StorageStatsManager? = this.context.getSystemService(StorageStatsManager::class.java)
    /**
     * Each element is cast to String, so a non-String entry throws ClassCastException while the
     * object is being built.
     */
    @JvmField val packageNames: List<String> = pkgToCalc.map { it as String }
    private val uuidDefault: UUID = StorageManager.UUID_DEFAULT
    /**
     * A null here means computeAllSizes never makes the second, external query.
     */
    private val uuidApp: UUID? = appStorageUuid(this.context)

    /**
     * Every package is reported to the owner, failed or not; the returned count only tallies
     * packages where a query or copy failed.
     */
    suspend fun computeAllSizes(manager: StorageStatsManager): Int {
        val jobs: ArrayList<Job> = ArrayList()
        val userHandle = android.os.Process.myUserHandle()
        var failedCount = 0
        for (pkg in packageNames) {
            val stats = PackageStats(pkg)
            var succeeded = false
            // This stays the default volume unless the app is flagged as moved to external storage
            // and the second lookup returns its info.
            var uuid: UUID = uuidDefault
            val packageManager = PackageUtils.packageManagerOf(context)
            val flags = PackageUtils.matchArchivedFlags
            val appInfo: ApplicationInfo? = PackageUtils.getApplicationInfoOrNull(packageManager, pkg, flags)
            if (null != appInfo) {
                // apps moved to external storage live on another volume
                if ((appInfo.flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                    val externalPackageManager = PackageUtils.packageManagerOf(context)
                    val externalAppInfo = PackageUtils.getApplicationInfoOrNull(externalPackageManager, pkg, flags)
                    if (null != externalAppInfo) {
                        uuid = externalAppInfo.storageUuid
                    }
                }
            }
            val internalStats = queryPackageStats(manager, pkg, uuid, userHandle)
            if (null != internalStats) {
                succeeded = copyStorageSizes(stats, internalStats, true)
            }
            // The external query runs only after the internal one succeeded, and a missing
            // external result marks the whole package failed even though the internal sizes were
            // already copied.
            if (succeeded && null != uuidApp) {
                val externalStats: StorageStats? =
                    queryPackageStats(manager, pkg, uuidApp, userHandle)
                succeeded = if (null != externalStats) {
                    copyStorageSizes(stats, externalStats, false)
                } else {
                    false
                }
            }
            if (!succeeded) {
                ++failedCount
            }
            // Each package gets its own var, so the closure sees that package's final outcome;
            // joinAll below makes the function return only after every callback completed.
            val job: Job = GlobalScope.launch(Dispatchers.IO) {
                owner.onStatsReady(stats, succeeded)
            }
            jobs.add(job)
        }
        jobs.joinAll()
        return failedCount
    }

    /**
     * This returns null both for a package that no longer exists, logged as debug, and for any
     * other failure, logged as an error.
     */
    fun queryPackageStats(manager: StorageStatsManager, pkg: String, uuid: UUID, userHandle: UserHandle): StorageStats? = try {
        manager.queryStatsForPackage(uuid, pkg, userHandle)
    } catch (e: PackageManager.NameNotFoundException) {
        RunLogHelper.logDebug(context, "* calc pkg size: $pkg does not exist!")
        null
    } catch (e: Exception) {
        RunLogHelper.logError(context, "* calc pkg size: $pkg error", e, false)
        null
    }

    companion object {
        /**
         * The volume that holds the app's external files when it is not the internal one, or null
         * when there is no such volume or it cannot be told.
         */
        fun appStorageUuid(context: Context): UUID? = try {
            val dir = context.getExternalFilesDir(null)
            val uuid = if (dir != null) context.getSystemService(StorageManager::class.java)?.getUuidForPath(dir) else null
            // The default UUID is mapped to null so the internal volume is not queried a second
            // time as "external".
            if (uuid == null || uuid == StorageManager.UUID_DEFAULT) null else uuid
        } catch (_: Exception) {
            null
        }

        /**
         * The data size is data minus cache, floored at zero: dataBytes 500 and cacheBytes 200
         * give 300, while cacheBytes 600 gives 0. The flag picks the internal or the external
         * fields, and the method returns false only if reading or writing throws.
         */
        fun copyStorageSizes(stats: PackageStats, storageStats: StorageStats, codePath: Boolean): Boolean {
            try {
                val codeSize = storageStats.appBytes
                val cacheSize = storageStats.cacheBytes
                val dataSize =
                    if (storageStats.dataBytes >= cacheSize) (storageStats.dataBytes - cacheSize) else 0L
                if (codePath) {
                    stats.codeSize = codeSize
                    stats.cacheSize = cacheSize
                    stats.dataSize = dataSize
                } else {
                    stats.externalCodeSize = codeSize
                    stats.externalCacheSize = cacheSize
                    stats.externalDataSize = dataSize
                }
                return true
            } catch (_: Exception) {
            }
            return false
        }
    }

    /**
     * The observer that computeAllSizes calls for every package; it is set from the constructor
     * even though it is declared after the companion.
     */
    @JvmField val owner: LatchedStatsObserver = observer
}
