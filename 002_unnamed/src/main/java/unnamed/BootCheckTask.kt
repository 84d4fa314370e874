/*
 * Decides at startup whether the app database can be used, returning false when the sync state is
 * missing, unknown, or a running sync outlasts the wait. Idle states 0 and 3 lead to comparing the
 * stored boot record against the device. The boot count, package-change sequence, app version key
 * and app count are checked. Any difference rebuilds the app table, and otherwise the state is set
 * to 3.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class BootCheckTask : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {

        val db = withContext(WorkDispatchers.storage) { MyAppsDb.getInstance() }

        val syncState = db.syncState.get()
            ?: return false

        if (syncState == 1 || syncState == 2) {
            // Checked again because the sync may have reached state 3 since the first read.
            if (db.syncState.get() == 3) {
                return true
            }

            // A sync is running: give it a bounded time to finish.
            return try {
                withTimeout(30000L) { db.awaitSyncDone() }
                true
            } catch (e: TimeoutCancellationException) {
                false
            }
        }

        // Only 0 and 3 reach the boot comparison; any other value is treated as unusable.
        if (syncState != 0 && syncState != 3) {
            return false
        }

        val appCtx: AppContext = AppConfig.appContext()

        val record = db.bootInfoDao().load()

        val bootCount =
            try {
                Settings.Global.getInt(
                    appCtx.contentResolver,
                    "boot_count",
                    0
                )
            } catch (_: Exception) {
                0
            }

        val changed = record.bootCount != bootCount

        val pm: PackageManager = appCtx.packageManager

        // A new boot restarts from 0, because package-change sequence numbers start over after a
        // reboot. For example, a stored count of 5 against a device count of 6 queries from 0.
        val lastSequence =
            if (changed) 0
            else record.sequenceNumber

        val sequenceNumber =
            if (Build.VERSION.SDK_INT >= 26) {
                withContext(WorkDispatchers.background) {
                    // A null result means nothing changed since that number, so it is kept as is.
                    pm.getChangedPackages(lastSequence)?.sequenceNumber ?: lastSequence
                }
            } else {
                0
            }

        val noApps = db.appsDao().countApps() == 0

        // Any single condition triggers a full rebuild, tagged with the new sequence number.
        val pkgChanged =
            record.versionKey != AppInfo.versionKey(AppInfo.packageInfo(appCtx)) ||
                    noApps ||
                    changed ||
                    record.sequenceNumber != sequenceNumber ||
                    MyAppsDb.forceRefresh

        if (pkgChanged) {
            withContext(WorkDispatchers.writer) {
                db.rebuildApps(sequenceNumber)
            }
        } else {
            db.syncState.set(3, true)
        }

        return true
    }
}
