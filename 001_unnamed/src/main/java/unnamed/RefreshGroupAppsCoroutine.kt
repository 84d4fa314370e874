package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg

internal suspend fun BaseGroupAppsListFrg.refreshGroupApps() {
    // wait for the apps db refresh, then reload the list
    MyAppsDb.launchInstanceLoad().await()
    viewModel.value.refreshIfNeeded(true, false)
}
