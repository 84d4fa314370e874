package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the install referrer once per install or update.
 */
class InstallReferrerJob(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ConfigHolder.reportInstall(context)
    }
}
