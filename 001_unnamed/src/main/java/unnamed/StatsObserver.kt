package unnamed

import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Receives one package's stats from getPackageSizeInfo: while the waiting fetch is still active,
 * the stats go to the loader's observer on the main dispatcher and the fetch resumes with true;
 * a fetch that has already ended (timed out) gets nothing.
 */
class StatsObserver(
    val loader: LegacyPackageSizeLoader,
    val cont: CancellableContinuation<Boolean>
) : IPackageStatsObserver.Stub() {

    override fun onGetStatsCompleted(stats: PackageStats, succeeded: Boolean) {
        if (!cont.isActive) {
            return
        }
        GlobalScope.launch(CoroutineDispatchers.mainDispatcher) {
            loader.observer.onStatsReady(stats, succeeded)
            if (cont.isActive) {
                cont.resume(true)
            }
        }
    }
}
