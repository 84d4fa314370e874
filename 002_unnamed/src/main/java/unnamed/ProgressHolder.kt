/*
 * Keeps an atomic reference and a Compose float state, and runOnce passes a SuspendTask built on
 * this holder to executeWhenReady.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import java.util.concurrent.atomic.AtomicReference

class ProgressHolder(val holder: Boolean) {
    val ref = AtomicReference<Any?>(null)
    val map = mutableFloatStateOf(0.0f)

    suspend fun runOnce() {
        CommonUtils.executeWhenReady(SuspendTask(this, null, 12))
    }

}
