/*
 * Loads package sizes on the IO dispatcher, returning early on Android O and later when
 * usage-stats access is missing.
 */
package unnamed

import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun PkgSizeLoaderCoroutine(scope: CoroutineScope) {
    val application = CoreApp.getInstance()
    // Below O the access check is skipped and loading always proceeds.
    if (PermissionUtils.isAtLeastO() && !PermissionUtils.hasUsageStatsAccess(
            application
        )
    ) {
        return
    }
    val loader = PackageSizeLoader(application)
    val bSuccess: Boolean = withContext(Dispatchers.IO) { loader.collectPackages() }
    if (!scope.isActive) {
        return
    }
}
