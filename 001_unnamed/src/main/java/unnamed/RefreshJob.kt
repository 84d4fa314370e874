package unnamed

import androidx.lifecycle.Lifecycle
import com.lorsaza.gphone.acc.dash.DashboardWnd
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker
import kotlinx.coroutines.withContext

internal class RefreshJob(
    private val owner: DashboardWnd,
) {

    suspend fun run() {
        val wnd = owner
        val permVm = wnd.permissionViewModel
        val devVm = wnd.deviceViewModel
        wnd.startRefreshing()
        withContext(AppDispatchers.worker) {
            devVm.startupJob.run()
        }
        permVm.launchLoad()
        // Waits until device, cache and permission loading have all finished before storage info
        // refreshes.
        devVm.refreshingFlow.awaitFalse()
        DashboardWnd.INITIAL_COUNT
        wnd.cacheViewModel.cacheFlow.awaitFalse()
        permVm.isLoading.awaitFalse()
        val frg = wnd.dashFragment.storageInfoFrg
        val view = frg.rootView
        // The storage fragment may have no view yet; then its refresh is skipped.
        if (view != null) {
            frg.launchWhen(Lifecycle.State.RESUMED, StorageInfoRefreshCoroutine(frg, view))
        }
        if (DeviceChecks.isAtLeastAndroid10) {
            SizeHistoryUpdateWorker.scheduleRefreshAfterDelay(wnd, 6)
        }
        wnd.stopRefreshing()
    }

}
