package com.lorsaza.gphone.acc.group.ui

import com.lorsaza.gphone.acc.group.AppGroupSyncTask
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd
import kotlinx.coroutines.delay
import unnamed.AppGroupImportCoroutine
import unnamed.AppLogger
import unnamed.AppScope
import unnamed.CoroutineLauncher
import unnamed.DeviceCapabilities
import unnamed.DrawerItem

import unnamed.CoroutineDispatchers
private suspend fun StartImportCoroutine(state : AppGroupsImportWnd.ImportViewModel, group : DrawerItem, wnd : AppGroupsImportWnd) {
	state.importStatus.value = AppGroupsImportWnd.ImportViewModel.ImportStatus(isRunning = true)
	val importSuccessful = CoroutineLauncher.async(AppScope) {
		val myTask = AppGroupSyncTask()
		// From Android 10 no storage permission is checked. Below it, a missing permission skips
		// the import and counts it as failed.
		val successful = if (DeviceCapabilities.isAtLeastAndroid10() || RuntimePermissionsWnd.hasStoragePermissions(wnd)) {
			CoroutineLauncher.runBlockingWithContext(CoroutineDispatchers.ioDispatcher) {
				AppGroupImportCoroutine(myTask, wnd, group)
			}
		} else {
			AppLogger.isAllowed(wnd, "AppGroupImport: storage permission is not granted, don't import")
			false
		}
		if (successful) {
			// The 500 ms pause happens only after a successful import.
			delay(500)
		}
		successful
	}.await()

	// lastImportedDir is set only on success; a failed import clears it to null.
	state.importStatus.value = AppGroupsImportWnd.ImportViewModel.ImportStatus(
		isRunning = false,
		lastImportedDir = if (importSuccessful) group else null
	)
}
