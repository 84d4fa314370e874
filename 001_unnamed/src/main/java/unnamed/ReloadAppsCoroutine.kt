/*
 * Reloads the groups, then refreshes the apps unless the coroutine was cancelled in between, and
 * where isAtLeastAndroid10 holds schedules a size history refresh.
 */
package unnamed

import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.reloadAppsOnce(
    viewModel: GroupAppsViewModel,
    keepScrollPos: Boolean,
    isReenter: Boolean
) {
    viewModel.reloadGroups()

    // Skips the app refresh if the scope was cancelled during reloadGroups.
    if (isActive) {
        viewModel.refreshAppsIfNeeded(
            keepScrollPos = keepScrollPos,
            isReenter = isReenter
        )
    }

    if (DeviceChecks.isAtLeastAndroid10) {
        Defaults.bindSwitch(this.coroutineContext)
        SizeHistoryUpdateWorker.scheduleRefreshAfterDelay(CoreApp.instance, 6)
    }
}
