/*
 * Imports the chosen DrawerItem's app groups and reports progress through state.importStatus. The
 * status is first set to running, then set to finished, carrying the group on success or null on
 * failure. The work runs in CoroutineHolder.INSTANCE's scope on the IO dispatcher, so cancelling
 * the caller does not cancel the import.
 */
package com.lorsaza.gphone.acc.group.ui

import android.os.Build
import com.lorsaza.gphone.acc.group.AppGroupSyncTask
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.AppGroupImportCoroutine
import unnamed.CoroutineHolder
import unnamed.DrawerItem
import unnamed.LogFacade

import unnamed.CoroutineDispatchers
suspend fun StartImportCoroutine(state : AppGroupsImportWnd.ImportViewModel, group : DrawerItem, wnd : AppGroupsImportWnd) {
	state.importStatus.value = AppGroupsImportWnd.ImportViewModel.ImportStatus(true, null)
	val importSuccessful = CoroutineHolder.INSTANCE.async {
		val myTask = AppGroupSyncTask()
		// From Android Q on, no permission check is made; below it, the import is skipped when
		// storage permission is missing.
		val successful = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || RuntimePermissionsWnd.hasStoragePermissions(wnd)) {
			withContext(CoroutineDispatchers.ioDispatcher, AppGroupImportCoroutine(myTask, wnd, group))
		} else {
			LogFacade.isAllowed(wnd, "AppGroupImport: storage permission is not granted, don't import")
			false
		}
		if (successful) {
			// After a successful import, waits 500 ms before the status changes.
			delay(500)
		}
		successful
	}.await()

	state.importStatus.value = AppGroupsImportWnd.ImportViewModel.ImportStatus(
		false,
		if (importSuccessful) group else null
	)
}
