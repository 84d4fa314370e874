package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun GroupsViewModel.reloadGroups(scope: CoroutineScope) {
    this.runLoad()
    // Skips ensureLoaded if the scope was cancelled during runLoad.
    if (scope.isActive) {
        GroupsViewModel.ensureLoaded(this)
    }
}
