/*
 * Adds each history entry to a group by inserting a PkgGroupKey. The first value goes to runStep
 * and the second is the group name; remaining is incremented for each insert that does not return
 * -1.
 */
package unnamed

import androidx.collection.MutableObjectLongMap
import com.lorsaza.gphone.acc.group.MyAppsDb

suspend fun importPkgToGroups(
    history: List<Pair<String, String>>,
    groupIds: MutableObjectLongMap<String>,
    db: MyAppsDb,
    remaining: IntValue,
) {
    // count nb of successful pkg imported
    for (entry in history) {
        val gName = entry.second
        val gId = groupIds.getOrDefault(gName, 0L)
        // A name missing from groupIds yields 0, so the entry is logged and skipped.
        if (gId == 0L) {
            LogHelper.appendLog("AppGroupImport: failed to get the group ID of group [$gName]")
            continue
        }
        // find pkg
        val r = db.sizeHistoryDao.runStep(entry.first)
        if (r != null) {
            // on success, count the imported package
            val pgk = db.pkgDao.insert(
                PkgGroupKey(r.id, gId)
            )
            if ((-1L != pgk)) {
                remaining.value++
            }
        }
    }
}
