/*
 * A StartableJob whose start() launches refresh() on the Default dispatcher. refresh() returns
 * false without work when canRun() fails. Otherwise it ticks JobClock, checks on IO whether
 * requirements is non-empty, calls finish() and returns that check.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random

class PackageGroupWorker : StartableJob("_pkg", "_group", "_pkg_group") {

    @JvmField
    val mutex = AppStatsFlow()

    @JvmField
    val pendingJobs = ArrayList<Any?>()

    @JvmField
    val requirements = ArrayList<Any?>()

    suspend fun refresh(): Boolean {
        if (!canRun()) {
            return false
        }
        val random: Random = SharedRandom.random
        JobClock.tick()
        val result: Boolean = withContext(Dispatchers.IO) {
            requirements.isNotEmpty()
        }
        // finish() runs whether or not requirements was empty.
        finish()
        return result
    }

    fun launchRefresh() {
        JobScopes.scopeOf(this).launch(Dispatchers.Default) {
            refresh()
        }
    }

    override fun start() {
        launchRefresh()
    }
}
