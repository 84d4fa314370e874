/*
 * Runs a single load on a coroutine when work starts: startWork calls launchLoad, which launches
 * loadAdSuspend. That checks canRun, calls the before-load hook, runs doWork on another
 * dispatcher, then calls onWorkDone.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartupWorker : SingleRunTask("_pkg", "_group", "_pkg_group") {
    @JvmField
    val stateFlow = ddj<Any?>()

    @JvmField
    val pendingItems = ArrayList<Any?>()

    @JvmField
    val historyItems = ArrayList<Any?>()

    override fun startWork() {
        launchLoad()
    }

    fun launchLoad() {
        z80.鬺(this).launch(l6.ص) {
            loadAdSuspend()
        }
    }

    suspend fun loadAdSuspend(): Boolean {
        // It returns false without calling the hook, doWork or onWorkDone when canRun refuses.
        // Otherwise it returns doWork's result after onWorkDone has run.
        if (!canRun()) return false
        StartupHooks.beforeLoad()

        val result: Boolean = withContext(l6.驂) {
            doWork()
        }

        onWorkDone()
        return result
    }
}
