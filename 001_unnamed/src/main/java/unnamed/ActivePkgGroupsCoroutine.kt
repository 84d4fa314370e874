package unnamed

import kotlinx.coroutines.withContext

private suspend fun ActivePkgGroupsCoroutine(viewModel: AppsOfGroupsViewModel, apps: List<PkgGroupKey>): List<PkgGroupKey> {
    val aid = viewModel.activeGroupId
    // An id of -1 means no group filter, and the same list is returned without copying.
    if (aid == -1L) {
        return apps
    }
    return withContext(CoroutineDispatchers.defaultDispatcher) {
        val activeId = viewModel.activeGroupId
        val newApps: MutableList<PkgGroupKey> = ArrayList()
        for (app in apps) {
            if (app.groupId == activeId) {
                newApps.add(app)
            }
        }
        return@withContext newApps
    }
}
