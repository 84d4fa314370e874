/*
 * Acts as a suspending function over an EmitterScope: it looks up the app info for the view
 * model's package name through the shared storage repository, then runs an AppInfoEmitter carrying
 * that info.
 */
package com.lorsaza.gphone.acc.wnd

import kotlinx.coroutines.withContext
import unnamed.AppInfoEmitter
import unnamed.EmitterScope
import unnamed.RandomHolder
import unnamed.SideSheetHelper

class SizeRefresher(
    val storageInfoWnd: AppOptsWnd.AppOptsViewModel
) : suspend (EmitterScope) -> Unit {

    override suspend fun invoke(scope: EmitterScope) {
        RandomHolder.random
        val storageRepo = SideSheetHelper.getInstance().storageRepository
        val appInfo = storageRepo.getAppInfo(storageInfoWnd.packageName)
        // hand the loaded info over on the scope's own context
        withContext(scope.context, AppInfoEmitter(scope, appInfo, null, 11))
    }
}
