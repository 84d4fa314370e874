package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb

suspend fun GroupCacheViewModel.reloadGroupsOnce(): Boolean {
    val dao = MyAppsDb.getInstanceAsync().appDao
    val list = dao.getAll().toMutableList()
    list.sortWith(Comparator { o1, o2 ->
        String.CASE_INSENSITIVE_ORDER.compare(o1.name, o2.name)
    })
    // Keyed by group id; among duplicates the last one in name order wins.
    cache.clear()
    for (e in list) {
        cache[e.id] = e
    }
    // Runs on the IO dispatcher, so the list is posted to the main thread.
    groups.postValue(list)
    return true
}
