/*
 * Filters a package list down to those linked to the view model's active group. buildWidgetItems
 * gathers the linked package ids on the default dispatcher and keeps the matching packages. An
 * active group id of -1 skips filtering and returns the input unchanged.
 */
package unnamed

import kotlinx.coroutines.withContext

private suspend fun ActivePkgGroupsCoroutine(viewModel: AppsOfGroupsViewModel, apps: List<PkgGroupKey>): List<PkgGroupKey> {
    val aid = viewModel.activeGroupId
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

/** The sorted packages shown for the active group: those it links to, or all of them for -1. */
internal suspend fun buildWidgetItems(viewModel: AppsOfGroupsViewModel, pkgs: List<AppPackageInfo>, links: List<PkgGroupKey>): List<AppPackageInfo> {
    if (viewModel.activeGroupId == -1L) {
        return pkgs
    }
    // A HashSet makes each membership test cheap, and duplicate links collapse to one id.
    val ids = ActivePkgGroupsCoroutine(viewModel, links).mapTo(HashSet()) { it.pkgId }
    return pkgs.filter { it.id in ids }
}
