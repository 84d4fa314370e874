/*
 * Resolves the icon Drawable for one package and caches it in the worker's icon cache before
 * returning it; any lookup or cache failure returns null.
 */
package unnamed

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

internal class LoadAppIconTask(
    private val worker: AppIconWorker,
    private val packageManager: PackageManager,
    private val packageName: String,
) {

    fun load(): Drawable? {
        val drawable = try {
            packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            // On API 35 and later, a package not found by name is retried through an
            // ApplicationInfo lookup using PackageUtils.matchArchivedFlags; earlier versions
            // return null.
            if (Build.VERSION.SDK_INT >= 35) {
                // retry through the application info lookup
                val flags = PackageUtils.matchArchivedFlags
                val appInfo = PackageUtils.getApplicationInfoOrNull(packageManager, packageName, flags)
                    ?: return null
                packageManager.getApplicationIcon(appInfo)
            } else {
                return null
            }
        } catch (e: Throwable) {
            return null
        }

        // Locking on the cache instance keeps concurrent loads from putting into it at the same
        // time.
        synchronized(worker.iconCache) {
            try {
                // If put throws, the drawable is discarded and null is returned, so AppIconLoader2
                // shows a placeholder instead.
                worker.iconCache.put(packageName, drawable)
            } catch (e: Exception) {
                // not cached, so no icon is returned
                return null
            }
        }

        return drawable
    }

}
