/*
 * Returns the packages of one group, or all selected packages for group -1, once the view model's
 * data is loaded.
 */
package unnamed

import androidx.collection.ArraySet
import kotlinx.coroutines.withContext

internal suspend fun GroupsViewModel.getSortedPkgs(groupId: Long): List<AppPackageInfo> {
    // make sure data was loaded
    awaitLoaded()

    return when (groupId) {
        // -1: no group filter, all packages
        -1L -> selectedPkgs
        else -> withContext(defaultDispatcher) {
            calcSortedPkgs(groupId)
        }
    }
}

private fun GroupsViewModel.calcSortedPkgs(groupId: Long): List<AppPackageInfo> {
    val groups = selectedGroups.filter { it.groupId == groupId }
    val ids = ArraySet<Long>(0)
    var i = 0
    val size = groups.size
    while (i < size) {
        ids.add(groups[i].pkgId)
        i += 1
    }
    val pkgs = selectedPkgs
    // Keeps the order of selectedPkgs: for example, packages with ids 3, 7 and 9 and group pkgIds
    // {9, 3} give 3 and then 9.
    return (0 until pkgs.size)
        .filterTo(ArrayList()) { pkgs[it].id in ids }
        .map { pkgs[it] }
}
