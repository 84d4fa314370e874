/*
 * Reconciles the stored app records with the apps currently installed and saves the result. The
 * stored list is read first, then the installed apps are loaded on the Default dispatcher into a
 * map keyed by package name. Each stored record is sorted as removed or updated, and whatever is
 * left in the map becomes added. The three lists are saved on IO and awaited, and only after that,
 * if isEnabled() holds and any package changed, a separate task receives the changed package
 * names.
 */
package unnamed

import androidx.collection.mutableScatterMapOf
import androidx.collection.mutableScatterSetOf
import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class GroupSyncCoroutine(
    val db: MyAppsDb,
    val groupId: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val appDao = db.appDao()
        val groupDao = db.groupDao()
        val operation = newOperation()
        val stored = performSuspending(appDao.database, true, false, DaoBlock(28)) as List<AppInfo>
        val installed = ArrayList<AppInfo>()
        val current = mutableScatterMapOf<String, AppInfo>()
        withContext(Dispatchers.Default, LoadInstalledTask(operation, installed, current, null, 1))

        val removed = ArrayList<AppInfo>()
        val updated = ArrayList<AppInfo>()
        val added = ArrayList<AppInfo>()
        val changed = mutableScatterSetOf<String>()
        for (old in stored) {
            val key = old.packageName
            // For example, with stored {a, b} and installed {a, c}, b is removed, a is updated and
            // c is left over to be added.
            val fresh = current[key]
            if (fresh == null) {
                removed.add(old)
            } else {
                // Take the fresh data but keep the stored group flags
                updated.add(
                    AppInfo(
                        fresh.packageName,
                        fresh.label,
                        fresh.versionCode,
                        fresh.versionName,
                        fresh.firstInstallTime,
                        fresh.lastUpdateTime,
                        fresh.flags,
                        fresh.enabled,
                        old.groupFlags,
                    )
                )
                // A change is recorded only when versionCode differs, so a new label or install
                // time alone does not count as a change.
                if (old.versionCode != fresh.versionCode) {
                    changed.add(key)
                }
                // Removing matched keys is what leaves only unseen packages for the loop below;
                // without it, every installed app would also be added.
                current.remove(key)
            }
        }
        // Whatever is left was not stored yet
        current.forEachValue { app ->
            added.add(app)
            // New packages always count as changed.
            changed.add(app.packageName)
        }

        // GlobalScope ties the save to no caller scope, and awaiting it means the change task
        // below starts only after the save has finished.
        GlobalScope.async(
            Dispatchers.IO,
            block = SaveAppsTask(db, appDao, updated, added, removed, groupDao, groupId, null),
        ).await()

        if (isEnabled() && changed.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO, block = ChangedAppsTask(db, operation, changed, null, 9))
        }
    }
}
