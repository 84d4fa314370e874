package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored session figures off the main thread while the application starts.
 */
class InitJob(private val app: BaseApplication) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.loadSession()
    }
}
