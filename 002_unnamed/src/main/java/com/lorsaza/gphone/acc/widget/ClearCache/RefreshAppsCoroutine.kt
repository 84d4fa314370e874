/*
 * Waits for the view model to be ready, then refreshes its apps only if the caller's scope is
 * still active.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd.AppGroupViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.AppUtils4

class RefreshAppsCoroutine(private val viewModel: AppGroupViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.awaitReady()
        // Checked after the wait, so a scope that ended meanwhile skips the refresh.
        if (AppUtils4.isScopeActive(coroutineScope)) {
            viewModel.refreshApps()
        }
    }
}
