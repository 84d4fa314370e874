/*
 * Base for batch workers that sync stored app package rows: applyPackageChanges writes updated and
 * inserted rows, counting those actually written, then hands removed ids to removePackages. That
 * deletes them through the subclass's deletePackages, passes the same ids to pkgDao.saveAllSuspend
 * and, on Nougat and later with size history enabled in prefs, deletes their history entries.
 * Subclasses supply loading, counting and deletion.
 */
package com.lorsaza.gphone.acc.group

import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.acc.wnd.PrefWnd
import unnamed.AbstractBatchWorker
import unnamed.AppPackageInfo
import unnamed.DeviceChecks

abstract class AppSizeSyncBase : AbstractBatchWorker() {
    /**
     * Writes the updated and inserted rows and drops the removed ones with their size history.
     * Returns the rows updated plus the rows actually inserted.
     */
    suspend fun applyPackageChanges(updated: ArrayList<AppPackageInfo>, inserted: ArrayList<AppPackageInfo>, removed: ArrayList<AppPackageInfo>): Int {
        // The Int returned by updateAll is taken as the updated count; an empty list skips the
        // call and counts 0.
        var validCount = if (updated.isEmpty()) 0 else updateAll(updated) as Int
        if (inserted.isNotEmpty()) {
            // Skipped inserts come back as -1
            for (rowId in insertAll(inserted) as LongArray) {
                if (rowId != -1L) {
                    validCount++
                }
            }
        }
        val appIds = removed.mapTo(ArrayList<Long>()) { it.id }
        if (appIds.isNotEmpty()) {
            removePackages(appIds)
        }
        return validCount
    }

    suspend fun removePackages(appIds: ArrayList<Long>) {
        deletePackages(appIds)
        val appDb = MyAppsDb.getInstanceAsync()
        appDb.pkgDao.saveAllSuspend(appIds)
        if (DeviceChecks.isAtLeastNougat()) {
            val historyDao = appDb.sizeDao
            val prefs = CoreApp.instance
            if (DeviceChecks.isAtLeastNougat()) {
                // With size history off, the entries stay.
                if (!PrefWnd.isSizeHistEnabled(prefs)) return
                historyDao.deleteEntries(appIds)
            }
        }
    }

    abstract suspend fun deletePackages(appIds: List<Long>): Int

    abstract suspend fun awaitLoad(): List<AppPackageInfo>

    abstract suspend fun runStep(label: String): AppPackageInfo?

    abstract suspend fun countPackages(): Int

    abstract suspend fun loadInstalledPackages(): List<AppPackageInfo>
}
