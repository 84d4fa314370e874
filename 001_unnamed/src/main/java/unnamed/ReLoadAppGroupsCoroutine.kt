package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun GroupsViewModel.reloadGroups(scope: CoroutineScope) {
    // The database is opened (and its tables prepared) before the groups are read.
    MyAppsDb.launchInstanceLoad().await()
    // Skips ensureLoaded if the scope was cancelled while the database was loading.
    if (scope.isActive) {
        ensureLoaded()
    }
}
