/*
 * Runs one import for a drawer item and reports whether it succeeded: below Android 11 it first
 * needs storage permission, otherwise it runs ClearCacheIgnoredImportCoroutine on the IO
 * dispatcher, and it waits briefly after a success.
 */
package com.lorsaza.gphone.acc.CacheCleaner

import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd
import unnamed.LogFacade
import unnamed.CoroutineDispatchers
import unnamed.DeviceChecks
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.DrawerItem
import unnamed.ClearCacheIgnoredImportCoroutine

/**
 * 创建导入任务。
 */
class JobImportSuspend(
    private val wnd: ClearCacheIgnoredImportWnd,
    private val item: DrawerItem
) {

    suspend fun run(): Boolean {
        val progress = this

        // Android 11 and later skip the permission check entirely; only older devices without the
        // permission return false without running the import.
        val success = if (!DeviceChecks.isAtLeastAndroid11() &&
            !RuntimePermissionsWnd.hasStoragePermissions(wnd)) {

            LogFacade.isAllowed(wnd,
                "ClearCacheIgnoredImport: storage permission is not granted, don't import")
            false
        } else {
            withContext(CoroutineDispatchers.ioDispatcher) {
                ClearCacheIgnoredImportCoroutine(progress, wnd, item, null).invokeSuspend(Unit) as Boolean }
        }

        if (success) {
            // Short pause after a successful import
            @Suppress("MagicNumber")
            delay(500L)
        }
        return success
    }
}
