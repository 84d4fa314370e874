/*
 * Waits on the database open latch, then replaces the view model's groups (sorted by GroupOrder),
 * apps and entries with the database contents. It returns false without touching them if the await
 * fails.
 */
package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb

class ReloadSuccessContinuation(private val viewModel: DashAppGroupsViewModel) {

    suspend fun invokeSuspend(): Boolean {
        if (!MyAppsDb.openLatch.await()) return false
        val db = MyAppsDb.getInstance()
        val groups = viewModel.groups
        val sortedGroups = GroupOrder.sorted(ArrayList(db.groupDao().getAll()))
        groups.clear()
        groups.addAll(sortedGroups)
        val apps = viewModel.apps
        apps.clear()
        apps.addAll(db.appDao().loadAll())
        viewModel.entries.update(GroupEntry.buildAll(db.entryDao()))
        return true
    }
}
