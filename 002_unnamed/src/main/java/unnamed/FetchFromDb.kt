/*
 * Thin suspend wrappers: one packs its arguments into a batch block and runs it against this
 * database, the other forwards paging arguments unchanged to the service.
 */
package unnamed

import dramerex.ao2
import dramerex.hq2
import dramerex.ma3
import dramerex.oo2

import com.lorsaza.gphone.acc.group.MyAppsDb

internal suspend fun MyAppsDb.fetchFromDb(
    cacheDeleter: CacheDeleter,
    list: ArrayList<Any?>,
    names: ArrayList<String>,
    extra: ArrayList<String>,
    option: StatsReporter,
    count: Int,
) {
    val batch = BatchBlock(cacheDeleter, list, names, extra, option, count, null)
    // This database is passed twice, once inside the wrapping block and once as the second
    // argument to runWithDatabase.
    runWithDatabase(DatabaseBlock(1, null, batch, this), this)
}

internal suspend fun fetchPages(
    service: oo2,
    session: SessionBundle,
    config: ma3,
    name: String,
    count: Int,
    listener: ao2,
    extras: hq2
): Any? {
    return service.a(session, config, name, count, listener, extras)
}
