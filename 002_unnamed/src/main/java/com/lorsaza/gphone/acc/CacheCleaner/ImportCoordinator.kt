/*
 * Suspending task that wraps a StorageImportTask with two posts to the view model's apps state:
 * importing before the task starts, and not importing after its Boolean result is awaited.
 */
package com.lorsaza.gphone.acc.CacheCleaner

import unnamed.AppScope
import unnamed.ImportCallback
import unnamed.TaskRunner
import unnamed.TaskScope

class ImportCoordinator(
    val model: ClearCacheIgnoredImportWnd.AppsViewModel,
    val callback: ImportCallback,
    val window: ClearCacheIgnoredImportWnd,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val state = model.appsState
        state.post(ImportStatus(importing = true, callback = null))
        val pending = TaskRunner.startAsync(3, null, AppScope.instance, StorageImportTask(window, callback))
        val result = pending.await() as Boolean
        // The callback is passed on only when the import returned true; a false result leaves it
        // null.
        state.post(ImportStatus(importing = false, callback = if (result) callback else null))
    }
}
