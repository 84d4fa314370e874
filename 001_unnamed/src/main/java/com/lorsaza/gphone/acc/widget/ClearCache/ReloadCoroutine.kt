package com.lorsaza.gphone.acc.widget.ClearCache

import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Waits for the database, then reloads. A false result from tryReload, meaning another reload is
 * busy, is ignored.
 */
internal suspend fun CoroutineScope.reloadCoroutine(viewModel: WidgetClearCacheConfWnd.ConfViewModel) {
    MyAppsDb.launchInstanceLoad().await()
    // skip the reload when the scope was cancelled while waiting
    if (isActive) {
        viewModel.tryReload()
    }
}
