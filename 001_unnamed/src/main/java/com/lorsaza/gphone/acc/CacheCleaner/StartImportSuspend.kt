/*
 * Wraps a JobImportSuspend run with status updates: it publishes an in-progress ImportStatus,
 * awaits the import, then publishes a finished status.
 */
package com.lorsaza.gphone.acc.CacheCleaner

import unnamed.CoroutineHolder
import kotlinx.coroutines.async
import unnamed.DrawerItem

/**
 * 启动导入任务。
 */
class StartImportSuspend(
    private val model: ClearCacheIgnoredImportWnd.IgnoredViewModel,
    private val item: DrawerItem,
    private val wnd: ClearCacheIgnoredImportWnd
) {

    suspend fun run() {
        val newLast = ClearCacheIgnoredImportWnd.IgnoredViewModel.ImportStatus(true, null)
        model.importStatus.setValue(newLast)

        val job = JobImportSuspend(wnd = wnd, item = item)
        // Runs the import in its own coroutine and waits for the result
        val success = CoroutineHolder.INSTANCE.async { job.run() }.await()

        // Observers tell success from failure only by the second field, which is the item when the
        // import succeeded and null otherwise.
        val status = ClearCacheIgnoredImportWnd.IgnoredViewModel.ImportStatus(
            false, if (!success) null else item)
        model.importStatus.setValue(status)
    }
}
