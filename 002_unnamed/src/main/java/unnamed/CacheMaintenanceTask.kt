/*
 * Runs one numbered maintenance action and returns its result. Actions 0, 5 and 6 return their own
 * values, and every other action returns Unit. Action 0 returns the preload result while action 1
 * discards it. Action 2 attaches the lifecycle hooks once and then preloads. Action 5 builds a
 * sorted app list. Any number outside 0 to 8 starts the debug UI.
 */
package unnamed

import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

object CacheMaintenanceTask {
    /**
     * value is read only by action 6, which returns it unchanged.
     */
    suspend fun run(action: Int, value: Boolean = false): Any? {
        when (action) {
            0 -> return UnitValue.preload()
            1 -> UnitValue.preload()
            2 -> {
                val loader = BatchRunningFlag
                // Register the lifecycle hooks only once per loader.
                if (!loader.observing) {
                    // The flag is set before the observer is added, so a repeated call skips this
                    // block.
                    loader.observing = true
                    val handle = LifecycleHandles.create()
                    AppLifecycleOwner.instance.lifecycle.addObserver(LifecycleHandleObserver(handle, loader))
                    handle.onRelease(LoaderReset(loader, 0))
                }
                loader.preload()
            }
            3 -> {
                // The process is killed only after this fixed delay has passed.
                delay(1713.milliseconds)
                PlatformCompat2.killCurrentProcess()
            }
            4 -> AppScope.scope.async(
                CoroutineContexts.mainImmediateContext,
                block = BootCheckTask(null)
            ).await()
            5 -> {
                val db: MyAppsDb = withContext(CoroutineContexts.background) { ActivityUtils.getDbOrMore() }
                // The apps are sorted first. A non-empty list then gets an AppListItem built with
                // -1 and the "* "-prefixed label, inserted at index 0, while an empty list is
                // returned empty.
                return db.appDao.allApps.toMutableList().apply {
                    ListSorter.sortList(this, MapWrapper(28))
                    if (isNotEmpty()) {
                        val rnd = RandomHolder.random
                        val label = HashUtils.prefixLabel("* ", SideSheetHelper.obtainDefaultInstance().getString(R.string.auto))
                        val name = label
                        add(0, AppListItem(-1, name, 4))
                    }
                }
            }
            6 -> return value
            7 -> ViewCompatUtils.awaitAndRelease()
            8 -> {
                // Prefetching happens only when no review info is held and no review is in
                // progress.
                if (InAppReviewHelper.getReviewInfo() == null && !InAppReviewHelper.getReviewInProgress()) {
                    InAppReviewHelper.prefetchReviewInfo()
                }
            }
            else -> BaseApplication.instance.startDebugUI(ActionCallback(25))
        }
        return Unit
    }
}
