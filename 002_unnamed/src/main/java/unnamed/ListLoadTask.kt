/*
 * Loads the list through the loader, then reloads it with the c and force flags while the scope is
 * active. When app state reports ready, it checks for cancellation and launches a session task on
 * the app scope's background dispatcher, but only if readiness still holds and the launch gate is
 * open.
 */
package unnamed

import com.lorsaza.gphone.acc.pref.PrefsWnd
import java.util.Random

class ListLoadTask(
    val vm: ListLoader,
    val c: Boolean,
    val force: Boolean
) {
    suspend operator fun invoke(scope: TaskScope) {
        vm.load()
        if (ScopeState.isActive(scope)) {
            vm.reload(c, force)
        }
        if (AppState.isReady()) {
            SharedUtil.ensureActive(scope.currentContext())
            val random: Random = Session.random
            val session = SessionProvider.current()
            val appScope = AppScope.INSTANCE
            if (AppState.isReady()) {
                val tag = PrefsWnd.TAG
                if (LaunchGate.isOpen()) {
                    Coroutines.launch(appScope, DispatcherSet.backgroundDispatcher, 0, SessionTask(0L, session, null), 2)
                }
            }
        }
    }
}
