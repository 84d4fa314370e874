/*
 * Saves the chosen packages and their group memberships in one Room transaction on the IO
 * dispatcher, run behind a progress dialog on the main thread, then tells returnTo and dismisses
 * the dialog.
 */
package unnamed

import com.lorsaza.gphone.acc.R
import androidx.fragment.app.Fragment
import androidx.room.withTransaction
import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setGroupsOfPkgs(
    fragment: AppGroupsDialog,
    returnTo: Fragment,
    pkgNames: Array<String>,
    pkgIds: LongArray,
    groups: Set<CacheGroup>,
) {
    // Returns early, saving nothing, when the dialog has no root.
    fragment.root ?: return
    val msg = fragment.getString(R.string.load_apps)
    val saveGroups: suspend () -> Int = {
        withContext(Dispatchers.IO) {
            val db = MyAppsDb.getInstanceAsync()
            val dao = db.pkgDao
            db.withTransaction {
                // Runs first inside the transaction, so a failing insert rolls this back too.
                dao.saveAllSuspend(pkgIds.toList())

                var newMembers = 0
                if (groups.isNotEmpty()) {
                    // One key per package and group: 2 packages with 3 groups give 6 keys.
                    val newKeys = mutableListOf<PkgGroupKey>().apply {
                        pkgIds.forEach { pkgId ->
                            groups.forEach { group ->
                                add(PkgGroupKey(pkgId, group.id))
                            }
                        }
                    }
                    newMembers = (dao.insertAll(newKeys) as LongArray).size
                }
                newMembers
            }
        }
    }
    withContext(Dispatchers.Main) {
        ShowProgressDialogJob(fragment, msg, saveGroups).run(this)
    }

    (returnTo as AppGroupsDialog.Listener).onGroupsSaved()
    fragment.dismiss()
}
