package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.lorsaza.gphone.acc.dash.DashboardWnd
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker
import kotlinx.coroutines.flow.first

/**
 * The dashboard's refresh (pull to refresh, the refresh menu item): reloads the cache sizes and the
 * app groups, waits for the dashboard's loads to finish, then refreshes the storage card and
 * schedules a size-history update.
 */
class RefreshJob(
    private val owner: DashboardWnd,
) {

    suspend fun run() {
        val wnd = owner
        val permVm = wnd.groupsViewModel.value as GroupsViewModel
        val devVm = wnd.deviceViewModel.value as DashboardViewModel
        wnd.startRefreshing()
        devVm.runCheck(true)
        permVm.launchLoad()
        // Waits until device, cache and permission loading have all finished before storage info
        // refreshes.
        devVm.loading.awaitFalse()
        DashboardWnd.INITIAL_COUNT
        (wnd.cacheViewModel.value as CalcPkgSizeViewModel).sizesLoading.awaitFalse()
        permVm.isLoading.awaitFalse()
        val frg = wnd.dashFragment.storageInfoFrg
        val view = frg.view
        // The storage fragment may have no view yet; then its refresh is skipped.
        if (view != null) {
            frg.launchWhen(Lifecycle.State.RESUMED) {
                frg.loadStorage(frg.requireContext(), view)
            }
        }
        if (DeviceChecks.isAtLeastAndroid10()) {
            SizeHistoryUpdateWorker.scheduleRefreshAfterDelay(wnd, 6)
        }
        wnd.stopRefreshing()
    }

    /** Suspends until the flag is no longer true. */
    private suspend fun LiveData<Boolean>.awaitFalse() {
        asFlow().first { it != true }
    }
}
