package unnamed

import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The dashboard's device view model: (re)loads the app cache sizes through the app's cache
 * scanner, showing its loading state while a scan runs.
 */
public class DashboardViewModel : RefreshViewModel() {

    val manager = CoreApp.instance.appScope

    init {
        // Starts the first load as soon as the job is constructed.
        RefreshViewModel.refresh(this, false)
    }

    override suspend fun fetchData(forceReload: Boolean) {
        runCheck(forceReload)
    }

    suspend fun runCheck(forceReload: Boolean) {
        val scanner = manager ?: return
        val app = repository

        // A forced reload resets the scanner, so the scan below starts over.
        if (forceReload) {
            scanner.reset()
        }

        // Waits for the scan; a scan already running reports to this caller when it is done.
        suspendCancellableCoroutine<Unit> { cont ->
            scanner.refresh(app) { _, _ ->
                if (cont.isActive) {
                    cont.resume(Unit)
                }
            }
        }
    }

}
