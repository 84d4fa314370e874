/*
 * Gates an ImportWorker run behind storage permission and returns whether it imported. If the
 * platform does not skip the check and the permission is missing, it logs and returns false;
 * otherwise the worker runs on the background dispatcher.
 */
package com.lorsaza.gphone.acc.CacheCleaner

import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd

import unnamed.Delays
import unnamed.Dispatch
import unnamed.ImportCallback
import unnamed.ImportWorker
import unnamed.PermissionCheck
import unnamed.Platform
import unnamed.TaskRunner
import unnamed.TaskScope
import unnamed.Utils
import unnamed.ValueHolder

class StorageImportTask(val window: ClearCacheIgnoredImportWnd, val listener: ImportCallback) : suspend (TaskScope) -> Boolean {

    override suspend fun invoke(scope: TaskScope): Boolean {
        val holder = ValueHolder()
        if (!Platform.skipsStoragePermission()) {
            if (!PermissionCheck.isGranted(window, RuntimePermissionsWnd.getStoragePermissions())) {
                Utils.log(window, "ClearCacheIgnoredImport: storage permission is not granted, don't import")
                return false
            }
        }
        val imported = TaskRunner.runIn(Dispatch.background, ImportWorker(holder, window, listener, null, 2)) as Boolean
        if (imported) {
            // Only a successful import waits 500 ms before returning true.
            Delays.delay(500L)
        }
        return imported
    }
}
