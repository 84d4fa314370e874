/*
 * Reads a cache-size snapshot on the IO dispatcher and logs its clearable-cache figures. It then
 * marks the size calculation as finished and posts a sticky token-lock event while removing any
 * sticky state-lock event. Finally it schedules the next sticky cache check.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.main.CacheCheckerScheduler
import com.lorsaza.gphone.acc.main.CoreApp
import de.greenrobot.event.EventBus
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendNotifyCoroutine(context: Context) {
    val stats = withContext(Dispatchers.IO) {
        CacheSizeTask.getStatsSnapshot(context)
    }

    // Slots 1 to 6 of the snapshot must hold Longs; any other type makes the cast throw.
    val clearableCache = stats[1] as Long
    val intClearableCache = stats[2] as Long
    val extClearableCache = stats[3] as Long
    val noTinyClearableCache = stats[4] as Long
    val noTinyIntClearableCache = stats[5] as Long
    val noTinyExtClearableCache = stats[6] as Long

    LogFacade.isAllowed(context, "calc size task: done")
    LogFacade.isAllowed(context, "> clearable cache:" + AppUtils4.formatByteSize(2, clearableCache, false))
    LogFacade.isAllowed(context, "> no tiny clearable cache:" + AppUtils4.formatByteSize(2, noTinyClearableCache, false))
    LogFacade.isAllowed(context, "> int. cache:" + AppUtils4.formatByteSize(2, intClearableCache, false))
    LogFacade.isAllowed(context, "> no tiny int. cache:" + AppUtils4.formatByteSize(2, noTinyIntClearableCache, false))
    LogFacade.isAllowed(context, "> ext. cache:" + AppUtils4.formatByteSize(2, extClearableCache, false))
    LogFacade.isAllowed(context, "> no tiny ext. cache:" + AppUtils4.formatByteSize(2, noTinyExtClearableCache, false))

    // The running flag is cleared only after all six figures have been logged.
    CacheSizeTask.setCalcRunning(false)

    val bus: EventBus = EventBusHolder.bus
    // The shared lock is created lazily, so every call posts the same instance.
    if (AppStateChecker.sharedTokenLock == null) {
        AppStateChecker.sharedTokenLock = AppStateChecker.SharedTokenLock()
    }
    bus.postSticky(AppStateChecker.sharedTokenLock)
    // Any sticky SharedStateLock event is removed by its class, whatever instance it was.
    bus.removeStickyEvent(AppStateChecker.SharedStateLock::class.java)

    val rand: Random = CoreApp.random

    // The check is scheduled with the application instance rather than the passed context.
    CacheCheckerScheduler.scheduleStickyCheck(CoreApp.getInstance())
}
