/*
 * Posts an import status before and after a storage import check that runs in a separately
 * launched coroutine, then awaits the check's Boolean result.
 */
package com.lorsaza.gphone.acc.group.ui

import unnamed.AppScope
import unnamed.AppUtils2
import unnamed.FileStore

class ImportProgressCoroutine(
    private val owner: AppGroupsImportWnd.ImportViewModel,
    private val appGroup: FileStore?,
    private val importWnd: AppGroupsImportWnd) {
    var started = false

    suspend fun run() {
        val importStatus = owner.importStatus
        val group = appGroup
        importStatus.postValue(ImportStatus(true, null))
        val deferred = AppUtils2.launchCoroutine(3, null, AppScope) {
            val check = StorageImportCheck(importWnd, group)
            check.check()
        }
        started = true
        val result = deferred.await() as Boolean
        // The group is passed only on success, so a false result posts a null group.
        importStatus.postValue(ImportStatus(false, if (!result) null else group))
    }
}
