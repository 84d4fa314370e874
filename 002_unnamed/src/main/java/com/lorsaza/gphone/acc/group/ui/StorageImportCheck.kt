/*
 * Runs a storage import as a SuspendTask on the IO context when storage access is permitted,
 * tracking progress in step and success in importResult, and returns the task's Boolean result.
 */
package com.lorsaza.gphone.acc.group.ui

import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd
import unnamed.AppUtils2
import unnamed.BuildChecker
import unnamed.CacheCleaner2
import unnamed.CalcLog
import unnamed.CoroutineContexts
import unnamed.DatabaseSync
import unnamed.FileStore
import unnamed.ScreenUtils
import unnamed.SuspendTask

class StorageImportCheck(private val importWnd: AppGroupsImportWnd,
                         private val appGroup: FileStore?) {
    var importResult = false
    var step: Byte = 0

    suspend fun check(): Boolean {
        val result: Boolean
        val importTask = DatabaseSync()

        step = 1
        // The permission query is skipped when BuildChecker.isSupported() is true; otherwise
        // missing storage permissions are logged and the task never runs.
        result = if (BuildChecker.isSupported() || ScreenUtils.hasAllPermissions(importWnd,
                RuntimePermissionsWnd.getStoragePermissions())) {
            AppUtils2.runCoroutineOrSuspend(CoroutineContexts.ioContext, SuspendTask(importTask,
                importWnd, appGroup, null, 5)) as Boolean
        } else {
            CalcLog.log(importWnd, "AppGroupImport: storage permission is not granted, don't import")
            false
        }

        // On failure, step stays 1 and importResult stays false.
        if (result) {
            importResult = result
            step = 2
            CacheCleaner2.delay(500)
        }
        return result
    }
}
