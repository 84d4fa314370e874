package com.lorsaza.gphone.acc.widget.ClearCache

import com.lorsaza.gphone.acc.group.MyAppsDb
import unnamed.CacheGroup

private class ReloadCacheListCoroutine(
    private val viewModel: WidgetClearCacheConfWnd.ConfViewModel
) {
    suspend operator fun invoke(): Boolean {
        val entries = CacheGroup
            .loadGroups(MyAppsDb.getInstanceAsync().appDao)
        // Replaces all view model entries with the freshly loaded groups.
        viewModel.entries.replace(entries)
        return true
    }
}
