/*
 * Builds (package name, group name) pairs by joining every stored link row against lookups of
 * packages and shared groups keyed by id. It also polls the database state until that state equals
 * 3.
 */
package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.collectGroupLinks(myAppsDb: MyAppsDb): ArrayList<Pair<String, String>>{
    var allPackages = myAppsDb.cacheDeleter.cleanupOrphans()
    val mapNameToId = allPackages.map{ it.id to it }.toMap()
    val allGroups = myAppsDb.sharedGroups().values()
    val mapGroupIdToName = allGroups.map{ it.id to it }.toMap()
    val groupPkgLinks = myAppsDb.linkDao().all()
    val ret = ArrayList<Pair<String, String>>()
    groupPkgLinks.forEach {
        // Link rows with a group id of zero or below are skipped. Links whose package or group is
        // missing from the lookups are dropped without error.
        if(it.groupId > 0L){
            val pkg = mapNameToId[it.packageId]
            val group = mapGroupIdToName[it.groupId]
            if(null != pkg && null != group){
                ret.add(Pair(pkg.name, group.name))
            }
        }
    }
    return ret
}

suspend fun CoroutineScope.waitForStartup(myAppsDb: MyAppsDb){
    while(true){
        val state = myAppsDb.state.value
        if((null != state) && (3 == state)){
            return
        }
        // Polls every 100 ms with no timeout. If the state never reaches 3, the loop runs until
        // the coroutine is cancelled, which can happen at this delay.
        delay(100L)
    }
}
