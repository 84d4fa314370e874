/*
 * Loads the cache groups with GroupLoader on the IO dispatcher and stores them in the view model's
 * entries; invoke always returns true.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import unnamed.CacheGroup
import unnamed.CoroutineDispatchers
import unnamed.GroupLoader

private class ReloadCacheListCoroutine(
    private val viewModel: WidgetClearCacheConfWnd.ConfViewModel
) {
    suspend operator fun invoke(): Boolean {
        val entries = withContext(CoroutineDispatchers.ioDispatcher,
            GroupLoader(MyAppsDb.getInstanceAsync(), null) as suspend CoroutineScope.() -> List<CacheGroup>)
        // Runs after withContext returns, so the value is assigned back on the caller's
        // dispatcher.
        viewModel.entries.value = entries
        return true
    }
}
