/*
 * Fetches the app items through the group DAO and publishes them to the view model's appsFlow;
 * only getting the database instance runs on the IO context.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd.AppGroupViewModel
import kotlinx.coroutines.withContext
import unnamed.AppListItem
import unnamed.CoroutineContexts

class LoadCacheCoroutine(private val viewModel: AppGroupViewModel) {
    suspend operator fun invoke(): Boolean {
        val apps = AppListItem.loadItems(
            withContext(CoroutineContexts.ioContext) { MyAppsDb.getInstance() }.getGroupDao()
        )
        viewModel.appsFlow.value = apps
        // The result is true whenever the call finishes; errors from loading propagate instead.
        return true
    }
}
